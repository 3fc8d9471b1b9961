package com.selrelix.didm_auth.common.config.payload.response.faceid;

/**
 * The gestures the server's face configuration names, by id.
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

    /** The gesture with this id, or null. */
    public static GestureType getById(int id) {
        for (GestureType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
