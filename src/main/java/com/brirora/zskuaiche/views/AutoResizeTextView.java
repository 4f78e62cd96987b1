/*
 * Shrinks a TextView's font until the text fits its padded box. A size change, a text change or
 * setTextSize triggers adjustTextSize, which binary-searches pixel sizes from MIN_TEXT_SIZE up to
 * the remembered maximum and asks the SizeTester whether each one fits. The chosen size is applied
 * through super.setTextSize, so the maximum is left untouched.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 字号自动缩小的 TextView：从 XML/代码给的字号往下找，取放得下的最大字号。
 * Each candidate size is tried by a TextSizeTester.
 */
public class AutoResizeTextView extends TextView {

    private static final int MIN_TEXT_SIZE = 8;

    private TextPaint paint;
    private float maxTextSize;
    private float spacingMult;
    private float spacingAdd;
    private int widthLimit;
    private RectF availableSpace = new RectF();
    private SizeTester sizeTester;
    private boolean initialized;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new TextPaint(getPaint());
        maxTextSize = getTextSize();
        // Calls super because the override below would still return the unset field, 0, at this
        // point.
        spacingMult = super.getLineSpacingMultiplier();
        spacingAdd = getLineSpacingExtra();
        sizeTester = new TextSizeTester(this);
        // Set last on purpose. TextView's constructor can already call onTextChanged, and until
        // this line sizeTester and availableSpace are still null, so adjustTextSize has to return
        // early.
        initialized = true;
    }

    public TextPaint getTextPaint() {
        return paint;
    }

    public int getLayoutWidth() {
        return widthLimit;
    }

    public float getLineSpacingAdd() {
        return spacingAdd;
    }

    @Override
    public float getLineSpacingMultiplier() {
        return spacingMult;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Only records the new ceiling in pixels; the size actually shown comes from the search in
        // adjustTextSize.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    private void adjustTextSize() {
        if (!initialized) {
            return;
        }
        widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // Before layout the measured size is 0, so the full size is shown until real bounds exist.
        if (widthLimit <= 0 || heightLimit <= 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            return;
        }
        availableSpace.right = widthLimit;
        availableSpace.bottom = heightLimit;
        // Binary search for the largest size that sizeTester says fits (-1).
        int low = MIN_TEXT_SIZE;
        // Truncated toward zero, so 42.7 px gives 42. If the maximum is below 8 px the loop never
        // runs and best stays 8.
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // Example with a maximum of 40 and text that fits up to 30: 24 fits, 32 doesn't, 28
            // fits, 30 fits, 31 doesn't, leaving best at 30. If no size fits, best stays 8.
            if (sizeTester.onTestSize(mid, availableSpace) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // Uses super because this class's setTextSize would reset maxTextSize to the shrunk size,
        // so each later search would start lower.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }

    public interface SizeTester {
        /** -1 if the text fits at suggestedSize in availableSpace, 1 if not. */
        int onTestSize(int suggestedSize, RectF availableSpace);
    }
}
