/*
 * Builds a clickable tab button from XML attributes: a RelativeLayout holding one horizontal
 * LinearLayout row with an optional icon and an optional text label. The constructor reads every
 * styled attribute into fields first. It then positions itself and the row with RelativeLayout
 * rules, installs a rounded background drawable, and adds the icon and label in an order set by
 * the icon position. On touch, dispatchTouchEvent tints the label and icon with the highlight
 * color and restores them on release. setSelected swaps the background fill between the selected
 * and background colors, and setText creates the label on first use when the XML gave none.
 */
package com.brirora.zskuaiche.views.buttons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.R;

/**
 * TabButton 底部底部按钮
 * 
 */
public class TabButton extends RelativeLayout {
	/**
	 * These codes are compared with the integers read for tb_iconPosition and tb_contentPosition;
	 * in the shown code only LEFT and RIGHT change the layout.
	 */
	public static final int POSITION_CENTER = 0;
	public static final int POSITION_LEFT = 1;
	public static final int POSITION_RIGHT = 2;
	public static final int POSITION_TOP = 3;
	public static final int POSITION_BOTTOM = 4;
	private View.OnFocusChangeListener onFocusChangeListener;
	private TextWatcher textWatcher;
	private ImageView icon;
	private TextView textView;
	private Drawable iconResource;
	private String text;
	/**
	 * clearColor is fully transparent: it marks "no background color" in setupBackground, and as a
	 * tint it leaves the icon's pixels unchanged. Margins and padding here are raw pixels.
	 */
	private int backgroundColor, clearColor = Color.parseColor("#00000000"),
			highlightColor = Color.GRAY, iconMarginBottom = 15,
			iconMarginLeft = 5, iconMarginRight = 5, iconMarginTop = 15,
			contentMarginBottom = 0, contentMarginLeft = 0,
			contentMarginRight = 0, contentMarginTop = 0,
			iconWidth = LayoutParams.WRAP_CONTENT,
			iconHeight = LayoutParams.WRAP_CONTENT, paddingBottom = 0,
			paddingLeft = 0, paddingRight = 0, paddingTop = 0,
			selectedColor = Color.GRAY, textColor = Color.BLACK;
	private float textSize = 12, radius = 0;
	private int contentGravity = Gravity.CENTER; // 内容中心
	private boolean isCenterVertical = true, isCenterHorizontal = true;
	private boolean isContentCenterVertical = true, isContentCenterHorizontal = true;
	private Paint mPaint; // 生成渐变色的画笔
	private LinearGradient mLinearGradient; // 线性渐变
	private int mBorderColor = 0, mBorderWidth = 0; // 边框
	private int iconPosition = POSITION_LEFT; // icon显示位置
	private int contentPosition = POSITION_CENTER; // 内容显示位置
	/**
	 * hasBackgroundColor decides whether touches change the overlay paint and whether onDraw
	 * paints it; onDraw paints only while hasPressed is false.
	 */
	private boolean hasBackgroundColor, hasPressed;
	private Context context;
	LinearLayout linearLayout;

