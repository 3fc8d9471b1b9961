// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
// start() runs the liveness challenge with the front camera: without the CAMERA permission it reports PERMISSION_DENY;
// the camera's frame is the image file named by the system property "camera.image" or else the environment variable
// CAMERA_IMAGE (as for the camera stand-in); with no frame no face is found (FACE_NOT_FOUND, or onTimeout with the
// first gesture when the config has a challenge duration); with a frame each configured gesture gets a template of
// that frame and onSuccess receives them. The callbacks run on the main thread, after start() returns.
package com.selrelix.didm_selfid_sdk.authenticator;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.selrelix.didm_selfid_sdk.authenticator.model.FaceIDAuthError;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceStructure;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceTemplate;
import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.GestureMessage;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public abstract class FaceIDAuthAPI {
    private static final String TAG = "FaceIDAuthAPI";

    private final Context context;
    private final LivenessConfigProperties config;

    public FaceIDAuthAPI(Context context, LivenessConfigProperties config) {
        this.context = context;
        this.config = config;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(this::runChallenge);
    }

    private void runChallenge() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onError(new FaceIDAuthError(FaceIDAuthError.ErrorType.PERMISSION_DENY));
            return;
        }
        byte[] frame = readFrame();
        List<GestureMessage> gestures = config.getGestures();
        if (frame == null) {
            if (config.getChallengeDuration() > 0 && gestures != null && !gestures.isEmpty()) {
                onTimeout(gestures.get(0).getGesture());
            } else {
                onError(new FaceIDAuthError(FaceIDAuthError.ErrorType.FACE_NOT_FOUND));
            }
            return;
        }
        String template = Base64.encodeToString(frame, Base64.NO_WRAP);
        List<FaceTemplate> templates = new ArrayList<>();
        if (gestures == null || gestures.isEmpty()) {
            templates.add(new FaceTemplate(Gesture.NEUTRAL.name(), template));
        } else {
            for (GestureMessage gesture : gestures) {
                templates.add(new FaceTemplate(gesture.getGesture().name(), template));
            }
        }
        onSuccess(new FaceStructure(templates));
    }

    private static byte[] readFrame() {
        String path = System.getProperty("camera.image", System.getenv("CAMERA_IMAGE"));
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            Log.e(TAG, "Cannot read the camera image " + path, e);
            return null;
        }
    }

    public abstract void onSuccess(FaceStructure faceStructure);

    public abstract void onError(FaceIDAuthError error);

    public abstract void onExit();

    public abstract void onTimeout(Gesture gesture);
}
