/*
 * Holds the pieces of a face upload: the encrypted JSON content, the face template files and the
 * target server. EMPTY is one shared instance whose isEmpty returns true, and the factory returns
 * it instead of null when building fails.
 */
package com.selrelix.didm_auth.face_auth.contracts;

import java.io.File;
import java.util.List;

public class UploadUserFace {
    private String encryptContent;
    private List<File> facefile;
    private String server;

    /**
     * Shared by every caller, so the setters on this instance change what every holder sees.
     */
    public static final UploadUserFace EMPTY = new UploadUserFace() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    public String getEncryptContent() {
        return encryptContent;
    }

    public void setEncryptContent(String encryptContent) {
        this.encryptContent = encryptContent;
    }

    public List<File> getFacefile() {
        return facefile;
    }

    public void setFacefile(List<File> facefile) {
        this.facefile = facefile;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public boolean isEmpty() {
        return false;
    }
}
