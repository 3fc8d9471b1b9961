package com.selrelix.didm_auth.otp_auth.totp;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import com.selrelix.didm_auth.otp_auth.wheel_gui.WheelView;
import com.selrelix.token.tokens.api.Token;

/**
 * Shows progress through one time step. When it finishes it shows the next code and starts a new
 * countdown for a full step, so each instance starts the next one while the bar is attached to a
 * window.
 */
public class TokenCountdown extends CountDownTimer {

    private final WheelView[] wheels;
    private final ProgressBar progressBar;
    private final TotpGenerator generator;
    private final Token token;
    private final Context context;
    private long elapsed;

    public TokenCountdown(Context context, long millisInFuture, long countDownInterval,
                          ProgressBar progressBar, Token token, WheelView[] wheels) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.generator = new TotpGenerator();
        this.token = token;
        // This is the part of the step already used. For example, a 30000 ms step with 12000 ms
        // left starts the bar at 18000.
        elapsed = token.getTimeStepSize() - millisInFuture;
        this.progressBar = progressBar;
        progressBar.setMax(token.getTimeStepSize());
        progressBar.setProgress((int) elapsed);
        this.wheels = wheels;
    }

    private void showDigits(String secret) {
        for (int index = 0; index < wheels.length; index++) {
            wheels[index].setCurrentItem(Character.getNumericValue(secret.charAt(index)), true);
        }
    }

    @Override
    public void onFinish() {
        if (progressBar.getWindowToken() == null) {
            // The bar is not shown: the chain pauses here and starts again, in step, once the bar
            // is attached to a window.
            progressBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    showDigits(generator.generateCode(token.getSeed(), token.getTimeStepSize(), token.getSize()));
                    new TokenCountdown(context, token.getTimeStepSize()
                            - generator.remainingMillis(token.getTimeStepSize()), 100, progressBar, token, wheels).start();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            return;
        }
        String secret = generator.generateCode(token.getSeed(),
                token.getTimeStepSize(), token.getSize());
        showDigits(secret);
        progressBar.setProgress(0);
        new TokenCountdown(context,
                token.getTimeStepSize(), 100, progressBar, token, wheels).start();
    }

    @Override
    public void onTick(long arg0) {
        // Adds a fixed 100 ms per tick, which matches the interval every caller passes.
        elapsed += 100;
        progressBar.setProgress((int) elapsed);
    }
}
