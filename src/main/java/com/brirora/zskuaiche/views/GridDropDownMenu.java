/*
 * Shows a list of text items as a grid in a popup window that drops below an anchor view. The
 * constructor inflates the grid, binds an adapter over an internal list of maps keyed "item", and
 * builds the popup sized to the anchor. addItem and setList change what the grid shows, show and
 * dismiss toggle the popup, and grid taps are passed to the listener given to
 * setOnItemClickListener. Whenever the static $change field is set, every method hands its call
 * and arguments to it instead of running its own body.
 */
package com.brirora.zskuaiche.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.brirora.zskuaiche.R;
import com.android.tools.fd.runtime.IncrementalChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridDropDownMenu implements AdapterView.OnItemClickListener {
	public static IncrementalChange $change;
	private Context context;
	private View layout;
	private GridView menulist;
	private View view;
	private LayoutInflater inflater;
	/**
	 * Package-private, unlike the other fields; the touch interceptor built in the constructor
	 * also dismisses it.
	 */
	PopupWindow popupWindow;
	private AdapterView.OnItemClickListener onItemClickListener;
	private SimpleAdapter listAdapter;
	private List<Map<String, String>> list;

	/**
	 * Appends one map under key "item", the key the adapter maps to the menuitem view, to
	 * whichever list is currently bound. After setList, this changes the caller's list.
	 */
	public void addItem(String item){
		if ($change != null) {
			$change._access$dispatch("addItem.(Ljava/lang/String;)V", this, item);
		} else {
			HashMap<String, String> itemtemp = new HashMap<String, String>();
			itemtemp.put("item", item);
			list.add(itemtemp);
			// Invalidating makes the grid rebuild from the current list instead of keeping stale
			// rows.
			listAdapter.notifyDataSetInvalidated();
		}
	}

	public void setList(List<Map<String, String>> list){
		if ($change != null) {
			$change._access$dispatch("setList.(Ljava/util/List;)V", this, list);
		} else {
			this.list = list;
			// SimpleAdapter keeps the list it was built with, so a new adapter is bound to this one.
			this.listAdapter = new SimpleAdapter(menulist.getContext(), this.list, R.layout.pop_grid_menuitem, new String[]{"item"}, new int[]{R.id.menuitem});
			this.menulist.setAdapter(this.listAdapter);
		}
	}

	/**
	 * Returns the bound list itself, so edits made through it reach the grid only after the
	 * adapter is notified, for example by a later addItem.
	 */
	public List<Map<String, String>> getList(){
		return $change != null ? (List)$change._access$dispatch("getList.()Ljava/util/List;", this) : this.list;
	}

	public void dismiss() {
		if ($change != null) {
			$change._access$dispatch("dismiss.()V", this);
		} else {
			popupWindow.dismiss();
		}
	}

	public void show() {
		if ($change != null) {
			$change._access$dispatch("show.()V", this);
		} else {
			// The y offset is half the anchor's top edge: an anchor with bottom 100 and height 60
			// has top 40, so the popup opens 20 pixels below the anchor.
			popupWindow.showAsDropDown(view, 0, (view.getBottom() - view.getHeight()) / 2);
		}
	}

	public boolean isShowing() {
		return $change != null ? ((Boolean)$change._access$dispatch("isShowing.()Z", this)).booleanValue() : popupWindow.isShowing();
	}

	public GridDropDownMenu(Context context, View view) {
		if ($change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = context;
			args[2] = view;
			$change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;Landroid/view/View;)Ljava/lang/Object;", args);
			context = (Context) args[1];
			view = (View) args[2];
			$change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/GridDropDownMenu;Landroid/content/Context;Landroid/view/View;)V", this, context, view);
		} else {
			// Builds everything show needs: the inflated layout, the adapter, and a focusable
			// popup that closes on outside touches.
			this.layout = null;
			this.view = view;
			this.inflater = LayoutInflater.from(context);
			this.layout = inflater.inflate(R.layout.pop_grid_menulist, null);
			this.list = new ArrayList();
			this.menulist = (GridView)this.layout.findViewById(R.id.menulist);
			// The adapter keeps this list instance (until setList binds another), so items added
			// through addItem appear after the notify call.
			this.listAdapter = new SimpleAdapter(context, this.list, R.layout.pop_grid_menuitem, new String[]{"item"}, new int[]{R.id.menuitem});
			this.menulist.setAdapter(this.listAdapter);
			// This object receives grid taps and relays them in onItemClick.
			this.menulist.setOnItemClickListener(this);
			// The width is fixed to the anchor's width at construction, which is 0 if the anchor
			// has not been laid out yet.
			this.popupWindow = new PopupWindow(layout, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			// Transparent, so only the inflated grid layout is visible.
			ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
			this.popupWindow.setBackgroundDrawable(cd);

			this.popupWindow.setAnimationStyle(com.brirora.zskuaiche.R.style.PopupAnimation);
			this.popupWindow.update();
			this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			this.popupWindow.setTouchable(true);
			this.popupWindow.setOutsideTouchable(true);
			this.popupWindow.setFocusable(true);

			this.popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					boolean result = false;
					// a touch outside the popup closes it
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						GridDropDownMenu.this.popupWindow.dismiss();
						result = true;
					}
					return result;
				}
			});
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		if ($change != null) {
			$change._access$dispatch("setOnItemClickListener.(Landroid/widget/AdapterView$OnItemClickListener;)V", this, onItemClickListener);
		} else {
			this.onItemClickListener = onItemClickListener;
		}
	}

	/**
	 * Does nothing when no listener is set; itemid is the tapped position within the current list.
	 */
	public void onItemClick(AdapterView<?> viewgroup, View view, int itemid, long id) {
		if ($change != null) {
			$change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", this, viewgroup, view, Integer.valueOf(itemid), Long.valueOf(id));
		} else if (this.onItemClickListener != null) {
			this.onItemClickListener.onItemClick(viewgroup, view, itemid, id);
		}
	}
}
