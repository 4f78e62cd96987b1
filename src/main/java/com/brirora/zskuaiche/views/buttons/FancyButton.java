/*
 * Builds a horizontal, centred, clickable button from an optional icon followed by optional text,
 * each hidden while it has no content. XML attributes supply the text, text colours and size,
 * normal and selected icons, and normal and selected background colours. The constructor turns
 * these into colour state lists and a state-list background. Selection then drives the rest: the
 * text view copies the button's drawable state, the background reacts to the selected and pressed
 * states, and setSelected swaps in the selected icon through updateIcon.
 */
package com.brirora.zskuaiche.views.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.R;

/**
 * 文字 + 图标按钮。选中时换成选中图标、选中文字颜色和选中背景。
 */
public class FancyButton extends LinearLayout {

    private ImageView iconView;
    private TextView textView;
    /**
     * Shown when the button is not selected, or when no selected icon exists.
     */
    private Drawable icon;
    /**
     * Optional; when it is null, the normal icon stays on while selected.
     */
    private Drawable iconSelected;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        iconView = new ImageView(context);
        // Both children start hidden; setText and updateIcon show them once they have content.
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The text view takes its pressed and selected states from the button, so a selected-state
        // text colour follows the button's selection.
        textView.setDuplicateParentStateEnabled(true);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // With no attributes the text stays white and no background is built from these colours.
        int textColor = Color.WHITE;
        int textSelectedColor = Color.WHITE;
        ColorStateList textColors = null;
        boolean hasSelectedTextColor = false;
        int defaultColor = Color.TRANSPARENT;
        int selectedColor = Color.TRANSPARENT;
        String text = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyButton);
            text = a.getString(R.styleable.FancyButton_android_text);
            textColors = a.getColorStateList(R.styleable.FancyButton_android_textColor);
            if (a.hasValue(R.styleable.FancyButton_android_textSize)) {
                // getDimensionPixelSize already yields pixels, which matches the pixel unit
                // setTextSize uses.
                setTextSize(a.getDimensionPixelSize(R.styleable.FancyButton_android_textSize, 0));
            }
            icon = a.getDrawable(R.styleable.FancyButton_fb_iconResource);
            iconSelected = a.getDrawable(R.styleable.FancyButton_fb_iconSelectedResource);
            hasSelectedTextColor = a.hasValue(R.styleable.FancyButton_fb_textSelectedColor);
            textSelectedColor = a.getColor(R.styleable.FancyButton_fb_textSelectedColor, textSelectedColor);
            // From XML the button is green with white text unless told otherwise.
            defaultColor = a.getColor(R.styleable.FancyButton_fb_defaultColor, getResources().getColor(R.color.main_btn_normal));
            selectedColor = a.getColor(R.styleable.FancyButton_fb_selectedColor, getResources().getColor(R.color.button_press));
            a.recycle();
        }
        // The unselected text colour is the default colour of android:textColor, or white if that
        // is absent.
        if (textColors != null) {
            textColor = textColors.getDefaultColor();
        }
        if (hasSelectedTextColor) {
            // With a selected text colour, a two-entry list is built: the selected state first,
            // then the empty state as fallback. For example, a selected colour with no
            // android:textColor gives that colour when selected and white otherwise. Without a
            // selected colour, android:textColor is used as written, states and all.
            textView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{textSelectedColor, textColor}));
        } else if (textColors != null) {
            textView.setTextColor(textColors);
        } else {
            textView.setTextColor(textColor);
        }
        // Background from the two colours only when the XML gives no android:background.
        if (attrs != null && getBackground() == null) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(selectedColor));
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(selectedColor));
            // StateListDrawable uses the first matching entry, so the empty state set, which
            // matches everything, must stay last.
            background.addState(new int[]{}, new ColorDrawable(defaultColor));
            setBackgroundDrawable(background);
        }
        // Runs after styling, so the text view's visibility reflects the XML text.
        setText(text);
        updateIcon();
    }

    public void setText(String text) {
        textView.setText(text);
        // Null or empty text hides the text view so the icon centres alone.
        textView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setText(int resId) {
        setText(getResources().getString(resId));
    }

    public String getText() {
        return textView.getText().toString();
    }

    /** Text size in pixels. */
    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setIconResource(int resId) {
        setIconResource(getResources().getDrawable(resId));
    }

    /** null removes the icon. */
    public void setIconResource(Drawable drawable) {
        icon = drawable;
        updateIcon();
    }

    /** Icon shown while the button is selected. */
    public void setIconSelectedResource(int resId) {
        iconSelected = getResources().getDrawable(resId);
        updateIcon();
    }

    public void setIconViewSize(int width, int height) {
        // The cast holds because the constructor added iconView with LinearLayout params.
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();
        params.width = width;
        params.height = height;
        iconView.setLayoutParams(params);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateIcon();
    }

    private void updateIcon() {
        // Returns early while iconView is unset, covering any call that reaches here before the
        // constructor creates it.
        if (iconView == null) {
            return;
        }
        // Picks the selected icon only when the button is selected and such an icon exists; with
        // no icon at all, the view is hidden.
        Drawable shown = isSelected() && iconSelected != null ? iconSelected : icon;
        iconView.setImageDrawable(shown);
        iconView.setVisibility(shown == null ? GONE : VISIBLE);
    }
}
