/*
 * Shows a drop-down popup under an anchor view, listing strings that the user can click. setUp
 * inflates the popup layout, binds a SimpleAdapter that shows each entry's "item" value in the
 * menu item view, and configures the PopupWindow. addItem or setList fill the shared list, show
 * and dismiss toggle the popup, and list clicks pass through onItemClick to the listener given to
 * setOnItemClickListener. The constructor and each public method first check the static $change
 * hook, and when it is set they dispatch to it and skip their own body.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.brirora.zskuaiche.R;
import com.android.tools.fd.runtime.IncrementalChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDropDownMenu implements AdapterView.OnItemClickListener {

    // Instant Run hook: when set, calls are redirected to the patched implementation
    public static IncrementalChange $change;
    private Context context;
    private View view;
    PopupWindow popupWindow;
    private View layout;

    private LayoutInflater inflater;

    /**
     * Each entry is a map whose "item" value is the shown text; the adapter reads this same list
     * object.
     */
    private List<Map<String, String>> list;

    private ListView menulist;
    private SimpleAdapter listAdapter;

    /**
     * Stays null until setOnItemClickListener is called, and while null, clicks on items are
     * dropped.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * With the hook unset this only calls setUp. With it set, the first dispatch may replace
     * context and view through the args array, and the second dispatch runs instead of setUp, so
     * the fields are not built here.
     */
    public ListDropDownMenu(Context context, View view) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = context;
            args[2] = view;
            change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;Landroid/view/View;)Ljava/lang/Object;", args);
            context = (Context) args[1];
            view = (View) args[2];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/ListDropDownMenu;Landroid/content/Context;Landroid/view/View;)V", new Object[]{this, context, view});
        } else {
            setUp(context, view);
        }
    }

    private void setUp(Context context, View view) {
        this.layout = null;
        this.view = view;

        this.inflater = LayoutInflater.from(context);
        // Inflated with no parent, because the PopupWindow created below becomes its container.
        this.layout = this.inflater.inflate(R.layout.pop_list_menulist, null);

        this.list = new ArrayList<>();

        this.menulist = (ListView) this.layout.findViewById(R.id.menulist);
        this.listAdapter = new SimpleAdapter(
            context,
            this.list,
            R.layout.pop_list_menuitem,
            new String[]{"item"},
            new int[]{R.id.menuitem});
        this.menulist.setAdapter(this.listAdapter);
        this.menulist.setOnItemClickListener(this);

        // The width is read once from the anchor here, so later size changes of the anchor do not
        // resize the popup; the height follows the list content.
        this.popupWindow = new PopupWindow(this.layout, this.view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        this.popupWindow.setBackgroundDrawable(cd);
        this.popupWindow.setAnimationStyle(R.style.PopupAnimation);
        this.popupWindow.update();
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);

        // Dismiss the popup when the user touches outside of it
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                // Returning false for every other event lets touches reach the ListView, so item
                // clicks still work.
                return false;
            }
        });
    }

    public void addItem(String item) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("addItem.(Ljava/lang/String;)V", new Object[]{this, item});
            return;
        }
        Map<String, String> temp = new HashMap<>();
        temp.put("item", item);
        this.list.add(temp);
        // The adapter holds this.list itself, so the added map shows up once the adapter is told
        // its data changed.
        this.listAdapter.notifyDataSetInvalidated();
    }

    public void setList(List<Map<String, String>> list) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setList.(Ljava/util/List;)V", new Object[]{this, list});
            return;
        }
        // The caller's list is kept by reference, so later addItem calls add to that same list.
        this.list = list;
        // SimpleAdapter keeps the list it was built with, so a new adapter is bound to this one.
        this.listAdapter = new SimpleAdapter(this.menulist.getContext(), this.list, R.layout.pop_list_menuitem, new String[]{"item"}, new int[]{R.id.menuitem});
        this.menulist.setAdapter(this.listAdapter);
    }

    public List<Map<String, String>> getList() {
        IncrementalChange change = $change;
        if (change != null)
            return (List) change._access$dispatch("getList.()Ljava/util/List;", new Object[]{this});
        // Returns the live list, not a copy; direct edits by a caller appear only after setList or
        // addItem makes the adapter refresh.
        return this.list;
    }

    public void dismiss() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("dismiss.()V", new Object[]{this});
            return;
        }
        this.popupWindow.dismiss();
    }

    public void show() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("show.()V", new Object[]{this});
            return;
        }
        // getBottom minus getHeight is the anchor's top, so the popup drops by half that top; for
        // example, bottom 300 and height 100 give top 200 and an offset of 100 pixels.
        this.popupWindow.showAsDropDown(this.view, 0, (this.view.getBottom() - this.view.getHeight()) / 2);
    }

    public boolean isShowing() {
        IncrementalChange change = $change;
        if (change != null)
            return ((Boolean) change._access$dispatch("isShowing.()Z", new Object[]{this})).booleanValue();
        return this.popupWindow.isShowing();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setOnItemClickListener.(Landroid/widget/AdapterView$OnItemClickListener;)V", new Object[]{this, listener});
            return;
        }
        this.onItemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id)});
            return;
        }
        if (this.onItemClickListener != null) {
            // The position is passed through unchanged, so it indexes the entry in the list
            // returned by getList.
            this.onItemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
