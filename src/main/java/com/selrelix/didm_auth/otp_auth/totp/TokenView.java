/*
 * Shows a one-time code as a row of digit wheels above a custom-drawn progress bar for the current
 * time step. The constructors pick a Token, either from the persisted "current_client" JSON
 * checked against stored accounts or from a given account, and pass it to setupProgressBar. That
 * method styles the bar from persisted settings, builds one wheel per digit, shows the current
 * code and starts a TokenCountdown that keeps wheels and bar in step. If no token is picked, the
 * view stays empty.
 */
package com.selrelix.didm_auth.otp_auth.totp;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.otp_auth.wheel_gui.WheelView;
import com.selrelix.didm_auth.otp_auth.wheel_gui.adapter.TokenWheelAdapter;
import com.selrelix.token.tokens.api.Token;

import java.util.List;

import unnamed.AccountComponent;
import unnamed.ComponentProvider3;
import unnamed.TokenJsonCodec;

public class TokenView extends LinearLayout {
    private Token token;
    private TotpGenerator totpGenerator;
    private int screenWidth;
    private final Context context;
    private Persistence persistence;
    private WheelView[] wheels;
    private ProgressBar progressBar;
    private LinearLayout wheelContainer;
    /**
     * Caps the width used for wheel text size; any wider screen gets the same size as one exactly
     * this wide.
     */
    private static final int maxWheelWidth = 480;
    private AccountComponent accountComponent;

    public TokenView(Context context) {
        super(context);
        this.context = context;
        ComponentProvider3 componentProvider = ComponentProvider3.getInstance(context);
        persistence = componentProvider.getPersistence();
        // The field has no initializer, so it is null here and the component always comes from the
        // application context.
        if (accountComponent == null) {
            ComponentProvider3 componentProviderApp = ComponentProvider3.getInstance(context.getApplicationContext());
            accountComponent = componentProviderApp.getAccountComponent();
        }
        if (!isInEditMode()) {
            String currentClientJson = persistence.get("current_client", null);
            List<Account> accountList = accountComponent.getAccountStore().getAccounts();
            // A stored client that decodes and whose client name matches an account builds the
            // view. No stored client while accounts exist leaves the view empty and the setting as
            // is. Every other case, including an empty account list, falls through and clears the
            // setting.
            if (currentClientJson != null && !accountList.isEmpty()) {
                Token tokenJson = TokenJsonCodec.fromJson(currentClientJson);
                boolean isClientPresent = tokenJson != null && containsClient(accountList, tokenJson);
                if (tokenJson != null && isClientPresent) {
                    setupProgressBar(tokenJson);
                    return;
                }
            } else if (!accountList.isEmpty()) {
                return;
            }
            persistence.put("current_client", null); // Remove clientJson
        }
    }

    /**
     * Matches on client name only, over tokens the store holds, and skips accounts without one;
     * every account is visited even after a match, and an empty list gives false.
     */
    boolean containsClient(List<Account> list, Token token) {
        boolean passed = false;
        for (Account e : list) {
            Token token2 = accountComponent.getTokenStore().getToken(e);
            if (token2 != null) {
                boolean eq = token2.getClientName().equals(token.getClientName());
                if (eq) passed = true;
            }
        }
        return passed;
    }

