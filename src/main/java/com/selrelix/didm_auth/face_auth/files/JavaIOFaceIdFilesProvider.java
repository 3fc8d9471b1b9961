/*
 * Writes face image bytes into the app's private files directory as a template file and adds that
 * file to the caller's list. Every call uses counter 1, so each new image overwrites the previous
 * file. An IOException is logged and the list is left unchanged.
 */
package com.selrelix.didm_auth.face_auth.files;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.didm_auth.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class JavaIOFaceIdFilesProvider implements FaceIdFilesProvider {

    private final Context context;
    private final Logger logger;

    public JavaIOFaceIdFilesProvider(Context context,
                                     Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    private String getFilesDirPath(){
        return context.getFilesDir().getPath();
    }

    private String getTemplateFilePath(int counter){
        String path = getFilesDirPath();
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        // For counter 1 this gives the files directory path followed by /FR-M1.template.
        return file.getAbsolutePath() + "/FR-M" + counter + ".template";
    }

    @Override
    public void addFileToList(List<File> files, byte[] image) {
        try {
            File faceFile = new File(getTemplateFilePath(1));
            // The file is added only after the write returns, so a failed write adds nothing to
            // the list.
            try (FileOutputStream fos = new FileOutputStream(getTemplateFilePath(1))) {
                fos.write(image);
                files.add(faceFile);
            }
        } catch (IOException ex) {
            logger.error(getClass().getCanonicalName(),
                    "getUploadUserFace",
                    ex.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_URGENT);
        }
    }
}
