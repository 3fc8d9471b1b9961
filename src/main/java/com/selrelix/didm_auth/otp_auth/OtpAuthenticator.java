/*
 * Serves OTP operations for an account by delegating token values and time steps to the TOTP
 * generator and by building token views from the context, account and token store.
 * setTokenViewProperties writes display settings into persistence under fixed keys, and
 * TokenViewProperties reads those keys back when its own values are unset. Color values are
 * written as given, while the height and round-corner keys are removed when their value is null,
 * so later reads fall back to the built-in defaults.
 */
package com.selrelix.didm_auth.otp_auth;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.otp_auth.totp.TokenView;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AiHandler;

public class OtpAuthenticator implements OTPAuthenticationAPI {

    private static final String TAG = "com.selrelix.didm_auth.otp_auth.YSeBOy";

    private final Context context;
    private final AccountComponent tokenStore;
    private final com.selrelix.didm_auth.remote.ChallengeSettingsProvider remoteAuthenticator;
    private final Persistence persistence;
    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase sessionManager;
    private final AiHandler totpGenerator;


    public OtpAuthenticator(Context context, AccountComponent tokenStore, Persistence persistence, AccountDatabase accountDatabase, DeviceRecognition deviceRecognition, com.selrelix.didm_auth.remote.ChallengeSettingsProvider remoteAuthenticator, AiHandler TOTPGenerator){
        this.context = context;
        this.tokenStore = tokenStore;
        this.persistence = persistence;
        this.totpGenerator = TOTPGenerator;
        this.sessionManager = accountDatabase;
        this.deviceRecognition = deviceRecognition;
        this.remoteAuthenticator = remoteAuthenticator;
    }

    /**
     * A null height means no override. Removing the key makes TokenViewProperties.getHeight return
     * 50, while a set value such as 80 is stored as a primitive int.
     */
    private void persistHeight(TokenViewProperties propertyObject) {

        Integer height = propertyObject.PROGRESS_BAR_HEIGHT;
        if(height != null) {

            persistence.put("customHeightProgressBar", height.intValue());
        }
        else{

            persistence.remove("customHeightProgressBar");
        }
    }

    /**
     * Follows the same rule as persistHeight: null clears cornerRoundProgressBar so readers fall
     * back to false, and a set value is unboxed and stored.
     */
    private void persistRoundCorners(TokenViewProperties propertyObject) {

        Boolean roundCorners = propertyObject.PROGRESS_BAR_ROUND_CORNERS;
        if(roundCorners != null) {

            persistence.put("cornerRoundProgressBar", roundCorners.booleanValue());
        }
        else{

            persistence.remove("cornerRoundProgressBar");
        }
    }

    @Override
    public int getTokenTimeStepValue(final Account account) {
        return totpGenerator.getTokenTimeStepValue(account);
    }

    @Override
    public String getTokenValue(Account account) {
        return totpGenerator.generateTokenValue(account);
    }

    @Override
    public TokenView getTokenView(Account account) {

        // Each call creates a new view, and the view gets the token store, not the TOTP generator.
        return new TokenView(context, account, tokenStore);
    }

    /**
     * Reads the raw fields rather than the getters, so a value never set on the object is passed
     * as null instead of being resolved from persistence or a default.
     */
    @Override
    public void setTokenViewProperties(TokenViewProperties tokenViewProperties) {

        persistence.put("customColorText", tokenViewProperties.FONT_COLOR);
        persistence.put("customColorProgressBar", tokenViewProperties.PROGRESS_BAR_COLOR);
        persistence.put("customColorBackgroundProgressBar", tokenViewProperties.PROGRES_BAR_BACKGROUND_COLOR);
        persistHeight(tokenViewProperties);
        persistRoundCorners(tokenViewProperties);
    }


}
