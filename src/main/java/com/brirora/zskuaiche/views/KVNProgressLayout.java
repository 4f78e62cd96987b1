/*
 * Hosts the dialog's indicator: a CusImage and an indeterminate ProgressBar stacked in the centre.
 * The show methods choose which child is visible and which mode the CusImage draws. When the
 * CusImage arc fills, finalAnimation switches it to the tick and tells the FinalAnimationListener
 * half a second later.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * KVNProgress 对话框的主体：成功 / 失败图标、转圈、或由 cusview 画的进度。
 */
public class KVNProgressLayout extends FrameLayout {

    CusImage cusview;
    private ProgressBar spinner;
    private FinalAnimationListener finalAnimationListener;

    public KVNProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both children get the same 56 dp square, e.g. 168 px at density 3. The spinner is added
        // last, so it sits on top while both are visible.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        cusview = new CusImage(context, this);
        addView(cusview, new LayoutParams(size, size, Gravity.CENTER));
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void showSuccess() {
        spinner.setVisibility(GONE);
        cusview.setVisibility(VISIBLE);
        cusview.setMode(CusImage.MODE_SUCCESS);
    }

    public void showError() {
        spinner.setVisibility(GONE);
        cusview.setVisibility(VISIBLE);
        cusview.setMode(CusImage.MODE_ERROR);
    }

    public void showIndeterminate() {
        cusview.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);
    }

    public void showProgress() {
        spinner.setVisibility(GONE);
        cusview.setVisibility(VISIBLE);
        cusview.setMode(CusImage.MODE_PROGRESS);
    }

    public void setFinalAnimationListener(FinalAnimationListener finalAnimationListener) {
        this.finalAnimationListener = finalAnimationListener;
    }

    /** Called by cusview when the arc is full: show the tick, then tell the listener. */
    void finalAnimation() {
        cusview.setMode(CusImage.MODE_SUCCESS);
        // The listener is read when the delayed task runs, not when it is posted, so one set
        // during the 500 ms is still called; if none is set, nothing happens.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finalAnimationListener != null) {
                    finalAnimationListener.finalAnimationListener();
                }
            }
        }, 500);
    }

    public interface FinalAnimationListener {
        void finalAnimationListener();
    }
}
