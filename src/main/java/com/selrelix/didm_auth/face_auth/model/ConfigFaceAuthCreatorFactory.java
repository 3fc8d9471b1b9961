/*
 * Maps a configuration version number to a creator. Versions 6 and 7 get a new versioned instance
 * on each call, and any other number gets the shared EMPTY creator.
 */
package com.selrelix.didm_auth.face_auth.model;

public class ConfigFaceAuthCreatorFactory {

    private ConfigFaceAuthCreatorFactory() {
    };

    public static ConfigFaceAuthCreator getCreator(int version) {
        switch (version) {
            case 6:
                return new ConfigFaceAuthCreatorV6();
            case 7:
                return new ConfigFaceAuthCreatorV7();
            // Default Case will be the NullObject
            default:
                return ConfigFaceAuthCreator.EMPTY;
        }
    }
}
