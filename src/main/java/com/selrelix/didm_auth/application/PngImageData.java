package com.selrelix.didm_auth.application;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The fingerprint screen's state icons as base64 PNG text: success, idle and error, each a disc
 * in the colour the screen uses for that state's text.
 */
public final class PngImageData {
    private static final int SIZE = 96;

    private PngImageData() {
    }

    private static String disc(int color) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - 2, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Success. */
    public static String getSuccessImage() {
        return disc(Color.parseColor("#ccd92e"));
    }

    /** Idle: waiting for a finger. */
    public static String getIdleImage() {
        return disc(Color.GRAY);
    }

    /** Error. */
    public static String getErrorImage() {
        return disc(Color.parseColor("#d43e3f"));
    }
}
