package com.selrelix.didm_auth.common.config.payload.response.faceid;

/**
 * The liveness gestures the server names, by name in the face configuration and by id in a face
 * transaction's gesture list.
 */
public enum GestureType {
    SIDE_TO_SIDE(1),
    NEUTRAL(2),
    SMILE(3),
    BLINK(4);

    private final int id;

    GestureType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Null when no gesture has the id.
     */
    public static GestureType getById(int id) {
        for (GestureType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
