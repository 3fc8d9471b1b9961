/*
 * Maps a raw device response string to an integer response code.
 */
package com.selrelix.didm_auth.remote;

public interface ResponseCodeParser {

    int parseResponseCode(String deviceResponse);

}
