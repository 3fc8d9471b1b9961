package com.selrelix.didm_auth.face_auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base for view text settings, where an explicitly set field takes priority over the value in the
 * "preferences" file.
 */
class ViewProperties {

    private final SharedPreferences preferences;

    /**
     * Propiedades para bot&oacute;n de comenzar registro
     */
    protected String buttonStartFaceProcessText;

    /**
     * Propiedades para bot&oacute;n de cancelar registro
     */
    protected String buttonCancelFaceProcessText;


    /**
     * Constructor de una nueva instancia de ViewProperties.
     */
    public ViewProperties(Context context) {
        super();
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Obtiene un valor almacenado como cadena, utilizando un valor por defecto si es necesario.
     *
     * @param value        Valor actual.
     * @param key          Clave para la persistencia.
     * @param defaultValue Valor por defecto si no existe el valor.
     * @return Valor de la propiedad.
     */
    protected String getStringOrPreference(String value, String key, String defaultValue) {
        // Only null falls back to preferences. An empty string is returned as is.
        return (value == null) ? preferences.getString(key, defaultValue) : value;
    }

}
