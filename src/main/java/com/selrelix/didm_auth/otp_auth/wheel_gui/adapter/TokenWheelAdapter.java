package com.selrelix.didm_auth.otp_auth.wheel_gui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stores the array itself, not a copy, so later changes to its elements show up on the wheel.
 */
public class TokenWheelAdapter extends NumericWheelAdapter {

    int currentPosition;

    private final int textSize;

    private final String colorText;

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param increment not used
     * @param textSize the text size in dip
     * @param colorText the text color, black when null
     */
    public TokenWheelAdapter(Context context, int minValue, int maxValue, int increment, int textSize, String colorText) {
        // The increment argument is ignored.
        super(context, minValue, maxValue);

        this.textSize = textSize;

        if(colorText!=null)
            this.colorText = colorText;
        else
            this.colorText = "#000000";
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Holds the index of the item built most recently, which need not be the one currently
        // selected.
        currentPosition = index;
        return super.getItem(index, cachedView, parent);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);

        view.setTypeface(Typeface.MONOSPACE);
        // The text appearance sets its own size, so the explicit size must be applied after it or
        // it is overwritten.
        view.setTextAppearance(android.R.style.TextAppearance_Large);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        try {
            // Color.parseColor throws on a malformed string; black is used instead.
            view.setTextColor(Color.parseColor(colorText));
        } catch (Exception e) {
            view.setTextColor(Color.BLACK);
        }
    }
}
