/*
 * Adapts a list of SelectGridViewItem entries into grid cells, each showing one FancyButton, and
 * shows at most one button as selected. getView inflates or reuses a cell, stores the row position
 * in the button's tag and registers the adapter itself as the button's click listener. onClick
 * reads that tag back, moves the selection flag on the list items, records curPosition, refreshes
 * the grid through notifyDataSetChanged and then reports the position to an optional OnItemClick
 * callback. Every public method first reads the static $change field and, when it is set, forwards
 * the call to the IncrementalChange object through _access$dispatch instead of running its own
 * body.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

/**
 * Acts as the click listener for every cell button, so a single onClick handles all positions and
 * tells them apart by the Integer tag that initsetView puts on each button.
 */
public class SelectGridViewAdapter extends BaseAdapter implements View.OnClickListener{
    // Set by the Instant Run runtime when a patched version of this class is loaded
    public static IncrementalChange $change;


    /**
     * Created once from the context in the constructor and reused to inflate every new cell.
     */
    private LayoutInflater mInflater;

    /**
     * Held by reference. getCount, getItem and isEmpty treat null as empty, while initsetView and
     * onClick index it directly, so positions reaching them must be in range.
     */
    private List<SelectGridViewItem> list;

    private int textSize;

    /**
     * Index of the selected row, or -1 when none is selected; it starts at -1 and only onClick
     * changes it.
     */
    private int curPosition;

    private String textName;

    private Context context;

