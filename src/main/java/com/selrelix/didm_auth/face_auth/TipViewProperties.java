package com.selrelix.didm_auth.face_auth;

import android.content.Context;

/**
 * Propiedades de los tips en FaceLive.
 */
public class TipViewProperties extends TipPropertiesBase {

    /**
     * Constructor de las propiedades de los tips.
     * @param context contexto de la aplicación
     */
    public TipViewProperties(Context context) {
        super(context);
    }

    /**
     * Indica si el tip está habilitado para mostrarse en la interfaz.
     *
     * @return true si está activo, false en caso contrario.
     */
    public boolean isEnabled() {
        // Defaults passed here are true, 0 for the resource ID and 0L for the time. 0 is never a
        // valid Android resource ID.
        return readPreference(tipsEnabled, "TIPS_ENABLED", true);
    }

    /**
     * Establece si el tip debe mostrarse o no.
     *
     * @param tipsEnabled true para habilitarlo, false para ocultarlo.
     */
    public void setIsEnabled(boolean tipsEnabled) {
        this.tipsEnabled = tipsEnabled;
    }

    /**
     * Devuelve el ID del recurso de texto del tip.
     *
     * @return ID del recurso.
     */
    public int getResourceId() {
        // The key is spelled "TIPS_RESPURCE_ID" and must stay exactly so for stored values to be
        // found.
        return readPreference(textResourceId, "TIPS_RESPURCE_ID", 0);
    }

    /**
     * Establece el ID del recurso de texto a mostrar en el tip.
     *
     * @param textResourceId ID del recurso.
     */
    public void setResourceId(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    /**
     * Devuelve el tiempo de visualización del tip.
     *
     * @return tiempo de visualización.
     */
    public long getTime() {
        return readPreference(tipsTime, "TIPS_TIME", 0L);
    }

    /**
     * Establece el tiempo que el tip permanecerá visible.
     *
     * @param tipsTime tiempo de visualización.
     */
    public void setTime(long tipsTime) {
        this.tipsTime = tipsTime;
    }
}
