/*
 * Provides a panel holding a title, a GridView of SelectGridViewItem entries backed by
 * SelectGridViewAdapter, and a confirm button. The panel starts hidden. show and dismiss animate
 * scaleY between 0 and 1 over 300 ms from the top edge, and the view becomes GONE when the dismiss
 * animation ends. A choice reaches OnConfirmListener in two ways: from the confirm button, using
 * the adapter's current position, or from the adapter's own item callback. Plain grid clicks are
 * passed to a separate OnItemClickListener. Each path dismisses the panel before calling its
 * listener.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.views.adapters.SelectGridViewAdapter;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectGridView extends RelativeLayout implements AdapterView.OnItemClickListener, View.OnClickListener, SelectGridViewAdapter.OnItemClick {

    private int clearColor = Color.parseColor("#00000000");
    private Context context;
    private SelectGridViewAdapter adapter;
    private View view;
    private GridView gridView;
    private LayoutInflater mInflater;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * The same list instance that the constructor hands to the adapter, so setList changes the
     * adapter's data in place.
     */
    private List<SelectGridViewItem> list;
    private OnConfirmListener onConfirmListener;
    private TextView title;
    private ObjectAnimator showAnimation;
    private ObjectAnimator dismissAnimation;
    private FancyButton confirmBtn;
    /**
     * Builds the whole panel and leaves it GONE, so nothing is visible until show is called.
     */
    public SelectGridView(Context context, AttributeSet attrs ) {
        super(context,attrs);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (view == null) {
            // Inflated with no root, so the layout params of the XML root are dropped; the params
            // set below give full width and wrap-content height instead.
            view = mInflater.inflate(R.layout.view_select_grid_view, null);
        }
        gridView = (GridView) view.findViewById(R.id.gridView);
        list = new ArrayList<SelectGridViewItem>();
        adapter = new SelectGridViewAdapter(context, list);
        adapter.setOnItemClick(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        setVisibility(GONE);
        title = (TextView) view.findViewById(R.id.title);
        view.setLayoutParams(layoutParams);
        addView(view);
        // A pivot at the top-left makes the scaleY animations unfold and fold from the top edge
        // rather than the middle.
        ViewHelper.setPivotX(this, 0);
        ViewHelper.setPivotY(this, 0);
        // Linear over 300 ms, so at 150 ms the panel is drawn at half its height (scaleY 0.5).
        showAnimation = ObjectAnimator.ofFloat(this, "scaleY", 0, 1);
        showAnimation.setDuration(300);
        showAnimation.setInterpolator(new LinearInterpolator());
        dismissAnimation = ObjectAnimator.ofFloat(this, "scaleY", 1, 0);
        // Only the end callback acts: it hides the panel after it has shrunk to scaleY 0.
        dismissAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnimation.setDuration(300);
        dismissAnimation.setInterpolator(new LinearInterpolator());

        confirmBtn = (FancyButton) view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
    }


    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated(){
        adapter.notifyDataSetInvalidated();
    }

    public SelectGridViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SelectGridViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnItemClick(this);
        gridView.setAdapter(adapter);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<SelectGridViewItem> getList() {
        return list;
    }

    /**
     * Copies items into the existing list without notifying the adapter, so call
     * notifyDataSetChanged afterwards. Passing getList() itself empties it, because clear runs
     * before addAll.
     */
    public void setList(List<SelectGridViewItem> list) {
        this.list.clear();
        this.list.addAll(list);
    }


    public void show() {
        // A dismiss still running is cancelled first, so its end listener cannot hide the panel
        // again right after it is shown.
        dismissAnimation.cancel();
        setVisibility(VISIBLE);
        showAnimation.start();
    }

    /**
     * Visibility changes only when the animation ends; calling this again restarts the shrink from
     * scaleY 1.
     */
    public void dismiss() {
        dismissAnimation.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (onItemClickListener != null) {
            dismiss();
            onItemClickListener.onItemClick(parent, view, position, id);
        }
    }

    public void setTitle(String title ){
        this.title.setText(title);
    }
    public void setTitle(int titleId){
        this.title.setText(titleId);
    }
    public CharSequence getTitle(){
        return title.getText();
    }

    /**
     * The confirm button always dismisses, even with no listener, then reports the adapter's
     * getCurPosition().
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (onConfirmListener!=null){
            onConfirmListener.onConfirm(this , adapter.getCurPosition());
        }
    }

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onItemClick(int position) {
        if (onConfirmListener!=null){
            dismiss();
            onConfirmListener.onConfirm(this , position);
        }
    }

    /**
     * Receives this panel as the view, with either a tapped position or the adapter's current
     * position.
     */
    public interface OnConfirmListener{
        public void onConfirm(View view , int position);
    }
}
