/*
 * Adapts a list of strings for an Android list widget, one row per string, shown in the name
 * TextView of an inflated row layout. Every overridden method, and the constructor, first reads
 * the static $change; when it is set, the call goes to its _access$dispatch with a method key and
 * the boxed arguments, and the local body is skipped. Otherwise counts, items and emptiness come
 * from the held list, with a null list treated as empty. getView reuses recycled rows through a
 * ViewHolder kept in each row's tag. access$super and the private super$ helpers give dispatched
 * code a way to reach BaseAdapter and Object behaviour on an instance.
 */
package com.brirora.zskuaiche.views.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class SelectCarTypeAndModelAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance; while null every method runs its own body, and
     * once set all overridden methods route through it.
     */
    public static com.android.tools.fd.runtime.IncrementalChange $change;

    /**
     * Built once in the constructor so getView does not obtain an inflater for each new row.
     */
    private LayoutInflater mInflater;
    /**
     * May be null: getCount, getItem and isEmpty treat null as empty, while getView indexes it
     * directly and depends on being asked only for positions below getCount.
     */
    private List<String> list = null;
    private Context context;

    public SelectCarTypeAndModelAdapter(Context context, List<String> list) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        // The constructor arguments pass through init$args first, and init$body then runs with
        // whatever values come back.
        if (change != null) {
            // The hot-swapped init$args may replace the constructor arguments in place.
            Object[] args = new Object[3];
            // Slot 0 holds the array itself, and slots 1 and 2 hold the two constructor arguments
            // in order.
            args[0] = args;
            args[1] = context;
            args[2] = list;
            change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;Ljava/util/List;)Ljava/lang/Object;", args);
            // The locals are read back after the dispatch because init$args may have overwritten
            // slots 1 and 2.
            context = (Context) args[1];
            list = (List<String>) args[2];
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter;Landroid/content/Context;Ljava/util/List;)V", new Object[]{this, context, list});
            // Returning here skips the field assignments below, so mInflater, context and list
            // keep their defaults unless init$body sets them.
            return;
        }

        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            // The dispatched result comes back boxed, so it is cast to Number and unboxed.
            return ((Number) change._access$dispatch("getCount.()I", new Object[]{this})).intValue();
        }
        // For example, a list of three names gives 3, and a null list gives 0.
        return (this.list != null ? this.list.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return change._access$dispatch("getItem.(I)Ljava/lang/Object;", new Object[]{this, new Integer(position)});
        }
        // A null list yields null, but an out-of-range position on a non-null list throws from
        // List.get.
        return (this.list != null ? this.list.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) change._access$dispatch("getItemId.(I)J", new Object[]{this, new Integer(position)})).longValue();
        }
        // The id is the position itself, so the row at position 2 has id 2.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Boolean) change._access$dispatch("hasStableIds.()Z", new Object[]{this})).booleanValue();
        }
        // Because ids are positions, they move with the rows rather than the items when the list
        // changes, which is why stable ids are reported as false.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return (View) change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", new Object[]{this, new Integer(position), convertView, parent});
        }

        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated, its TextView is
        // looked up once, and the holder is stored as the row's tag.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_select_car_type_and_model, null);
            // A null token selects the ViewHolder constructor that routes through initWithToken.
            holder = new ViewHolder(null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated, so
            // findViewById is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is always overwritten, so a recycled row shows the string for its new position
        // rather than its old one.
        String name = this.list.get(position);
        holder.name.setText(name);

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) change._access$dispatch("getItemViewType.(I)I", new Object[]{this, new Integer(position)})).intValue();
        }
        // The one type getViewTypeCount reports is type 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Number) change._access$dispatch("getViewTypeCount.()I", new Object[]{this})).intValue();
        }
        // With a single view type, any recycled row can be reused for any position.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;

        if (change != null) {
            return ((Boolean) change._access$dispatch("isEmpty.()Z", new Object[]{this})).booleanValue();
        }
        // A null list and an empty list both report empty.
        return (this.list == null) || (this.list.isEmpty());
    }

    // Lets hot-swapped code invoke superclass methods on the given adapter.
    public static Object access$super(SelectCarTypeAndModelAdapter adapter, String methodKey, Object... args) {
        try {
            Object result;
            // Dispatch is by methodKey.hashCode(). Each case calls the matching super$ helper,
            // boxes primitive results, and returns null for void methods.
            switch (methodKey.hashCode()) {
                case -2137586239:
                    adapter.super$notifyDataSetInvalidated();
                    result = null;
                    break;
                case -2128160755:
                    result = adapter.super$toString();
                    break;
                case -2028681463:
                    {
                        boolean enabled = adapter.super$isEnabled(((Number) args[0]).intValue());
                        result = new Boolean(enabled);
                        break;
                    }
                case -1600833221:
                    // Arguments arrive boxed, so numeric ones are unwrapped through Number before
                    // the call.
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
                    {
                        int viewTypeCount = adapter.super$getViewTypeCount();
                        result = new Integer(viewTypeCount);
                        break;
                    }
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
                    {
                        boolean empty = adapter.super$isEmpty();
                        result = new Boolean(empty);
                        break;
                    }
                case 201261558:
                    result = adapter.super$getClass();
                    break;
                case 244142972:
                    adapter.super$wait();
                    result = null;
                    break;
                case 892414734:
                    {
                        boolean hasStableIds = adapter.super$hasStableIds();
                        result = new Boolean(hasStableIds);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = adapter.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1553707065:
                    {
                        boolean areAllItemsEnabled = adapter.super$areAllItemsEnabled();
                        result = new Boolean(areAllItemsEnabled);
                        break;
                    }
                case 1668291879:
                    adapter.super$registerDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1707705895:
                    {
                        int itemViewType = adapter.super$getItemViewType(((Number) args[0]).intValue());
                        result = new Integer(itemViewType);
                        break;
                    }
                case 1725662510:
                    adapter.super$unregisterDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = adapter.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = adapter.super$clone();
                    break;
                default:
                    // An unmatched key throws, and the message names the key, its hash code and
                    // the class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodKey, Integer.valueOf(methodKey.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T means callers need not declare checked exceptions; the
        // RuntimeException return type is never produced, and it exists so callers can write throw
        // rethrow$(t).
        throw (T) thrown;
    }

    /**
     * Caches the row's TextView so that binding a recycled row needs no lookup; it keeps its own
     * static $change, separate from the adapter's.
     */
    private static class ViewHolder {
        public static com.android.tools.fd.runtime.IncrementalChange $change;

        public TextView name;

        /**
         * The no-argument path; with $change null, initDefault does nothing.
         */
        private ViewHolder() {
            initDefault();
        }

        /**
         * The constructor getView uses; the token may be null.
         */
        public ViewHolder(ViewHolderToken token) {
            initWithToken(token);
        }

        /**
         * Builds a holder by replaying the constructor selected by dispatched arguments.
         */
        ViewHolder(Object[] args, InstantReloadException exception) {
            initFromArgs(args, exception);
        }

        // Lets hot-swapped code invoke superclass methods on the given holder.
        public static Object access$super(ViewHolder holder, String methodKey, Object... args) {
            try {
                Object result;
                // The same hash dispatch as the adapter's, limited to the Object methods.
                switch (methodKey.hashCode()) {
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
                        {
                            int hashCode = holder.super$hashCode();
                            result = new Integer(hashCode);
                            break;
                        }
                    case 1814730534:
                        {
                            boolean equals = holder.super$equals(args[0]);
                            result = new Boolean(equals);
                            break;
                        }
                    case 2025021518:
                        result = holder.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodKey, Integer.valueOf(methodKey.hashCode()),
                                "com/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$ViewHolder"));
                }
                return result;
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        /**
         * Has no effect while $change is null. Otherwise init$args returns the constructor
         * arguments, initFromArgs runs the selected path, and init$body then runs on this holder.
         */
        private void initDefault() {
            com.android.tools.fd.runtime.IncrementalChange change = $change;

            if (change != null) {
                Object[] args = new Object[1];
                args[0] = args;
                initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
                change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$ViewHolder;)V", new Object[]{this});
            }
        }

        private void initWithToken(ViewHolderToken token) {
            com.android.tools.fd.runtime.IncrementalChange change = $change;

            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = token;
                // The returned array picks the constructor path, and the token is read back from
                // slot 1 because the dispatch may have replaced it.
                Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$1;)Ljava/lang/Object;", args);
                token = (ViewHolderToken) args[1];
                initFromArgs(constructorArgs, null);
            } else {
                // With no change set, this falls through to initDefault, which then also finds
                // $change null and does nothing.
                initDefault();
            }
            // $change is checked a second time so that init$body runs only after initFromArgs has
            // finished.
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$ViewHolder;Lcom/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$1;)V", new Object[]{this, token});
            }
        }

        // Runs the constructor chosen by the hot-swapped init$args.
        private void initFromArgs(Object[] args, InstantReloadException exception) {
            try {
                // Slot 0 carries the constructor key. Depending on its hash, one case does
                // nothing, one re-enters initWithToken with slot 1, and one runs initDefault.
                String constructorKey = (String) args[0];
                switch (constructorKey.hashCode()) {
                    case -1968665286:
                        break;
                    case -1502741704:
                        initWithToken((ViewHolderToken) args[1]);
                        break;
                    case -799261401:
                        initDefault();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                constructorKey, Integer.valueOf(constructorKey.hashCode()),
                                "com/brirora/zskuaiche/views/adapters/SelectCarTypeAndModelAdapter$ViewHolder"));
                }
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without having to declare it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Each private super$ helper below makes one direct call to Object's implementation and is
         * reached only through access$super.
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

    /**
     * The adapter's super$ helpers call BaseAdapter's or Object's versions directly, bypassing
     * this class's overrides.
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

    /**
     * Reaches BaseAdapter's own version rather than the override above, which returns 1 from the
     * held list logic.
     */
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
        // BaseAdapter notifies every observer registered through registerDataSetObserver.
        super.notifyDataSetChanged();
    }

    private boolean super$isEmpty() {
        // BaseAdapter's version tests getCount() == 0; unlike the override, it never reads list
        // directly.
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

    private void super$registerDataSetObserver(DataSetObserver observer) {
        // Observers registered here are the ones that notifyDataSetChanged and
        // notifyDataSetInvalidated reach.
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