    /**
     * Receives curPosition after each click that onClick handles.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * Optional; onClick skips the callback while this is null.
     */
    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick(){
        IncrementalChange change = $change;
        return (change != null)?(OnItemClick)change._access$dispatch("getOnItemClick.()Lcom/brirora/zskuaiche/views/adapters/SelectGridViewAdapter$OnItemClick;",this):onItemClick;


    }
    public void setOnItemClick(OnItemClick onItemClick){
        IncrementalChange change= $change;
        if (change != null){
            // In this branch the field is not assigned here; the call is handed to the dispatcher
            // with the new listener.
            change._access$dispatch("setOnItemClick.(Lcom/brirora/zskuaiche/views/adapters/SelectGridViewAdapter$OnItemClick;)V",new Object[]{this,onItemClick});
        }else {
            this.onItemClick=onItemClick;
        }


    }
    /**
     * Stores the context and list and builds the inflater; when $change is set, it dispatches in
     * two steps instead of running that setup.
     */
    public SelectGridViewAdapter(Context context, List<SelectGridViewItem> list){
        IncrementalChange change=$change;
        if (change != null){
            // the patched class may replace the constructor arguments before the body runs
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = context;
            args[2] = list;
            // The args array is passed by reference, and slots 1 and 2 are read back afterwards as
            // the context and list, so values written there by the dispatch replace the caller's
            // arguments.
            change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;Ljava/util/List;)Ljava/lang/Object;", args);
            context = (Context) args[1];
            list = (List<SelectGridViewItem>) args[2];
            // The second dispatch receives the arguments as read back above and runs the body on
            // this instance.
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SelectGridViewAdapter;Landroid/content/Context;Ljava/util/List;)V",new Object[]{this,context,list});

        } else{
            // -1 means no cell starts selected, so initsetView marks nothing selected until the
            // first click.
            this.curPosition = -1;
            this.context=context;
            this.mInflater=LayoutInflater.from(this.context);
            this.list=list;
        }



    }

    public int getCount() {
        IncrementalChange change = $change;
        // A null list counts as zero cells, so the grid shows nothing instead of failing.
        return (change != null)?((Number)change._access$dispatch("getCount.()I", new Object[] { this })).intValue():(this.list == null) ? 0 : this.list.size();

    }

    public Object getItem(int position)
    {
        IncrementalChange change = $change;
        // Returns null for a null list; otherwise List.get throws for a position outside the list.
        return (change != null)?change._access$dispatch("getItem.(I)Ljava/lang/Object;", new Object[] { this, Integer.valueOf(position) }):(this.list == null) ? null : this.list.get(position);
    }

    public long getItemId(int position)
    {
        IncrementalChange change = $change;
        // Uses the position as the id; hasStableIds reports false, so ids are not expected to
        // follow items when the list changes.
        return (change != null)?((Number)change._access$dispatch("getItemId.(I)J", new Object[] { this, Integer.valueOf(position) })).longValue() : position;


    }

    public boolean hasStableIds() {
        IncrementalChange change = $change;
        return (change != null) ? ((Boolean) change._access$dispatch("hasStableIds.()Z", new Object[]{this})).booleanValue() : false;
    }

    public View getView(final int position, View convertView, ViewGroup parent){
        IncrementalChange change = $change;
        // Delegates to initsetView; the parent is not passed on because new cells are inflated
        // with a null root.
        return (change != null)?(View) change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;",new Object[]{this,Integer.valueOf(position),convertView,parent}):initsetView(position,convertView);
    }

    private View initsetView(int position, View convertView) {
        SelectGridViewAdapter.ViewHolder holder = null;
        if (convertView == null) {
            // With a null root, the layout parameters of the item layout's root are not applied
            // from the grid parent.
            convertView = this.mInflater.inflate(R.layout.item_select_grid_view, null);
            holder = new SelectGridViewAdapter.ViewHolder();
            holder.name = ((FancyButton) convertView.findViewById(R.id.name));
            // The holder rides in the cell's tag, so a recycled convertView yields its button
            // without another findViewById.
            convertView.setTag(holder);
        } else
            holder = (SelectGridViewAdapter.ViewHolder) convertView.getTag();

        // Indexed directly, so the list must be non-null and the position in range whenever the
        // grid binds a cell.
        SelectGridViewItem item = this.list.get(position);

        holder.name.setText(item.getName());
        // Listener and tag are set on every bind because a recycled cell may have shown another
        // row; for example a button first bound at position 2 and reused for position 5 gets tag
        // 5, so onClick then reports 5.
        holder.name.setOnClickListener(this);
        holder.name.setTag(Integer.valueOf(position));
        // Cleared first because a recycled button may still carry the selected state of its
        // previous row; only the cell whose position equals curPosition is then set selected.
        holder.name.setSelected(false);
        if (this.curPosition == position) {
            holder.name.setSelected(true);
        }
        return convertView;
    }

    public int getItemViewType(int position){
        IncrementalChange change = $change;
        return (change != null)?((Number)change._access$dispatch("getItemViewType.(I)I", new Object[] { this, Integer.valueOf(position) })).intValue():1;
    }

    public int getViewTypeCount()
    {
        IncrementalChange change = $change;
        // One cell layout is used, so a single view type is reported.
        return (change != null)?((Number)change._access$dispatch("getViewTypeCount.()I", new Object[] { this })).intValue():1;
    }

    public boolean isEmpty()
    {
        boolean empty;
        IncrementalChange change = $change;
        if (change != null) {
            empty = (Boolean)change._access$dispatch("isEmpty.()Z", new Object[] { this});
        }else {
            // Null and empty lists both count as empty.
            empty = (this.list == null) || (this.list.isEmpty());
        }
        return empty;
    }

    /**
     * Caches the button found in a cell so later binds of the same cell can reuse it.
     */
    private static class ViewHolder {
        public static IncrementalChange $change;

        public FancyButton name;

        private ViewHolder() {
            init$0();
        }

        /**
         * Builds a holder from a signature array, handing it to init$2, which decides what setup
         * runs.
         */
        ViewHolder(Object[] args, InstantReloadException e) {
            init$2(args, e);
        }

        /**
         * Calls the Object implementation selected by the hash of the name string s, unboxing
         * arguments from args, boxing primitive results and returning null for void methods; a
         * hash with no case throws InstantReloadException.
         */
        public static Object access$super(ViewHolder holder, String s, Object... args) {
            try {
                Object result;
                switch (s.hashCode()) {
                    case -2128160755:
                        result = holder.super$toString();
                        break;
                    case -1600833221:
                        holder.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        holder.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        holder.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        holder.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        holder.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = holder.super$getClass();
                        break;
                    case 244142972:
                        holder.super$wait();
                        result = null;
                        break;
                    case 1403628309:
                        result = new Integer(holder.super$hashCode());
                        break;
                    case 1814730534:
                        result = new Boolean(holder.super$equals(args[0]));
                        break;
                    case 2025021518:
                        result = holder.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/adapters/SelectGridViewAdapter$ViewHolder" }));
                }
                return result;
            } catch (Throwable t) {
                throw rethrow$(t);
            }
        }

        private void init$0() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] args = new Object[1];
                args[0] = args;
                // When $change is set, the dispatch result is used as an args array whose first
                // slot must be a signature string, which init$2 switches on.
                init$2((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
                change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SelectGridViewAdapter$ViewHolder;)V", new Object[] { this });
            }
        }

        private void init$2(Object[] args, InstantReloadException e) {
            try {
                String signature = (String) args[0];
                // Chooses by the hash of the signature: one case does nothing, two others run
                // init$0, and any other hash throws InstantReloadException.
                switch (signature.hashCode()) {
                    case -1968665286:
                        break;
                    case -750811746:
                    case -345081150:
                        init$0();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/adapters/SelectGridViewAdapter$ViewHolder" }));
                }
            } catch (Throwable t) {
                throw rethrow$(t);
            }
        }

        // rethrows any throwable without having to declare it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast lets a checked Throwable leave a method that declares none; the
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) thrown;
        }

        /**
         * The super$ methods expose Object's own implementations so access$super can reach them
         * through a name string.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null)
        {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            // The tag was set in initsetView to the bound position. A null tag skips both
            // selection branches, yet the callback below still runs with the unchanged
            // curPosition.
            Integer position = (Integer) v.getTag();
            if(position != null && !position.equals(curPosition)){
                // Skipped while curPosition is -1, since no item was selected yet; for example
                // clicking 3 and then 5 clears item 3's flag, sets curPosition to 5 and flags item
                // 5.
                if (curPosition >= 0) {
                    list.get(curPosition).setIsSelected(false);
                }
                curPosition = position;
                list.get(position).setIsSelected(true);
                // Triggers a rebind, so initsetView moves the selected state from the old button
                // to the new one.
                notifyDataSetChanged(); //注意更新

            }else if(position != null && position.equals(curPosition)){
                // Clicking the cell that is already selected clears and then sets the same item's
                // flag, so it stays selected, and the grid is still refreshed.
                list.get(curPosition).setIsSelected(false);
                curPosition = position;
                list.get(position).setIsSelected(true);
                notifyDataSetChanged(); //注意更新

            }
            // Runs after the selection update; after a click on a tagged button it receives the
            // clicked position.
            if(onItemClick!=null){
                onItemClick.onItemClick(curPosition);
            }
        }
    }

    public int getCurPosition() {
        IncrementalChange change = $change;
        // Returns -1 until the first click selects a cell.
        return (change != null) ? ((Number) change._access$dispatch("getCurPosition.()I", new Object[] { this})).intValue() : this.curPosition;
    }


    /**
     * Builds an instance from a signature array: one signature hash leaves every field at its
     * default, so curPosition is 0 rather than -1, another performs the same setup as the public
     * constructor from args[1] and args[2], and any other hash throws InstantReloadException.
     */
    SelectGridViewAdapter(Object[] args, InstantReloadException e)
    {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode())
            {
                case -1811565958:
                    break;
                case 1636917300:
                    this.curPosition = -1;
                    this.context = (Context) args[1];
                    this.mInflater = LayoutInflater.from(this.context);
                    this.list = (List<SelectGridViewItem>) args[2];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/brirora/zskuaiche/views/adapters/SelectGridViewAdapter" }));
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // lets a patched class call the superclass implementations of this adapter
    public static Object access$super(SelectGridViewAdapter adapter, String s, Object... args) {
        // Maps the hash of s to one BaseAdapter or Object method, unboxing arguments from args,
        // boxing primitive results and returning null for void methods; an unknown hash throws
        // InstantReloadException.
        try {
            Object result;
            switch (s.hashCode()) {
                case -2137586239:
                    adapter.super$notifyDataSetInvalidated();
                    result = null;
                    break;
                case -2128160755:
                    result = adapter.super$toString();
                    break;
                case -2028681463:
                    result = new Boolean(adapter.super$isEnabled(((Number) args[0]).intValue()));
                    break;
                case -1600833221:
                    adapter.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1593347805:
                    result = adapter.super$getDropDownView(((Number) args[0]).intValue(), (View) args[1], (ViewGroup) args[2]);
                    break;
                case -1554832987:
                    adapter.super$finalize();
                    result = null;
                    break;
                case -1427277676:
                    result = new Integer(adapter.super$getViewTypeCount());
                    break;
                case -1166127280:
                    adapter.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    adapter.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    adapter.super$notifyAll();
                    result = null;
                    break;
                case -286677780:
                    adapter.super$notifyDataSetChanged();
                    result = null;
                    break;
                case -242754226:
                    result = new Boolean(adapter.super$isEmpty());
                    break;
                case 201261558:
                    result = adapter.super$getClass();
                    break;
                case 244142972:
                    adapter.super$wait();
                    result = null;
                    break;
                case 892414734:
                    result = new Boolean(adapter.super$hasStableIds());
                    break;
                case 1403628309:
                    result = new Integer(adapter.super$hashCode());
                    break;
                case 1553707065:
                    result = new Boolean(adapter.super$areAllItemsEnabled());
                    break;
                case 1668291879:
                    adapter.super$registerDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1707705895:
                    result = new Integer(adapter.super$getItemViewType(((Number) args[0]).intValue()));
                    break;
                case 1725662510:
                    adapter.super$unregisterDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1814730534:
                    result = new Boolean(adapter.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = adapter.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { s, Integer.valueOf(s.hashCode()), "com/brirora/zskuaiche/views/adapters/SelectGridViewAdapter" }));
            }
            return result;
        } catch (Throwable t) {
            // Any Throwable, including the InstantReloadException thrown above, leaves through
            // rethrow$ without being wrapped.
            throw rethrow$(t);
        }
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method calls the BaseAdapter or Object implementation directly, bypassing this
     * class's own overrides such as getViewTypeCount, hasStableIds and isEmpty.
     */
    private void super$notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    private String super$toString() {
        return super.toString();
    }

    private boolean super$isEnabled(int position) {
        return super.isEnabled(position);
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private View super$getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private int super$getViewTypeCount() {
        return super.getViewTypeCount();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$notifyDataSetChanged() {
        // Reaches BaseAdapter's notifyDataSetChanged, the same implementation onClick relies on to
        // refresh the grid, since this class does not override it.
        super.notifyDataSetChanged();
    }

    private boolean super$isEmpty() {
        return super.isEmpty();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$hasStableIds() {
        return super.hasStableIds();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    /**
     * Registration goes straight to BaseAdapter, which keeps the observers that
     * notifyDataSetChanged and notifyDataSetInvalidated inform.
     */
    private void super$registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    private int super$getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void super$unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
