/*
 * A vertical LinearLayout that stacks a header, the scrollable view built by the subclass and a
 * footer; the header and footer start zero-high and hidden. dispatchTouchEvent watches each
 * gesture. Once the finger moves past the touch slop toward an edge the view can no longer scroll
 * to, the gesture belongs to this layout and the matching header or footer grows with the drag.
 * Releasing past refreshDistance calls startRefreshing, which sets refreshing and notifies the
 * OnRefreshListener2. Until onRefreshComplete is called, touches go straight to the children and
 * no new pull starts. For an AbsListView, a scroll listener also reports when the last item comes
 * into view.
 */
package com.brirora.zskuaiche.views.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirora.zskuaiche.R;

/**
 * 下拉刷新 / 上拉加载的容器：上面一个头部，中间是可刷新的 View，下面一个底部。
 * Dragging down while the view is at its top, or up while its last item is visible, by more than
 * the refresh distance and letting go starts a refresh and calls the OnRefreshListener2.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The finger's travel is divided by this, so the header grows at half speed: a 120 px drag
     * shows a 60 px header.
     */
    private static final float FRICTION = 2.0f;
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private T refreshableView;
    private LinearLayout header, footer;
    private TextView headerText, footerText;
    private ProgressBar headerProgress, footerProgress;

    private boolean refreshing;
    /**
     * Holds PULL_NONE until one move of the current gesture picks a direction; after that it stays
     * fixed until the finger lifts or the gesture is cancelled.
     */
    private int pull = PULL_NONE;
    private float downY;
    private int touchSlop;
    /**
     * In pixels: 50 dp, so 100 px at density 2. Because of FRICTION, the finger must travel 200 px
     * to reach it.
     */
    private int refreshDistance;
    /**
     * Remembers the last state so the listener fires only when the last item goes from hidden to
     * visible, not on every scroll while it stays visible.
     */
    private boolean lastItemVisible;

    private OnRefreshListener2<T> onRefreshListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Must be set before initLoadingLayout runs, because the text padding there is derived
        // from it.
        refreshDistance = (int) (50 * context.getResources().getDisplayMetrics().density);

        header = new LinearLayout(context);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        initLoadingLayout(header, headerProgress, headerText);
        // Zero height hides the header until showLoadingLayout gives it a height.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // Runs inside this constructor, before any subclass field initialisers. The
        // implementations here use only their arguments.
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setVisibility(VISIBLE);
        // Weight 1 gives the view all the height the header and footer leave free.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footer = new LinearLayout(context);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        initLoadingLayout(footer, footerProgress, footerText);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        if (refreshableView instanceof AbsListView) {
            ((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // True when the visible rows reach the end: first 8 plus 5 visible with 13 in
                    // total gives 13 >= 13. An empty adapter never counts as visible.
                    boolean visible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                    if (visible && !lastItemVisible && onLastItemVisibleListener != null) {
                        onLastItemVisibleListener.onLastItemVisible();
                    }
                    // Updated after the check so that the callback depends on the previous state.
                    lastItemVisible = visible;
                }
            });
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Leaves the layout GONE and its spinner GONE. Only startRefreshing shows the spinner, so a
     * drag shows just the text.
     */
    private void initLoadingLayout(LinearLayout layout, ProgressBar progress, TextView text) {
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setVisibility(GONE);
        progress.setVisibility(GONE);
        layout.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A fifth of refreshDistance, which is 10 dp, separates the text from the spinner.
        text.setPadding(refreshDistance / 5, 0, 0, 0);
        layout.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    /** Shows the header as refreshing and calls onPullDownToRefresh. */
    public void headerBeginRefreshing() {
        headerBeginRefreshing(refreshDistance);
    }

    /** Same, with the header shown topOffset px high. */
    public void headerBeginRefreshing(int topOffset) {
        startRefreshing(PULL_DOWN, topOffset);
    }

    /** Hides the header and footer; pulls start refreshes again. */
    public void onRefreshComplete() {
        // Also runs when a pull ends short of the distance or is cancelled. It resets both
        // layouts, whichever one was in use.
        refreshing = false;
        pull = PULL_NONE;
        showLoadingLayout(header, 0);
        showLoadingLayout(footer, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a refresh runs, pulls are not detected and the shown header or footer keeps its
        // height.
        if (refreshing) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pull == PULL_NONE) {
                    // canScrollVertically(-1) is false when the view is at its top, so a downward
                    // drag there becomes a pull. The next check does the same at the bottom for an
                    // upward drag.
                    if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
                        pull = PULL_DOWN;
                    } else if (dy < -touchSlop && !refreshableView.canScrollVertically(1)) {
                        pull = PULL_UP;
                    }
                    if (pull != PULL_NONE) {
                        // The children lose this gesture: the list must not scroll or click.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != PULL_NONE) {
                    // Recomputed on every move from the ACTION_DOWN point, so dragging back
                    // shrinks the layout again.
                    int distance = (int) (Math.abs(dy) / FRICTION);
                    boolean down = pull == PULL_DOWN;
                    TextView text = down ? headerText : footerText;
                    if (distance >= refreshDistance) {
                        text.setText(down ? R.string.ptr_release_down : R.string.ptr_release_up);
                    } else {
                        text.setText(down ? R.string.ptr_pull_down : R.string.ptr_pull_up);
                    }
                    showLoadingLayout(down ? header : footer, distance);
                    // Consuming the move keeps it from the children while the pull lasts.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != PULL_NONE) {
                    // The direction is kept because pull is reset before startRefreshing needs it.
                    int was = pull;
                    int distance = (int) (Math.abs(ev.getY() - downY) / FRICTION);
                    pull = PULL_NONE;
                    // A cancelled gesture never refreshes, however far it went.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= refreshDistance) {
                        // The layout snaps to refreshDistance rather than to the released drag
                        // height.
                        startRefreshing(was, refreshDistance);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefreshing(int direction, int height) {
        // Set before the listener is called, so touches during the callback already bypass pull
        // detection.
        refreshing = true;
        if (direction == PULL_DOWN) {
            headerText.setText(R.string.ptr_refreshing);
            headerProgress.setVisibility(VISIBLE);
            showLoadingLayout(header, height);
            if (onRefreshListener != null) {
                onRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            footerText.setText(R.string.ptr_loading);
            footerProgress.setVisibility(VISIBLE);
            showLoadingLayout(footer, height);
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void showLoadingLayout(LinearLayout layout, int height) {
        LayoutParams params = (LayoutParams) layout.getLayoutParams();
        params.height = height;
        layout.setLayoutParams(params);
        // The spinner is hidden only when collapsing. A layout given a height keeps whatever
        // spinner state it had.
        layout.setVisibility(height > 0 ? VISIBLE : GONE);
        if (height == 0) {
            (layout == header ? headerProgress : footerProgress).setVisibility(GONE);
        }
    }

    /**
     * Only one of its methods is called per refresh, chosen by the pull direction.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
