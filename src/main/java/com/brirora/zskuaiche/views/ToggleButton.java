/*
 * Draws a pill-shaped on/off switch and animates it with a rebound spring whose value runs from 0
 * (off) to 1 (on). toggle flips toggleOn, then either sets the spring's end value or jumps
 * straight to it. setProgress turns a spring value into the spot position, the inner-area scale
 * and the border colour, and onDraw paints those three. onLayout derives the track the spot moves
 * along and re-applies the spring's current value, so the drawing is only right once layout has
 * run.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brirora.zskuaiche.R;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * 开关按钮：点击切换开 / 关，圆点由 rebound 弹簧带动滑到另一边。
 * Clicks go through ToggleButtonClickListener, spring frames through ToggleButtonSpringListener.
 */
public class ToggleButton extends View {

    private Spring spring;
    private boolean toggleOn;
    /** Whether a click animates the change (passed to toggle by the click listener). */
    private boolean defaultAnimate = true;

    private int onColor;
    private int offBorderColor = Color.parseColor("#dadbda");
    private int offColor = Color.WHITE;
    private int spotColor = Color.WHITE;
    private int borderColor;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float radius;
    private float spotMinX, spotMaxX, spotX, centerY;
    private float borderWidth;
    /** Size of the white inner area, 1 when off, 0 when on. */
    private float offScale = 1;
    private RectF inner = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = context.getResources().getColor(R.color.main_btn_normal);
        borderColor = offBorderColor;
        // Border is 2 dp; for example, density 2 gives 4 px, which insets both the inner area and
        // the spot.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.addListener(new ToggleButtonSpringListener(this));
        setOnClickListener(new ToggleButtonClickListener(this));
    }

    public void toggle(boolean animate) {
        // The state flips before the target is chosen, so the new state decides whether the spring
        // heads to 1 or to 0.
        toggleOn = !toggleOn;
        double value = toggleOn ? 1 : 0;
        if (animate) {
            spring.setEndValue(value);
        } else {
            // Without animation the spring moves at once, and the view is updated directly from
            // that value.
            spring.setCurrentValue(value);
            setProgress(this, value);
        }
    }

    static boolean isDefaultAnimate(ToggleButton button) {
        return button.defaultAnimate;
    }

    /** Moves the spot and blends the colours for a spring value (0 = off, 1 = on). */
    static void setProgress(ToggleButton button, double value) {
        // spotX uses the raw value, so a spring overshoot past 1 or below 0 pushes the spot beyond
        // its ends, while scale and colour use the clamped value. For example, with spotMinX 20
        // and spotMaxX 80, value 0.5 gives spotX 50, offScale 0.5 and a border halfway between the
        // off and on colours; value 1.1 gives spotX 86, offScale 0 and the full on colour.
        button.spotX = (float) (button.spotMinX + (button.spotMaxX - button.spotMinX) * value);
        double clamped = Math.max(0, Math.min(1, value));
        button.offScale = (float) (1 - clamped);
        button.borderColor = blend(button.offBorderColor, button.onColor, clamped);
        button.invalidate();
    }

    /**
     * Blends each RGB channel linearly and drops alpha, so the result is opaque; for example, a
     * red of 200 blending to 0 at t 0.25 gives 150.
     */
    private static int blend(int from, int to, double t) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.rgb(r, g, b);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        rect.set(0, 0, width, height);
        // Radius is half the shorter side; a 100 x 40 view gives radius 20, centerY 20 and a spot
        // that travels from x 20 to x 80.
        radius = Math.min(width, height) * 0.5f;
        centerY = radius;
        spotMinX = radius;
        spotMaxX = width - radius;
        // Re-applies the current spring value so the spot sits right for the new size.
        setProgress(this, spring.getCurrentValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(borderColor);
        // Paints the whole pill in the border colour; the white inner area drawn over it leaves
        // only a ring of borderWidth while off.
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (offScale > 0) {
            // The inner area shrinks around the centre as offScale falls: 100 x 40 with
            // borderWidth 4 gives half sizes of 46 x 16 at offScale 1 and 23 x 8 at 0.5. Its
            // corner radius is its half height, so it stays a pill.
            float halfWidth = (rect.width() * 0.5f - borderWidth) * offScale;
            float halfHeight = (rect.height() * 0.5f - borderWidth) * offScale;
            inner.set(rect.centerX() - halfWidth, rect.centerY() - halfHeight, rect.centerX() + halfWidth, rect.centerY() + halfHeight);
            paint.setColor(offColor);
            canvas.drawRoundRect(inner, halfHeight, halfHeight, paint);
        }
        paint.setColor(spotColor);
        // The spot is inset by borderWidth so the border colour shows around it.
        canvas.drawCircle(spotX, centerY, radius - borderWidth, paint);
    }
}
