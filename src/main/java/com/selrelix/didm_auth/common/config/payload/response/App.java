/*
 * Response payload carrying only a forceUpdate flag.
 */
package com.selrelix.didm_auth.common.config.payload.response;

public class App {

    public boolean forceUpdate;
    
}
