/*
 * Exposes the token view's display settings. Each getter first uses the value set on this object,
 * then the setting persisted by OtpAuthenticator.setTokenViewProperties, then a fixed default.
 * Setters change only this object, and nothing is persisted until the object is passed to
 * setTokenViewProperties.
 */
package com.selrelix.didm_auth.otp_auth;

import android.content.Context;
import android.graphics.Color;

public class TokenViewProperties extends PersistedViewProperties {

    public TokenViewProperties(Context context) {
        super(context);
    }

    public String getFontColor() {
        // The default is Integer.toHexString(Color.BLACK), which gives ff000000 with no leading #,
        // unlike the other color defaults.
        return resolveString(FONT_COLOR, "customColorText", Integer.toHexString(Color.BLACK));
    }

    /**
     * Returns 50 when neither an override nor a persisted height exists, and a set Integer is
     * unboxed into the int result.
     */
    public int getHeight() {
        return resolveInteger(PROGRESS_BAR_HEIGHT, "customHeightProgressBar", 50);
    }

    public String getProgresBarBackgroundColor() {
        return resolveString(PROGRES_BAR_BACKGROUND_COLOR, "customColorBackgroundProgressBar", "#444444");
    }

    public String getProgressBarColor() {
        return resolveString(PROGRESS_BAR_COLOR, "customColorProgressBar", "#C9D800");
    }

    public boolean getRoundCorners() {
        return resolveBoolean(PROGRESS_BAR_ROUND_CORNERS, "cornerRoundProgressBar", false);
    }

    public void setFontColor(String fontColor) {
        this.FONT_COLOR = fontColor;
    }

    /**
     * Passing null clears the override, so getHeight goes back to the persisted value or 50.
     */
    public void setHeight(Integer height) {
        this.PROGRESS_BAR_HEIGHT = height;
    }

    public void setProgresBarBackgroundColor(String progresBarBackgroundColor) {
        this.PROGRES_BAR_BACKGROUND_COLOR = progresBarBackgroundColor;
    }

    public void setProgressBarColor(String progressBarColor) {
        this.PROGRESS_BAR_COLOR = progressBarColor;
    }

    public void setRoundCorners(Boolean roundCorners) {
        this.PROGRESS_BAR_ROUND_CORNERS = roundCorners;
    }
}