    /**
     * Same selection as the Context-only constructor, but the persistence lookup also runs only
     * outside edit mode, so a layout preview gets an empty view.
     */
    public TokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode()) {
            persistence = ComponentProvider3.getInstance(context).getPersistence();
            accountComponent = ComponentProvider3.getInstance(context.getApplicationContext()).getAccountComponent();
            String currentClientJson = persistence.get("current_client", null);
            List<Account> accountList = accountComponent.getAccountStore().getAccounts();
            if (currentClientJson != null && !accountList.isEmpty()) {
                Token tokenJson = TokenJsonCodec.fromJson(currentClientJson);
                boolean isClientPresent = tokenJson != null && containsClient(accountList, tokenJson);
                if (tokenJson != null && isClientPresent) {
                    setupProgressBar(tokenJson);
                    return;
                }
            } else if (!accountList.isEmpty()) {
                return;
            }
            persistence.put("current_client", null); // Remove clientJson
        }
    }

    /**
     * Uses the given account's token directly and neither reads nor writes the persisted
     * "current_client" value; no stored token leaves the view empty.
     */
    public TokenView(Context context, Account account, AccountComponent accountComponent) {
        super(context);
        this.context = context;
        this.accountComponent = accountComponent;
        ComponentProvider3 componentProvider = ComponentProvider3.getInstance(context);
        persistence = componentProvider.getPersistence();
        if (!isInEditMode()) {
            Token token = accountComponent.getTokenStore().getToken(account);
            if (token != null) {
                setupProgressBar(token);
            }
        }
    }

    /**
     * Each wheel cycles through the digits 0 to 9, shows one item and is disabled against user
     * scrolling; it is appended to wheelContainer, which must already exist.
     */
    private WheelView createWheel(String customColorTextLocal) {
        WheelView wheelLocal = new WheelView(context);
        wheelLocal.setViewAdapter(new TokenWheelAdapter(context, 0, 9, 0, getTextSize(), customColorTextLocal));
        wheelLocal.setVisibleItems(1);
        wheelLocal.setCyclic(true);
        wheelLocal.setInterpolator(new AccelerateDecelerateInterpolator());
        wheelContainer.addView(wheelLocal);
        wheelLocal.setEnabled(false);
        return wheelLocal;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    private void startCountdown() {
        String totpCode = totpGenerator.generateCode(token.getSeed(),
                token.getTimeStepSize(), token.getSize());
        setTokenValues(totpCode);
        long remainingMillis = totpGenerator.remainingMillis(token.getTimeStepSize());
        // remainingMillis gives the part of the step already gone, so longTime is what is left:
        // with a 30000 ms step and 12000 ms gone, the countdown runs 18000 ms and TokenCountdown
        // starts the bar at 12000 of 30000.
        long longTime = token.getTimeStepSize() - remainingMillis;
        new TokenCountdown(context, longTime, 100, progressBar, token, wheels).start();
    }

    private void fillWheels(String customColorTextLocal) {
        for (int index = 0; index < wheels.length; index++) {
            wheels[index] = createWheel(customColorTextLocal);
        }
    }

    /**
     * Sets each wheel, without animation, to the digit at the same position in secret, so secret
     * needs at least wheels.length characters; '7' selects item 7.
     */
    private void setTokenValues(String secret) {
        for (int index = 0; index < wheels.length; index++) {
            wheels[index].setCurrentItem(Character.getNumericValue(secret.charAt(index)));
        }
    }

    /**
     * Divides the smaller of screenWidth and maxWheelWidth by the digit count, so a 1080-pixel
     * screen and six digits give 480 / 6 = 80. Needs token and screenWidth, both set by
     * setupProgressBar.
     */
    public int getTextSize() {
        return screenWidth > maxWheelWidth ? maxWheelWidth / token.getSize() : screenWidth / token.getSize();
    }

    /**
     * The bar's layers are built first, and screenWidth is set before fillWheels because wheel
     * text size needs it. The wheels are added above the bar, and the countdown starts last since
     * it writes to both.
     */
    public void setupProgressBar(Token token) {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wheelContainer = new LinearLayout(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progress);
        this.token = token;
        // Scales the token's step by 1000 in place, giving the milliseconds TotpGenerator and
        // TokenCountdown work in; a second call with the same Token object would scale it again.
        this.token.setTimeStepSize(this.token.getTimeStepSize() * 1000);
        totpGenerator = new TotpGenerator();
        // Progress bar color
        String customColorProgressBarLocal = persistence.get("customColorProgressBar", "#C9D800");
        // Progress bar background color
        String customColorBackgroundProgressBarLocal = persistence.get("customColorBackgroundProgressBar", "#444444");
        // Text color
        String customColorTextLocal = persistence.get("customColorText", Integer.toHexString(0xFF000000));
        // Rounded corners
        boolean cornerRoundProgressBar = persistence.get("cornerRoundProgressBar", false);

        // With rounding on, the radius is a thirtieth of the display width, for example 1080 / 30
        // = 36 pixels, otherwise 0; each radii array holds x and y radii for four corners.
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        int cornerRadiusProgressBarValue = 0;
        int cornerRadiusBackgroundProgressBarValue = 0;
        if (cornerRoundProgressBar) {
            cornerRadiusProgressBarValue = width / 30;
            cornerRadiusBackgroundProgressBarValue = cornerRadiusProgressBarValue;
        }
        float[] outerR = new float[]{cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue, cornerRadiusProgressBarValue};
        RectF inset = new RectF();
        //Border Shape
        ShapeDrawable colorBackgroundProgressBar = new ShapeDrawable(new RoundRectShape(outerR, inset, outerR));
        colorBackgroundProgressBar.getPaint().setStyle(Paint.Style.STROKE);
        colorBackgroundProgressBar.getPaint().setStrokeWidth(3);
        colorBackgroundProgressBar.getPaint().setColor(Color.parseColor("#ffffff"));
        //End Border Shape

        //Fill Shape
        ShapeDrawable backgroundProgressBar = new ShapeDrawable(new RoundRectShape(outerR, inset, outerR));
        backgroundProgressBar.getPaint().setStyle(Paint.Style.FILL);

        String hex = null;
        String alpha = null;

        // A colour longer than #RRGGBB carries its alpha in the leading characters
        if (customColorBackgroundProgressBarLocal.length() >= 8) {
            // "#80123456" (nine characters) gives alpha "80" and colour "#123456". An
            // eight-character "#8123456" gives "#8", then "08". Without '#', "80123456" gives
            // "80". The last six characters become the colour.
            alpha = customColorBackgroundProgressBarLocal.substring(0, Math.min(customColorBackgroundProgressBarLocal.length(), 2));
            if (customColorBackgroundProgressBarLocal.length() == 8) {
                alpha = alpha.replace("#", "0");
            } else {
                alpha = customColorBackgroundProgressBarLocal.substring(0, Math.min(customColorBackgroundProgressBarLocal.length(), 3));
                alpha = alpha.replace("#", "");
            }
            hex = customColorBackgroundProgressBarLocal.substring(customColorBackgroundProgressBarLocal.length() - 6);
            hex = "#" + hex;
            customColorBackgroundProgressBarLocal = hex;
        }
        // Values of two characters or fewer become fully transparent black rather than reaching
        // Color.parseColor; lengths three to seven pass through unchanged.
        if (customColorBackgroundProgressBarLocal.length() <= 2) {
            alpha = "00";
            customColorBackgroundProgressBarLocal = "#000000";
        }
        backgroundProgressBar.getPaint().setColor(Color.parseColor(customColorBackgroundProgressBarLocal));
        backgroundProgressBar.getPaint().setStrokeWidth(10);
        // setAlpha must follow setColor, which replaces the paint's alpha; two hex digits give 0
        // to 255, "80" giving 128. Plain #RRGGBB leaves alpha null and the fill opaque.
        if (alpha != null) {
            int fillColor = Integer.parseInt(alpha, 16);
            backgroundProgressBar.getPaint().setAlpha(fillColor);
        }
        //End Fill Shape

        float[] outerR2 = new float[]{cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue, cornerRadiusBackgroundProgressBarValue};
        // Progress fill
        ShapeDrawable progressBarContent = new ShapeDrawable(new RoundRectShape(outerR2, null, null));
        progressBarContent.getPaint().setStyle(Paint.Style.FILL);
        progressBarContent.getPaint().setColor(Color.parseColor(customColorProgressBarLocal));
        // Shows a left-anchored slice of the progress fill, sized by the drawable level that the
        // ProgressBar derives from progress over max.
        ClipDrawable clipProgressBar = new ClipDrawable(progressBarContent, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Array order is drawing order: fill at the bottom, clipped progress next, outline on top.
        Drawable[] d = {backgroundProgressBar, clipProgressBar, colorBackgroundProgressBar};
        LayerDrawable layer = new LayerDrawable(d);

        wheels = new WheelView[token.getSize()];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = getDisplaySize(windowManager.getDefaultDisplay());
        screenWidth = screenSize.x;
        progressBar.setProgressDrawable(layer);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, persistence.get("customHeightProgressBar", 50));
        progressBar.setLayoutParams(params);
        fillWheels(customColorTextLocal);
        this.setOrientation(VERTICAL);

        addView(wheelContainer);
        addView(progressBar);

        startCountdown();
    }
}
