/*
 * Groups the enrollment and authentication settings for face.
 */
package com.selrelix.didm_auth.common.config.payload.response.faceid;

public class Face {

    public Enrollment enrollment;

    public Authentication authentication;

}
