/*
 * Response payload whose only factor is the face configuration.
 */
package com.selrelix.didm_auth.common.config.payload.response;

import com.selrelix.didm_auth.common.config.payload.response.faceid.Face;

public class Factors {

    public Face face;

}
