/*
 * Wraps one GestureType, which is set through the constructor.
 */
package com.selrelix.didm_auth.common.config.payload.response.faceid;

public class Gesture {

    public GestureType selfieGestureType;

    public Gesture(GestureType gesture) {
        this.selfieGestureType = gesture;
    }

}
