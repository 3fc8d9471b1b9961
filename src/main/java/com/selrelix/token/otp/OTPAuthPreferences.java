/*
 * Holds preference key names and default color values as constants, plus three instance settings
 * that start at those defaults and change only through their setters.
 */
package com.selrelix.token.otp;

public class OTPAuthPreferences {


    /**
     * Key strings naming the stored progress bar height, corner rounding and colors, and the text
     * color.
     */
    public static final String CUSTOM_HEIGHT_PROGRESS_BAR_SP = "customHeightProgressBar";
    public static final String CUSTOM_CORNER_ROUND_PROGRESS_BAR_SP = "cornerRoundProgressBar";
    public static final String CUSTOM_COLOR_BACKGROUND_PROGRESS_BAR_SP = "customColorBackgroundProgressBar";
    public static final String CUSTOM_COLOR_PROGRESS_BAR_SP = "customColorProgressBar";
    public static final String CUSTOM_COLOR_TEXT_SP = "customColorText";

    public static final String TOKEN_ACCOUNT_SP = "token_account";

    public static final String CURRENT_ACCOUNT_TOKEN = "current_client";

    /**
     * Default colors in #RRGGBB hex form, copied into the instance fields below.
     */
    public static final String TOKEN_PROGRESS_BAR_COLOR_VALUE = "#C9D800";

    public static final String TOKEN_PROGRESS_BAR_BACKGROUND_COLOR_VALUE = "#444444";


    /**
     * Each instance starts from the constants, so a setter affects only that object.
     */
    private String currentAccountToken = CURRENT_ACCOUNT_TOKEN;
    private String tokenProgressBarColorValue = TOKEN_PROGRESS_BAR_COLOR_VALUE;
    private String tokenProgressBarBackgroundColorValue = TOKEN_PROGRESS_BAR_BACKGROUND_COLOR_VALUE;


    public static final String KEY = "YOUR_KEY_HERE";


    public String getCurrentAccountToken() {
        return currentAccountToken;
    }

    public String getTokenProgressBarBackgroundColorValue() {
        return tokenProgressBarBackgroundColorValue;
    }

    public String getTokenProgressBarColorValue() {
        return tokenProgressBarColorValue;
    }

    public void setCurrentAccountToken(String currentAccountToken) {
        this.currentAccountToken = currentAccountToken;
    }

    public void setTokenProgressBarBackgroundColorValue(String tokenProgressBarBackgroundColorValue) {
        this.tokenProgressBarBackgroundColorValue = tokenProgressBarBackgroundColorValue;
    }

    public void setTokenProgressBarColorValue(String tokenProgressBarColorValue) {
        this.tokenProgressBarColorValue = tokenProgressBarColorValue;
    }
}
