/*
 * Holds a single enabled flag for blink settings.
 */
package com.selrelix.didm_auth.common.config.payload.response.faceid;

public class Blink {

    public boolean enabled;

}
