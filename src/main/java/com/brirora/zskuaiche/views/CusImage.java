/*
 * Draws the dialog's round indicator. In progress mode an arc grows clockwise from the top as
 * setupprogress is called; in success or error mode it draws a full circle with a tick or a cross.
 * When progress reaches 1 it calls finalAnimation on its KVNProgressLayout.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * KVNProgress 的圆形进度：进度状态画一段圆弧，成功画对勾，失败画叉。
 * When the arc is full it tells its KVNProgressLayout, which plays the final step.
 */
public class CusImage extends View {

    static final int MODE_PROGRESS = 0;
    static final int MODE_SUCCESS = 1;
    static final int MODE_ERROR = 2;

    private KVNProgressLayout layout;
    private Paint paint;
    private RectF rect = new RectF();
    private float progress;
    private boolean finished;
    private int mode = MODE_PROGRESS;

    public CusImage(Context context, KVNProgressLayout layout) {
        super(context);
        this.layout = layout;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** fraction: 0..1 of the work done. */
    public void setupprogress(float fraction) {
        // Values are clamped to 0..1, so 1.3 draws as a full circle.
        if (fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        progress = fraction;
        invalidate();
        // finished is never cleared here, so only the first fill to 1 in progress mode triggers
        // finalAnimation; later calls just redraw.
        if (progress >= 1 && !finished && mode == MODE_PROGRESS) {
            finished = true;
            layout.finalAnimation();
        }
    }

    void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the thick, round-capped line stays inside the view. size is
        // the shorter side, which keeps the shape circular.
        rect.set(stroke, stroke, size - stroke, size - stroke);
        if (mode == MODE_PROGRESS) {
            // Starts at -90 degrees, the top of the circle, so progress 0.25 sweeps 90 degrees.
            canvas.drawArc(rect, -90, 360 * progress, false, paint);
            return;
        }
        canvas.drawOval(rect, paint);
        if (mode == MODE_SUCCESS) {
            // The tick and cross points are fractions of size, so they scale with the view.
            canvas.drawLine(size * 0.28f, size * 0.52f, size * 0.44f, size * 0.68f, paint);
            canvas.drawLine(size * 0.44f, size * 0.68f, size * 0.72f, size * 0.36f, paint);
        } else {
            canvas.drawLine(size * 0.34f, size * 0.34f, size * 0.66f, size * 0.66f, paint);
            canvas.drawLine(size * 0.66f, size * 0.34f, size * 0.34f, size * 0.66f, paint);
        }
    }
}
