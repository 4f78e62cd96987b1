/*
 * Draws a vertical picker that shows the current item in black with its label, plus two neighbours
 * on each side in grey, between two divider lines. The adapter supplies the count and text;
 * currentItem is an index into it, wrapped in cyclic mode and clamped otherwise. Vertical drags
 * move the current item one step per item height, and every real change notifies the changing
 * listeners in the order they were added.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项和上下各两项，上下拖动换项。
 */
public class WheelView extends View {

    /**
     * An odd count, so the current item sits in the middle with two rows above and two below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Drag distance not yet turned into item steps.
     */
    private float dragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        // Item height and measured width follow the text size, so layout is redone.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** A current item past the new end moves to the last item. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter != null ? adapter.getItemsCount() : 0;
        // Clamps without notifying listeners: a current index of 30 with a new 28-item adapter
        // becomes 27, and an empty or null adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter != null ? adapter.getItemsCount() : 0;
        // Ignored when there are no items, so the index stays as it was.
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways; with 12 items, -1 becomes 11 and 12 becomes 0.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Listeners run only on a real change, after currentItem holds the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        // Row height is 1.6 times the font spacing.
        return (int) (paint.getFontSpacing() * 1.6f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for four digits plus the label, plus padding.
        int width = (int) paint.measureText("0000" + (label != null ? label : "")) + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by one item height shows the item before.
                while (Math.abs(dragged) >= itemHeight) {
                    // Loops so a fast move can cross several items; with an item height of 40, a
                    // drag of +95 steps back twice and keeps 15.
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * itemHeight;
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Leftover distance is dropped when the finger lifts, so it never carries into the
                // next drag.
                dragged = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Shifts the baseline so the text is vertically centred on each row's centre.
        float baseline = -(paint.descent() + paint.ascent()) / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0) {
                paint.setColor(Color.BLACK);
                if (label != null) {
                    text = text + label;
                }
            } else {
                paint.setColor(Color.GRAY);
            }
            canvas.drawText(text, centerX, centerY + i * itemHeight + baseline, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The divider lines bracket the centre row, half an item height above and below the
        // centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }
}
