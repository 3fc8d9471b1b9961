// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.authenticator;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selrelix.didm_selfid_sdk.authenticator.model.FaceIDAuthError;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceStructure;
import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

/**
 * Runs a liveness challenge and reports its result to the subclass's callbacks. There is no camera
 * here: without the camera permission start() reports PERMISSION_DENY, otherwise no face can be
 * found in the (absent) frames and it reports FACE_NOT_FOUND.
 */
public abstract class FaceIDAuthAPI {
    private final Context context;
    private final LivenessConfigProperties properties;

    public FaceIDAuthAPI(Context context, LivenessConfigProperties properties) {
        this.context = context;
        this.properties = properties;
    }

    public void start() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onError(new FaceIDAuthError(FaceIDAuthError.ErrorType.PERMISSION_DENY));
        } else {
            onError(new FaceIDAuthError(FaceIDAuthError.ErrorType.FACE_NOT_FOUND));
        }
    }

    public abstract void onSuccess(FaceStructure faceStructure);

    public abstract void onError(FaceIDAuthError error);

    public abstract void onExit();

    public abstract void onTimeout(Gesture gesture);
}
