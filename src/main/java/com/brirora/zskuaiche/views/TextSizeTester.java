/*
 * Tests whether the view's text fits a rectangle at a candidate font size. It sets the view's
 * paint to that size, measures either one unwrapped line or a wrapped StaticLayout, and checks
 * that box against the available space. The paint keeps the last tested size, and textRect is
 * reused on every call.
 */
package com.brirora.zskuaiche.views;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

public class TextSizeTester implements AutoResizeTextView.SizeTester {

    public final AutoResizeTextView textView;
    /**
     * Only right and bottom are written per call; left and top stay at zero.
     */
    public RectF textRect;

    public TextSizeTester(AutoResizeTextView textView) {
        super();
        this.textRect = new RectF();
        this.textView = textView;
    }

    // Returns -1 when the text at the suggested size fits into the available space, 1 otherwise.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onTestSize(final int suggestedSize, RectF availableSpace) {
        boolean singleline = false;
        textView.getTextPaint().setTextSize(suggestedSize);
        final String text = textView.getText().toString();
        if (textView.getMaxLines() == 1) {
            singleline = true;
        }
        if (singleline) {
            // A single line is one font spacing tall and as wide as the whole unwrapped text.
            textRect.bottom = textView.getTextPaint().getFontSpacing();
            textRect.right = textView.getTextPaint().measureText(text);
        } else {
            final StaticLayout layout = new StaticLayout(text, textView.getTextPaint(), textView.getLayoutWidth(),
                    Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                    textView.getLineSpacingAdd(), true);

            // A maxLines of -1 means unlimited; too many lines fails at once without checking
            // width.
            if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
                return 1;
            }
            textRect.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    // Both ends are truncated first, e.g. right 10.7 and left 0.4 record 10.
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }
            textRect.right = maxWidth;
        }
        // With the box at 0,0, contains() needs availableSpace to span 0,0 to right,bottom.
        textRect.offsetTo(0, 0);
        if (availableSpace.contains(textRect)) {
            return -1;
        }
        return 1;
    }
}