	@SuppressLint("NewApi")
	public TabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The field starts transparent, so without tb_backgroundColor the getColor fallback keeps
		// it transparent and setupBackground treats the button as having no background color.
		backgroundColor = clearColor;
		this.context = context;
		// Attributes must be read before anything else, because every following layout step uses
		// the fields they fill.
		TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.TabButton, 0, 0);
		initAttributsArray(attrsArray);
		attrsArray.recycle();
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if(isCenterHorizontal){
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        if(isCenterVertical){
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
		setLayoutParams(params);
		setClickable(true);
		setFocusable(true);

		LayoutParams linearLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if(isContentCenterHorizontal){
            linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
		if (isContentCenterVertical) {
			linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		}
        // LEFT or RIGHT pins the row to that edge; CENTER, TOP, BOTTOM or any other value adds no
        // edge rule, leaving only the centering rules.
        if(contentPosition == POSITION_LEFT){
            linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }else if (contentPosition == POSITION_RIGHT){
            linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        linearLayoutParams.setMargins(contentMarginLeft, contentMarginTop, contentMarginRight, contentMarginBottom);
		linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(contentGravity);
        linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        linearLayout.setLayoutParams(linearLayoutParams);
		setupBackground();
		// The call order sets the order inside the horizontal row: icon then text for LEFT, text
		// then icon for RIGHT. With any other icon position neither is added here, though setText
		// can still add the label later.
		if (iconPosition == POSITION_LEFT) {
			initIcon();
			initText();
		} else if (iconPosition == POSITION_RIGHT) {
			initText();
			initIcon();
		}
		addView(linearLayout);
	}

	/**
	 * Adds the ImageView only when tb_icon supplied a drawable; otherwise icon stays null and the
	 * touch handler and setSelected paths skip it by their null checks. Height always wraps
	 * content, because no attribute sets iconHeight.
	 */
	private void initIcon() {
		if (iconResource != null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					iconWidth, iconHeight);
			layoutParams.setMargins(iconMarginLeft, iconMarginTop,
					iconMarginRight, iconMarginBottom);
			icon = new ImageView(context);
			icon.setImageDrawable(iconResource);
			icon.setLayoutParams(layoutParams);
			linearLayout.addView(icon);
		}
	}

	/**
	 * The textView == null check makes the label a one-time creation, so a later setText call
	 * reuses the existing view instead of adding a second one. Its transparent background lets the
	 * button background show through.
	 */
	private void initText() {
		if (text != null && textView == null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textView = new TextView(context);
			textView.setText(text);
			textView.setTextColor(textColor);
			textView.setTextSize(textSize);
			textView.setBackgroundColor(clearColor);
			textView.setLayoutParams(layoutParams);
			linearLayout.addView(textView);
		}
	}

	/**
	 * Each getter falls back to the field's current value, so the defaults declared above survive
	 * for any attribute left out of the XML.
	 */
	@SuppressLint("NewApi")
	private void initAttributsArray(TypedArray attrsArray) {
		text = attrsArray.getString(R.styleable.TabButton_tb_text);
		// getDimension returns pixels, which are divided by density before setTextSize, which
		// takes sp. For example, 24px at density 2.0 becomes 12. Without the attribute the default
		// of 12 is already in sp and is kept as it is.
		if (attrsArray.hasValue(R.styleable.TabButton_tb_textSize))
			textSize = px2dp(context, attrsArray.getDimension(
					R.styleable.TabButton_tb_textSize, textSize));
		textColor = attrsArray.getColor(R.styleable.TabButton_tb_textColor, textColor);
		iconResource = attrsArray.getDrawable(R.styleable.TabButton_tb_icon);
		selectedColor = attrsArray.getColor(
				R.styleable.TabButton_tb_selectedColor, selectedColor);
		backgroundColor = attrsArray.getColor(
                R.styleable.TabButton_tb_backgroundColor, backgroundColor);
		highlightColor = attrsArray.getColor(
				R.styleable.TabButton_tb_highlightColor, highlightColor);
		// These margin and padding values are read as plain integers and used directly as pixels,
		// without scaling. The padding goes to the content row.
		paddingBottom = attrsArray.getInt(R.styleable.TabButton_tb_paddingBottom,
				paddingBottom);
		paddingTop = attrsArray.getInt(R.styleable.TabButton_tb_paddingTop,
				paddingTop);
		paddingLeft = attrsArray.getInt(R.styleable.TabButton_tb_paddingLeft,
				paddingLeft);
		paddingRight = attrsArray.getInt(R.styleable.TabButton_tb_paddingRight,
				paddingRight);
		iconMarginBottom = attrsArray.getInt(
				R.styleable.TabButton_tb_iconMarginBottom, iconMarginBottom);
		iconMarginTop = attrsArray.getInt(R.styleable.TabButton_tb_iconMarginTop,
				iconMarginTop);
		iconMarginLeft = attrsArray.getInt(
				R.styleable.TabButton_tb_iconMarginLeft, iconMarginLeft);
		iconMarginRight = attrsArray.getInt(
				R.styleable.TabButton_tb_iconMarginRight, iconMarginRight);
		// These three margins are dimensions in pixels truncated to int, so 4.6px becomes 4.
		contentMarginBottom = (int) attrsArray.getDimension(
				R.styleable.TabButton_tb_contentMarginBottom,
				contentMarginBottom);
		contentMarginLeft = (int) attrsArray.getDimension(
				R.styleable.TabButton_tb_contentMarginLeft,
				contentMarginLeft);
		contentMarginRight = (int) attrsArray.getDimension(
				R.styleable.TabButton_tb_contentMarginRight,
				contentMarginRight);
		// The top margin is read as a plain integer, unlike the other three content margins, and
		// is used directly as pixels.
		contentMarginTop = attrsArray.getInt(
				R.styleable.TabButton_tb_contentMarginTop, contentMarginTop);
		radius = (int) attrsArray.getDimension(R.styleable.TabButton_tb_radius,
				radius);
		iconWidth = (int) attrsArray.getDimension(
				R.styleable.TabButton_tb_iconWidth, iconWidth);
		// The attribute holds a code from 0 to 7 that getGravity maps to Gravity flags. Without
		// it, the default Gravity.CENTER (17) is not one of those codes, so it falls to the
		// default branch and stays CENTER.
		contentGravity = attrsArray.getInt(R.styleable.TabButton_tb_contentGravity, contentGravity);
		contentGravity = getGravity(contentGravity);
        isCenterHorizontal = attrsArray.getBoolean(R.styleable.TabButton_tb_centerHorizontal, isCenterHorizontal);
        isCenterVertical = attrsArray.getBoolean(R.styleable.TabButton_tb_centerVertical, isCenterVertical);
		isContentCenterHorizontal = attrsArray.getBoolean(R.styleable.TabButton_tb_contentCenterHorizontal, isContentCenterHorizontal);
		isContentCenterVertical = attrsArray.getBoolean(R.styleable.TabButton_tb_contentCenterVertical, isContentCenterVertical);
        // A border color of 0 means setupBackground adds no stroke at all, whatever the width.
        mBorderColor = attrsArray.getColor(R.styleable.TabButton_tb_borderColor, mBorderColor);
        mBorderWidth = (int) attrsArray.getDimension(R.styleable.TabButton_tb_borderWidth, mBorderWidth);
        iconPosition = attrsArray.getInt(R.styleable.TabButton_tb_iconPosition, iconPosition);
		contentPosition = attrsArray.getInt(R.styleable.TabButton_tb_contentPosition, contentPosition);
	}

	/**
	 * Divides pixels by the display density; for example 30px at density 3.0 gives 10. Only the
	 * text size uses it here.
	 */
	public float px2dp(Context context, float pxVal) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (pxVal / scale);
	}

	/**
	 * Maps an attribute code to Gravity flags; code 7 combines center vertical with left, and any
	 * code outside 0 to 7 gives CENTER.
	 */
	public int getGravity(int code) {
		int gravity;
		switch (code) {
		case 0:
			gravity = Gravity.CENTER_VERTICAL;
			break;
		case 1:
			gravity = Gravity.CENTER;
			break;
		case 2:
			gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 3:
			gravity = Gravity.TOP;
			break;
		case 4:
			gravity = Gravity.LEFT;
			break;
		case 5:
			gravity = Gravity.RIGHT;
			break;
		case 6:
			gravity = Gravity.BOTTOM;
			break;
		case 7:
			gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			break;
		default:
			gravity = Gravity.CENTER;
			break;
		}
		return gravity;
	}

	/**
	 * Wraps a GradientDrawable (fill, corner radius, optional stroke) in a StateListDrawable with
	 * a single empty state set, which matches every state. That makes the GradientDrawable the
	 * current drawable that setSelected casts and recolors.
	 */
	@SuppressLint("NewApi")
	private void setupBackground() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(backgroundColor);
		gradientDrawable.setCornerRadius(radius);
		if (mBorderColor != 0)
			gradientDrawable.setStroke(mBorderWidth, mBorderColor);
		StateListDrawable drawableStateListDrawable = new StateListDrawable();
		hasPressed = false;
		// Any color other than fully transparent black turns on the touch overlay. It is a gray
		// gradient sized to the current width and height, starting invisible at alpha 0.
		if (backgroundColor != Color.parseColor("#00000000") ) { // 设置背景色
			hasBackgroundColor = true;
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setAlpha(0);
			mLinearGradient = new LinearGradient(0, 0, getWidth(), getHeight(),
					Color.GRAY, Color.GRAY, Shader.TileMode.CLAMP);
			mPaint.setShader(mLinearGradient);
			invalidate();
		} else {
			hasBackgroundColor = false;
		}
		drawableStateListDrawable.addState(new int[] {}, gradientDrawable);

		// setBackground exists from API 16 onward; older devices get the same drawable through
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			setBackgroundDrawable(drawableStateListDrawable);
		} else {
			setBackground(drawableStateListDrawable);
		}
	}

	@Override
	@SuppressLint("NewApi")
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Dispatch to super first so children and click handling see the event; its result is
		// returned unchanged, and the tinting below never consumes the event.
		boolean ret = super.dispatchTouchEvent(ev);
		if (isEnabled()){
			if (hasBackgroundColor) {
				switch (ev.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						// Pressing shows the overlay at alpha 100 out of 255.
						mPaint.setAlpha(100);
						invalidate();
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_HOVER_MOVE:
					case MotionEvent.ACTION_HOVER_EXIT:
						mPaint.setAlpha(0);
						invalidate();
						break;
				}
			}
		}

		// ACTION_MOVE is not listed, so dragging a finger keeps the highlight until up, cancel or
		// a hover event resets it.
		if (isEnabled()) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (textView != null) textView.setTextColor(highlightColor);
				if (icon != null) icon.setColorFilter(highlightColor);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_HOVER_MOVE:
			case MotionEvent.ACTION_HOVER_EXIT:
				if (textView != null) textView.setTextColor(textColor);
				if (icon != null) icon.setColorFilter(clearColor);
				break;
			}
		}
		return ret;
	}

	public TextWatcher getTextWatcher() {
		return textWatcher;
	}

	/**
	 * The overlay is painted after super.onDraw, on top of the background, with the alpha the
	 * touch handler last set.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!hasPressed && hasBackgroundColor) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
		}
	}

	/**
	 * The cast holds as long as the background set by setupBackground has not been replaced.
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			// Only the color of the rounded, bordered background drawable changes, so its corners
			// and border stay, also when the view is deselected.
			((GradientDrawable) getBackground().getCurrent()).setColor(selectedColor);
		} else {
			((GradientDrawable) getBackground().getCurrent()).setColor(backgroundColor);
		}
	}

	/**
	 * The string is resolved first so that initText sees non-null text and can create the label if
	 * it does not exist yet.
	 */
	public void setText(int resId) {
		text = context.getResources().getString(resId);
        initText();
		textView.setText(resId);
	}

	public void setText(String text) {
		this.text = text;
        initText();
		textView.setText(text);
	}

	/**
	 * Reads from the label view rather than the text field, so it returns whatever the TextView
	 * currently shows.
	 */
	public String getText() {
		return textView.getText().toString();
	}

	/**
	 * The watcher is only stored here and handed back by getTextWatcher; the shown code does not
	 * attach it to the label.
	 */
	public void setTextWatcher(TextWatcher textWatcher) {
		this.textWatcher = textWatcher;
	}

    /**
     * GONE removes the icon from the row's layout, so its width and margins stop taking space and
     * the text shifts over.
     */
    public void hideIcon(){
        this.icon.setVisibility(View.GONE);
    }
}
