/*
 * Pages forward on a timer. startAutoScroll posts scrollTask on the Handler; the task moves one
 * page, wrapping to the first, then reposts itself every interval ms until stopAutoScroll removes
 * it.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，最后一页之后回到第一页。
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private boolean isAutoScroll;
    private Handler handler = new Handler();

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 pages, index 2 goes to (2 + 1) % 3 = 0. With 0 or 1 page nothing moves,
                // but the task still reposts.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Keeps a second copy of the task from being posted, which would halve the time between
        // page turns.
        if (isAutoScroll) {
            return;
        }
        isAutoScroll = true;
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }
}
