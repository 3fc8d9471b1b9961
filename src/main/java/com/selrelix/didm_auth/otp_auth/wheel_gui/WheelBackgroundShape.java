/*
 * Draws its shape twice, filled and then outlined, each time with a Paint copied and set up in the
 * constructor.
 */
package com.selrelix.didm_auth.otp_auth.wheel_gui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class WheelBackgroundShape extends ShapeDrawable {
    private final Paint fillpaint, strokepaint;

    public WheelBackgroundShape(Shape s, int fillColor, int strokeColor, int strokeWidth) {
        super(s);
        fillpaint = new Paint(this.getPaint());
        fillpaint.setColor(fillColor);
        strokepaint = new Paint(fillpaint);
        strokepaint.setStyle(Paint.Style.STROKE);
        strokepaint.setStrokeWidth(strokeWidth);
        strokepaint.setColor(strokeColor);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        // The paint argument is ignored, so changes made through getPaint after construction don't
        // show; the outline goes last to stay on top.
        shape.draw(canvas, fillpaint);
        shape.draw(canvas, strokepaint);
    }

}
