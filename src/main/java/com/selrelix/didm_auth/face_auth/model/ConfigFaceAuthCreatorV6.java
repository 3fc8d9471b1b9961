/*
 * Builds the liveness-check configuration for face authentication and face registration from
 * persisted settings. Each public method reads a JSON gesture list from persistence and parses it
 * with Gson, returning null unless the result exists and is not empty. Otherwise it fills a
 * LivenessConfigProperties with challenge duration, progress bar, tips, shape background and tip
 * messages. The helpers build per-gesture texts and GIF resource ids keyed by GestureType, turn
 * each configured gesture plus an optional blink into a GestureMessage, and move the neutral
 * gesture last. The two paths differ mainly in their FACE_AUTHENTICATION_ or FACE_REGISTRATION_
 * key prefixes.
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
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Holds no fields, so each call re-reads persistence and builds a new configuration object;
 * isEmpty returning false is what separates it from ConfigFaceAuthCreator.EMPTY.
 */
public class ConfigFaceAuthCreatorV6 implements ConfigFaceAuthCreator {

    /**
     * Returns an EnumMap with exactly four entries: SIDE_TO_SIDE, NEUTRAL, SMILE and BLINK.
     * isRegister only chooses between the FACE_REGISTRATION_ and FACE_AUTHENTICATION_ key sets and
     * their matching fallback strings.
     */
    private Map<GestureType, String> buildGestureTexts(final Persistence persistence, final boolean isRegister) {
        final Map<GestureType, String> texts = new EnumMap<>(GestureType.class);
        if (isRegister) {
            texts.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_TEXT",
                    "<FaceRegistrationViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>"));
            texts.put(GestureType.NEUTRAL, persistence.get("FACE_REGISTRATION_GESTURE_NEUTRAL_TEXT",
                    "<FaceRegistrationViewProperties.GESTURE_NEUTRAL_TEXT>"));
            texts.put(GestureType.SMILE, persistence.get("FACE_REGISTRATION_GESTURE_SMILE_TEXT",
                    "<FaceRegistrationViewProperties.GESTURE_SMILE_TEXT>"));
            texts.put(GestureType.BLINK, persistence.get("FACE_REGISTRATION_GESTURE_BLINK_TEXT",
                    "<FaceRegistrationViewProperties.GESTURE_BLINK_TEXT>"));
        } else {
            texts.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_TEXT",
                    "<FaceTransactionViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>"));
            texts.put(GestureType.NEUTRAL, persistence.get("FACE_AUTHENTICATION_GESTURE_NEUTRAL_TEXT",
                    "<FaceTransactionViewProperties.GESTURE_NEUTRAL_TEXT>"));
            texts.put(GestureType.SMILE, persistence.get("FACE_AUTHENTICATION_GESTURE_SMILE_TEXT",
                    "<FaceTransactionViewProperties.GESTURE_SMILE_TEXT>"));
            texts.put(GestureType.BLINK, persistence.get("FACE_AUTHENTICATION_GESTURE_BLINK_TEXT",
                    "<FaceTransactionViewProperties.GESTURE_BLINK_TEXT>"));
        }

        return texts;
    }

    /**
     * Wraps one gesture in a GestureMessage whose text gets the given size, color and font
     * resource id, with gif as its animation resource id. Despite its name, colorProgressBar is
     * only used here as the text color, and callers pass the gesture color into it.
     */
    private GestureMessage createGestureMessage(
            final Gesture gesture,
            final String text,
            final int gif,
            final String colorProgressBar,
            final int fontIdGesture,
            final int sizeText
    ) {
        return new GestureMessage(gesture)
                .setText(
                        new LivenessText(text)
                                .setSize(sizeText)
                                .setColor(new LivenessColor(colorProgressBar))
                                .setTypography(new LivenessTypography()
                                        .setResourceId(fontIdGesture)
                                )
                ).setGif(
                        new LivenessGif(gif)
                );
    }

    /**
     * Scans the whole list without stopping early, so when several messages share the gesture the
     * last one wins. Returns null when none match, including for an empty list.
     */
    private GestureMessage findGestureMessage(ArrayList<GestureMessage> gestureMessages, Gesture gesture) {
        GestureMessage gestureMessage = null;
        for (GestureMessage gestureSearch : gestureMessages) {
            if (gestureSearch.getGesture().equals(gesture)) {
                gestureMessage = gestureSearch;
            }
        }
        return gestureMessage;
    }

    /**
     * Builds the gesture list in three steps: one message per configured gesture in input order,
     * then an optional blink, then the neutral gesture moved to the end. The same color, font and
     * size are applied to every message.
     */
    private ArrayList<GestureMessage> buildGestureMessages(
            final List<com.selrelix.didm_auth.common.config.payload.response.faceid.Gesture> gestures,
            final Map<GestureType, String> texts,
            final Map<GestureType, Integer> gifs,
            final String colorProgressBar,
            final int fontIdGesture,
            final int sizeText,
            final boolean isBlink
    ) {
        final ArrayList<GestureMessage> gestureMessages = new ArrayList<>();

        for (com.selrelix.didm_auth.common.config.payload.response.faceid.Gesture gesture : gestures) {
            // The config-side GestureType is converted to the SDK Gesture by constant name, so
            // Enum.valueOf throws IllegalArgumentException if the SDK enum lacks that name. The
            // texts and gifs maps only hold the four built types, so any other type gives a null
            // gif, and unboxing it to int throws.
            gestureMessages.add(createGestureMessage(
                    Gesture.valueOf(gesture.selfieGestureType.name()),
                    texts.get(gesture.selfieGestureType),
                    gifs.get(gesture.selfieGestureType),
                    colorProgressBar,
                    fontIdGesture,
                    sizeText));
        }

        // The blink message is added after the configured gestures whenever the flag is set, even
        // if the gesture list already contains BLINK, which then appears twice.
        if (isBlink) {
            gestureMessages.add(createGestureMessage(
                    Gesture.valueOf(GestureType.BLINK.name()),
                    texts.get(GestureType.BLINK),
                    gifs.get(GestureType.BLINK),
                    colorProgressBar,
                    fontIdGesture,
                    sizeText));
        }

        // This runs after the blink step, so neutral ends up after the blink as well: configured
        // [NEUTRAL, SMILE] with blink enabled gives [SMILE, BLINK, NEUTRAL].
        moveNeutralGestureToEnd(gestureMessages);

        return gestureMessages;
    }

    /**
     * Each GIF id falls back to the resource id of the matching SDK Gesture constant when no
     * persisted override is found. isRegister picks the FACE_REGISTRATION_ or FACE_AUTHENTICATION_
     * keys, as in buildGestureTexts.
     */
    private Map<GestureType, Integer> buildGestureResourceIds(final Persistence persistence, final boolean isRegister) {
        final Map<GestureType, Integer> gifs = new EnumMap<>(GestureType.class);
        if (isRegister) {
            gifs.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_GIF",
                    Gesture.SIDE_TO_SIDE.getResourceId()));
            gifs.put(GestureType.NEUTRAL, persistence.get("FACE_REGISTRATION_GESTURE_NEUTRAL_GIF",
                    Gesture.NEUTRAL.getResourceId()));
            gifs.put(GestureType.SMILE, persistence.get("FACE_REGISTRATION_GESTURE_SMILE_GIF",
                    Gesture.SMILE.getResourceId()));
            gifs.put(GestureType.BLINK, persistence.get("FACE_REGISTRATION_GESTURE_BLINK_GIF",
                    Gesture.BLINK.getResourceId()));
        } else {
            gifs.put(GestureType.SIDE_TO_SIDE, persistence.get("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_GIF",
                    Gesture.SIDE_TO_SIDE.getResourceId()));
            gifs.put(GestureType.NEUTRAL, persistence.get("FACE_AUTHENTICATION_GESTURE_NEUTRAL_GIF",
                    Gesture.NEUTRAL.getResourceId()));
            gifs.put(GestureType.SMILE, persistence.get("FACE_AUTHENTICATION_GESTURE_SMILE_GIF",
                    Gesture.SMILE.getResourceId()));
            gifs.put(GestureType.BLINK, persistence.get("FACE_AUTHENTICATION_GESTURE_BLINK_GIF",
                    Gesture.BLINK.getResourceId()));
        }

        return gifs;
    }

    /**
     * Sets the near-face, exit and success messages on the given properties object in place. Near
     * and exit share colorMessageText, success uses colorProgressBar, and all three use the one
     * font id passed as colorFontIdTips. Each message gets its own size.
     */
    private void setTipsMessages(
            final LivenessConfigProperties livenessConfigProperties,
            final String tipsNearFaceMessageText,
            final String tipsExitMessageText,
            final String successMessageText,
            final String colorMessageText,
            final String colorProgressBar,
            final int colorFontIdTips,
            final int sizeTextTips_nearFaceMessage,
            final int sizeTextTips_exitMessage,
            final int sizeTextTips_successMessage
    ) {
        livenessConfigProperties
                .setNearbyMessage(new LivenessText(tipsNearFaceMessageText)
                        .setColor(new LivenessColor(colorMessageText))
                        .setSize(sizeTextTips_nearFaceMessage)
                        .setTypography(new LivenessTypography()
                                .setResourceId(colorFontIdTips))
                )
                .setExitMessage(new LivenessText(tipsExitMessageText)
                        .setColor(new LivenessColor(colorMessageText))
                        .setSize(sizeTextTips_exitMessage)
                        .setTypography(new LivenessTypography()
                                .setResourceId(colorFontIdTips)))
                .setSuccessMessage(new LivenessText(successMessageText)
                        .setColor(new LivenessColor(colorProgressBar))
                        .setSize(sizeTextTips_successMessage)
                        .setTypography(new LivenessTypography()
                                .setResourceId(colorFontIdTips))
                );
    }

    /**
     * Only the neutral message located by findGestureMessage is moved; all other messages keep
     * their relative order. With no neutral gesture, the list is left unchanged.
     */
    private void moveNeutralGestureToEnd(ArrayList<GestureMessage> gestureMessages) {
        GestureMessage neutral = findGestureMessage(gestureMessages, Gesture.NEUTRAL);
        if (neutral != null) {
            // Removing before re-adding keeps one copy instead of two. If neutral is already last,
            // the list ends up the same.
            gestureMessages.remove(neutral);
            gestureMessages.add(neutral);
        }
    }

    /**
     * Returns null when no authentication gesture config is stored or when it parses to an empty
     * Authentication. Callers must check for null before using the result.
     */
    @Override
    public LivenessConfigProperties createAuthenticationConfigFaceAuth(
            final Persistence persistence,
            final TransactionInfo transactionInfo
    ) {
        // The empty string is passed as the default, and Gson's fromJson returns null for empty
        // input, so a missing key reaches the null check below instead of throwing.
        final String gesturesJson = persistence.get("FACE_AUTHENTICATION_GESTURES_AVAILABLE", "");
        final Gson jsonMapper = new Gson();
        final Authentication authentication = jsonMapper.fromJson(gesturesJson, Authentication.class);

        LivenessConfigProperties livenessConfigProperties = null;

        if (authentication != null && !authentication.isEmpty()) {
            // One font id is read once and reused for the tip messages and the gesture texts. When
            // no value is stored, the default is the resource id of a freshly built
            // LivenessTypography.
            final int fontIdShape = persistence.get("FACE_AUTHENTICATION_LIVENESS_FONT",
                    new LivenessTypography().getResourceId()
            );

            final String shapeBackgroundColor =
                    persistence.get("FACE_AUTHENTICATION_LIVENESS_SHAPE_BACKGROUND_COLOR", "#66FFFFFF");

            // The TIPS_ENABLED, TIPS_RESPURCE_ID and TIPS_TIME keys carry no flow prefix, so
            // authentication and registration always share the same tips settings.
            livenessConfigProperties = new LivenessConfigProperties()
                    .setChallengeDuration(authentication.getChallengeDuration())
                    .setProgressBar(new LivenessProgressBar(new LivenessColor(
                            persistence.get("FACE_AUTHENTICATION_PROGRESS_BAR_COLOR", "#2AA5DE")))
                    )
                    .setTipsConfig(new TipsConfig(
                            persistence.get("TIPS_ENABLED", true))
                            .setResourceId(persistence.get("TIPS_RESPURCE_ID", 0))
                            .setTime(persistence.get("TIPS_TIME", 0L))
                    )
                    .setShapeBackground(new LivenessColor(shapeBackgroundColor));

            // Arguments are positional and must follow setTipsMessages' order: the three texts,
            // the message color, the success color, the font, then the three sizes in the same
            // order as the texts.
            setTipsMessages(livenessConfigProperties,
                    persistence.get("FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT",
                            "<FaceTransactionViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>"),
                    persistence.get("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT",
                            "<FaceTransactionViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>"),
                    persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT",
                            "<FaceTransactionViewProperties.FACE_SUCCESS_MESSAGE_TEXT>"),
                    persistence.get("FACE_AUTHENTICATION_TIPS_MESSAGE_TEXT_COLOR", "#00263A"),
                    persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", "#2AA5DE"),
                    fontIdShape,
                    persistence.get("FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE", 25),
                    persistence.get("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", 25),
                    persistence.get("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT_SIZE", 25)
            );

            // false selects the FACE_AUTHENTICATION_ keys for both the texts and the GIF ids.
            final Map<GestureType, String> texts = buildGestureTexts(persistence, false);
            final Map<GestureType, Integer> gifs = buildGestureResourceIds(persistence, false);

            // Blink is added only when the parsed config has a blink object with enabled set to
            // true, so a missing blink section means no blink.
            livenessConfigProperties.setGestures(
                    buildGestureMessages(
                            authentication.getGestures(),
                            texts,
                            gifs,
                            persistence.get("FACE_AUTHENTICATION_GESTURE_COLOR", "#00263A"),
                            fontIdShape,
                            persistence.get("FACE_AUTHENTICATION_GESTURE_TEXT_SIZE", 25),
                            ((authentication.getBlink() != null) && authentication.getBlink().enabled)
                    )
            );
        }

        // Still null here when the guard above failed, because the builder is only created inside
        // it.
        return livenessConfigProperties;
    }

    /**
     * Mirrors the authentication method for registration, reading FACE_REGISTRATION_ keys and an
     * Enrollment payload. It likewise returns null when the config is missing or empty.
     */
    @Override
    public LivenessConfigProperties createRegistrationConfigFaceAuth(
            final Persistence persistence,
            final TransactionInfo transactionInfo
    ) {
        // A missing key yields the empty-string default, which Gson parses to null, so the check
        // below skips the build.
        final String gesturesJson = persistence.get("FACE_REGISTRATION_GESTURES_AVAILABLE", "");
        final Gson jsonMapper = new Gson();
        final Enrollment enrollment = jsonMapper.fromJson(gesturesJson, Enrollment.class);

        LivenessConfigProperties livenessConfigProperties = null;

        if (enrollment != null && !enrollment.isEmpty()) {
            // The properties object is created before the settings are read and then filled in
            // place. The result is the same as building it in one chain.
            livenessConfigProperties = new LivenessConfigProperties();

            final int fontIdShape = persistence.get("FACE_REGISTRATION_LIVENESS_FONT",
                    new LivenessTypography().getResourceId()
            );

            final String shapeBackgroundColor =
                    persistence.get("FACE_REGISTRATION_LIVENESS_SHAPE_BACKGROUND_COLOR", "#66FFFFFF");

            livenessConfigProperties
                    .setChallengeDuration(enrollment.getChallengeDuration())
                    .setProgressBar(new LivenessProgressBar(new LivenessColor(
                            persistence.get("FACE_REGISTRATION_PROGRESS_BAR_COLOR", "#2AA5DE")))
                    )
                    .setTipsConfig(new TipsConfig(
                            persistence.get("TIPS_ENABLED", true))
                            .setResourceId(persistence.get("TIPS_RESPURCE_ID", 0))
                            .setTime(persistence.get("TIPS_TIME", 0L))
                    )
                    .setShapeBackground(new LivenessColor(shapeBackgroundColor));

            setTipsMessages(livenessConfigProperties,
                    persistence.get("FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT",
                            "<FaceRegistrationViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>"
                    ),
                    persistence.get("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT",
                            "<FaceRegistrationViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>"
                    ),
                    persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT",
                            "<FaceRegistrationViewProperties.FACE_SUCCESS_MESSAGE_TEXT>"
                    ),
                    persistence.get("FACE_REGISTRATION_TIPS_MESSAGE_TEXT_COLOR", "#00263A"
                    ),
                    persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", "#2AA5DE"
                    ),
                    fontIdShape,
                    persistence.get("FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE", 25
                    ),
                    persistence.get("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", 25
                    ),
                    persistence.get("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT_SIZE", 25
                    )
            );

            // true selects the FACE_REGISTRATION_ key set, so registration can use different
            // gesture texts and GIFs from authentication.
            final Map<GestureType, String> texts = buildGestureTexts(persistence, true);
            final Map<GestureType, Integer> gifs = buildGestureResourceIds(persistence, true);

            int gestureSizeText = persistence.get("FACE_REGISTRATION_GESTURE_TEXT_SIZE", 25);

            // Passes the same font id used for the tips. Blink is enabled only when the Enrollment
            // has a non-null blink whose enabled flag is true.
            livenessConfigProperties.setGestures(
                    buildGestureMessages(
                            enrollment.getGestures(),
                            texts, gifs,
                            persistence.get("FACE_REGISTRATION_GESTURE_COLOR", "#00263A"),
                            fontIdShape,
                            gestureSizeText,
                            ((enrollment.getBlink() != null) && enrollment.getBlink().enabled)
                    )
            );

        }

        // Null when no enrollment gesture config was found or it parsed as empty.
        return livenessConfigProperties;
    }

    /**
     * Always false, so callers that check isEmpty treat this creator as usable, even though its
     * build methods can still return null.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
