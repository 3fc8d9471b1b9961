/*
 * Builds the liveness-check screen settings for the face authentication and face registration
 * flows from values kept in a Persistence store. Each public create method reads a JSON gesture
 * setting and parses it with Gson. Only when that yields a non-empty object does it build a
 * LivenessConfigProperties; otherwise it returns null. Both flows then apply the same three steps:
 * general settings, the three status messages through applyMessageConfig, and one GestureMessage
 * per gesture id in the transaction, whose text and GIF come from the maps built by
 * buildGestureTexts and buildGestureGifs. The flows differ only in their key prefix, except the
 * tips keys, which both share.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.config.payload.response.faceid.Authentication;
import com.selrelix.didm_auth.common.config.payload.response.faceid.Enrollment;
import com.selrelix.didm_auth.common.config.payload.response.faceid.GestureType;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.GestureMessage;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessColor;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessGif;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessProgressBar;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessText;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessTypography;
import com.selrelix.didm_selfid_sdk.liveness.model.TipsConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import com.google.gson.Gson;

public class ConfigFaceAuthCreatorV7 implements ConfigFaceAuthCreator {

    @Override
    public boolean isEmpty() {
        // Always reports false, so callers treat this creator as one that produces settings.
        return false;
    }

    @Override
    public LivenessConfigProperties createAuthenticationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo) {
        // Stays null and is returned as-is when the stored gesture setting is missing, empty or
        // parses to an empty object.
        LivenessConfigProperties livenessConfigProperties = null;
        String livenessEnrollConfig = persistence.get("FACE_AUTHENTICATION_GESTURES_AVAILABLE", "");
        // With the default "" Gson returns null, which makes the method return null. Malformed
        // JSON makes Gson throw, and that exception is not caught here.
        Authentication authenticationObject = new Gson().fromJson(livenessEnrollConfig, Authentication.class);
        // The null check must come first, because isEmpty is called on the parsed object.
        if (authenticationObject != null && !authenticationObject.isEmpty()) {
            livenessConfigProperties = new LivenessConfigProperties();
            // The font id is read once and passed to both applyMessageConfig and
            // buildGestureMessages, so every message and gesture label uses the same typeface.
            // When no value is stored, it falls back to the resource id of a new
            // LivenessTypography.
            int fontId = persistence.get("FACE_AUTHENTICATION_LIVENESS_FONT", new LivenessTypography().getResourceId());
            String shapeBackGroundColor = persistence.get("FACE_AUTHENTICATION_LIVENESS_SHAPE_BACKGROUND_COLOR", "#66FFFFFF");

            // The tips settings use keys without the FACE_AUTHENTICATION_ prefix, so they are
            // shared with the registration flow. Changing these key strings makes stored values
            // unreachable and silently falls back to the defaults.
            livenessConfigProperties /* general configuration */
                    .setChallengeDuration(authenticationObject.getChallengeDuration())
                    .setProgressBar(new LivenessProgressBar(new LivenessColor(persistence.get("FACE_AUTHENTICATION_PROGRESS_BAR_COLOR", "#2AA5DE"))))
                    .setTipsConfig(new TipsConfig(persistence.get("TIPS_ENABLED", true))
                            .setResourceId(persistence.get("TIPS_RESPURCE_ID", 0))
                            .setTime(persistence.get("TIPS_TIME", 0L)))
                    .setShapeBackground(new LivenessColor(shapeBackGroundColor));

            // The arguments are positional: the too-close, exit and success texts, then the tip
            // color, success color and font, then the three sizes in the same order as the texts.
            // Swapping two String or int arguments still compiles but puts values on the wrong
            // message.
            applyMessageConfig(livenessConfigProperties
                    , persistence.get("FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT", "<FaceTransactionViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>")
                    , persistence.get("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT", "<FaceTransactionViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>")
                    , persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT", "<FaceTransactionViewProperties.FACE_SUCCESS_MESSAGE_TEXT>")
                    , persistence.get("FACE_AUTHENTICATION_TIPS_MESSAGE_TEXT_COLOR", "#00263A")
                    , persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", "#2AA5DE")
                    , fontId
                    , persistence.get("FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE", 25)
                    , persistence.get("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", 25)
                    , persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT_SIZE", 25)
            );

            // Passing false selects the FACE_AUTHENTICATION_ keys in both map builders.
            Map<GestureType, String> gesturesTexts = buildGestureTexts(persistence, false);
            Map<GestureType, Integer> gesturesGifs = buildGestureGifs(persistence, false);
            String gestureColor = persistence.get("FACE_AUTHENTICATION_GESTURE_COLOR", "#00263A");
            int gestureTextSize = persistence.get("FACE_AUTHENTICATION_GESTURE_TEXT_SIZE", 25);
            // The gesture ids come from the transaction, not from the stored setting. The
            // resulting list keeps their order, and an empty id array gives an empty list.
            livenessConfigProperties
                    .setGestures(buildGestureMessages(transactionInfo.getGestures(), gesturesTexts, gesturesGifs, gestureColor, fontId, gestureTextSize));
        }
        return livenessConfigProperties;
    }

    @Override
    public LivenessConfigProperties createRegistrationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo) {
        LivenessConfigProperties livenessConfigProperties = null;
        // This method repeats the authentication flow step by step with FACE_REGISTRATION_ keys
        // and Enrollment in place of Authentication. A change to one flow usually needs the same
        // change in the other.
        String livenessEnrollConfig = persistence.get("FACE_REGISTRATION_GESTURES_AVAILABLE", "");
        Enrollment enrollmentObject = new Gson().fromJson(livenessEnrollConfig, Enrollment.class);
        if (enrollmentObject != null && !enrollmentObject.isEmpty()) {
            livenessConfigProperties = new LivenessConfigProperties();
            int fontId = persistence.get("FACE_REGISTRATION_LIVENESS_FONT", new LivenessTypography().getResourceId());
            String shapeBackGroundColor = persistence.get("FACE_REGISTRATION_LIVENESS_SHAPE_BACKGROUND_COLOR", "#66FFFFFF");
            // The tips keys are the same unprefixed ones the authentication flow reads, so a
            // stored tips value affects both flows.
            livenessConfigProperties /* general configuration */
                    .setChallengeDuration(enrollmentObject.getChallengeDuration())
                    .setProgressBar(new LivenessProgressBar(new LivenessColor(persistence.get("FACE_REGISTRATION_PROGRESS_BAR_COLOR", "#2AA5DE"))))
                    .setTipsConfig(new TipsConfig(persistence.get("TIPS_ENABLED", true))
                            .setResourceId(persistence.get("TIPS_RESPURCE_ID", 0))
                            .setTime(persistence.get("TIPS_TIME", 0L)))
                    .setShapeBackground(new LivenessColor(shapeBackGroundColor));


            applyMessageConfig(livenessConfigProperties

                    , persistence.get("FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>")
                    , persistence.get("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>")
                    , persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_SUCCESS_MESSAGE_TEXT>")
                    , persistence.get("FACE_REGISTRATION_TIPS_MESSAGE_TEXT_COLOR", "#00263A")
                    , persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", "#2AA5DE")
                    , fontId
                    , persistence.get("FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE", 25)
                    , persistence.get("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", 25)
                    , persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT_SIZE", 25));

            // Passing true selects the FACE_REGISTRATION_ keys. The text size and color are read
            // in the opposite order from the authentication flow, which makes no difference
            // because the reads are independent.
            Map<GestureType, String> gesturesTexts = buildGestureTexts(persistence, true);
            Map<GestureType, Integer> gesturesGifs = buildGestureGifs(persistence, true);
            int gestureTextSize = persistence.get("FACE_REGISTRATION_GESTURE_TEXT_SIZE", 25);
            String gestureColor = persistence.get("FACE_REGISTRATION_GESTURE_COLOR", "#00263A");

            livenessConfigProperties
                    .setGestures(buildGestureMessages(transactionInfo.getGestures(), gesturesTexts, gesturesGifs, gestureColor, fontId, gestureTextSize));
        }
        return livenessConfigProperties;
    }

    /**
     * Sets the three status messages. The too-close (nearby) and exit messages share textColor,
     * while the success message takes successColor. Each message gets its own LivenessTypography
     * carrying the same font id.
     */
    private void applyMessageConfig(LivenessConfigProperties config, String defaultTextTooClose, String defaultTexExit, String defaultTextSucces
            , String textColor, String successColor, int fontResourceId, int sizeTexTooClose, int sizeTextExit, int sizeTextSuccess) {
        config
                .setNearbyMessage(
                        new LivenessText(defaultTextTooClose)
                                .setColor(new LivenessColor(textColor))
                                .setSize(sizeTexTooClose)
                                .setTypography(new LivenessTypography().setResourceId(fontResourceId))
                )
                .setExitMessage(new LivenessText(defaultTexExit)
                        .setColor(new LivenessColor(textColor))
                        .setSize(sizeTextExit)
                        .setTypography(new LivenessTypography().setResourceId(fontResourceId))
                )
                .setSuccessMessage(
                        new LivenessText(defaultTextSucces)
                                .setColor(new LivenessColor(successColor))
                                .setSize(sizeTextSuccess)
                                .setTypography(new LivenessTypography().setResourceId(fontResourceId))
                );
    }

    /**
     * The EnumMap holds exactly the four entries SIDE_TO_SIDE, NEUTRAL, SMILE and BLINK. A gesture
     * type outside these has no entry, so buildGestureMessages would pass null text for it.
     */
    private Map<GestureType, String> buildGestureTexts(Persistence persistence, boolean isRegistration) {
        Map<GestureType, String> gesturesTexts = new EnumMap<>(GestureType.class);
        if (isRegistration) {
            gesturesTexts.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_TEXT", "<FaceRegistrationViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>"));
            gesturesTexts.put(GestureType.NEUTRAL, persistence.get("FACE_REGISTRATION_GESTURE_NEUTRAL_TEXT", "<FaceRegistrationViewProperties.GESTURE_NEUTRAL_TEXT>"));
            gesturesTexts.put(GestureType.SMILE, persistence.get("FACE_REGISTRATION_GESTURE_SMILE_TEXT", "<FaceRegistrationViewProperties.GESTURE_SMILE_TEXT>"));
            gesturesTexts.put(GestureType.BLINK, persistence.get("FACE_REGISTRATION_GESTURE_BLINK_TEXT", "<FaceRegistrationViewProperties.GESTURE_BLINK_TEXT>"));
        } else {
            gesturesTexts.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_TEXT", "<FaceTransactionViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>"));
            gesturesTexts.put(GestureType.NEUTRAL, persistence.get("FACE_AUTHENTICATION_GESTURE_NEUTRAL_TEXT", "<FaceTransactionViewProperties.GESTURE_NEUTRAL_TEXT>"));
            gesturesTexts.put(GestureType.SMILE, persistence.get("FACE_AUTHENTICATION_GESTURE_SMILE_TEXT", "<FaceTransactionViewProperties.GESTURE_SMILE_TEXT>"));
            gesturesTexts.put(GestureType.BLINK, persistence.get("FACE_AUTHENTICATION_GESTURE_BLINK_TEXT", "<FaceTransactionViewProperties.GESTURE_BLINK_TEXT>"));
        }
        return gesturesTexts;
    }

    /**
     * Each default is the resource id of the Gesture constant with the matching name, so an unset
     * key falls back to that gesture's own animation. Like the texts, only these four types get an
     * entry.
     */
    private Map<GestureType, Integer> buildGestureGifs(Persistence persistence, boolean isRegistration) {
        Map<GestureType, Integer> gesturesGifs = new EnumMap<>(GestureType.class);
        if (isRegistration) {
            gesturesGifs.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_GIF", Gesture.SIDE_TO_SIDE.getResourceId()));
            gesturesGifs.put(GestureType.NEUTRAL, persistence.get("FACE_REGISTRATION_GESTURE_NEUTRAL_GIF", Gesture.NEUTRAL.getResourceId()));
            gesturesGifs.put(GestureType.SMILE, persistence.get("FACE_REGISTRATION_GESTURE_SMILE_GIF", Gesture.SMILE.getResourceId()));
            gesturesGifs.put(GestureType.BLINK, persistence.get("FACE_REGISTRATION_GESTURE_BLINK_GIF", Gesture.BLINK.getResourceId()));
        } else {
            gesturesGifs.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_GIF", Gesture.SIDE_TO_SIDE.getResourceId()));
            gesturesGifs.put(GestureType.NEUTRAL, persistence.get("FACE_AUTHENTICATION_GESTURE_NEUTRAL_GIF", Gesture.NEUTRAL.getResourceId()));
            gesturesGifs.put(GestureType.SMILE, persistence.get("FACE_AUTHENTICATION_GESTURE_SMILE_GIF", Gesture.SMILE.getResourceId()));
            gesturesGifs.put(GestureType.BLINK, persistence.get("FACE_AUTHENTICATION_GESTURE_BLINK_GIF", Gesture.BLINK.getResourceId()));
        }
        return gesturesGifs;
    }

    /**
     * Turns each transaction gesture id into a GestureMessage, styled with the shared color, font
     * and size. Its text and GIF are looked up in the two maps by GestureType.
     */
    private ArrayList<GestureMessage> buildGestureMessages(int[] gestures, Map<GestureType, String> texts, Map<GestureType, Integer> gifs, String color, int fontResourceId, int size) {
        ArrayList<GestureMessage> gestureMessages = new ArrayList<>();
        for (int gesture : gestures) {
            GestureType gestureType = GestureType.getById(gesture);
            // Gesture.valueOf needs a Gesture constant with exactly the same name as the
            // GestureType; otherwise Enum.valueOf throws IllegalArgumentException and the whole
            // build fails.
            gestureMessages.add(new GestureMessage(Gesture.valueOf(gestureType.name()))
                    .setText(new LivenessText(texts.get(gestureType))
                            .setSize(size)
                            .setColor(new LivenessColor(color))
                            .setTypography(new LivenessTypography().setResourceId(fontResourceId))
                    )
                    .setGif(new LivenessGif(gifs.get(gestureType)))
            );
        }

        return gestureMessages;
    }
}
