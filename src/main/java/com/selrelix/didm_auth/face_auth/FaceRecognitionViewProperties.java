package com.selrelix.didm_auth.face_auth;

import android.content.Context;

/**
 * Configuraci&oacute;n de los textos de los botones del proceso facial.
 */
public class FaceRecognitionViewProperties extends ViewProperties {

    /**
     * Constructor por parámetros del controlador
     *
     * @param context contexto usado para leer las preferencias
     */
    public FaceRecognitionViewProperties(Context context) {
        super(context);
    }

    /**
     * Devuelve el texto del botón para cancelar el proceso de registro de FaceLive.
     *
     * @return Texto a mostrar para cancelar el proceso.
     */
    public String getButtonCancelFaceProcessText() {
        // A text set through the setter wins. Otherwise the stored preference is used, and if that
        // is missing too, the angle-bracket placeholder is shown.
        return getStringOrPreference(buttonCancelFaceProcessText, "BUTTON_CANCEL_FACE_PROCESS_TEXT", "<FaceRegistrationViewProperties.BUTTON_CANCEL_FACE_PROCESS_TEXT>");
    }

    /**
     * Devuelve el texto del botón para iniciar el proceso de registro de FaceLive.
     *
     * @return Texto a mostrar para iniciar el flujo.
     */
    public String getButtonStartFaceProcessText() {
        return getStringOrPreference(buttonStartFaceProcessText, "BUTTON_START_FACE_PROCESS_TEXT", "<FaceRegistrationViewProperties.BUTTON_START_FACE_PROCESS_TEXT>");
    }

    /**
     * Establece el texto del botón para cancelar el proceso de registro.
     *
     * @param buttonCancelFaceProcessText Nueva cadena a mostrar.
     */
    public void setButtonCancelFaceProcessText(String buttonCancelFaceProcessText) {
        // Setting null restores the preference lookup. An empty string counts as set and shows no
        // text.
        this.buttonCancelFaceProcessText = buttonCancelFaceProcessText;
    }

    /**
     * Establece el texto del botón para iniciar el proceso de registro.
     *
     * @param buttonStartFaceProcessText Nueva cadena a mostrar.
     */
    public void setButtonStartFaceProcessText(String buttonStartFaceProcessText) {
        this.buttonStartFaceProcessText = buttonStartFaceProcessText;
    }
}
