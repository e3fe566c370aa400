package com.evnonex.funnyframesfunny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the photo fitted and centred. One finger drags it; two fingers pinch to scale it and turn
 * to rotate it, about the point between them.
 */
public class SandboxView extends View {

    public boolean istouched = false;

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private int lastCount;
    private float lastX, lastY, lastDistance, lastAngle;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The smaller ratio fits the whole photo; setScale also drops any drag or pinch done
        // before.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - scale * bitmap.getWidth()) / 2, (h - scale * bitmap.getHeight()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        istouched = true;
        int count = event.getPointerCount();
        float x = 0, y = 0, distance = 0, angle = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        if (count > 1) {
            // Only the first two fingers give distance and angle; a third moves the centre only.
            float dx = event.getX(1) - event.getX(0), dy = event.getY(1) - event.getY(0);
            distance = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        // A move with the same fingers as the last event moves the photo; any other event only
        // takes the new starting point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            // lastDistance is 0 after a one-finger event, and this check keeps it from being a
            // divisor.
            if (count > 1 && lastDistance > 0) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            }
            invalidate();
        }
        // ACTION_POINTER_UP still counts the lifting finger, so 0 makes the next move only reset
        // the start instead of jumping.
        lastCount = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
