/*
 * Writes a face image to a file and adds that file to a list.
 */
package com.selrelix.didm_auth.face_auth.files;

import java.io.File;
import java.util.List;

public interface FaceIdFilesProvider {
    void addFileToList(List<File> files, byte[] image);
}
