/*
 * Binds a list of ScoreDetail records to rows of a list view, showing each record's time, reason
 * and score in a recycled row layout. The constructor stores the context, an inflater built from
 * it and the caller's list. getCount, getItem and getView then read that same list, so the caller
 * must keep it current and notify the adapter after changing it. Each adapter method first checks
 * the static $change field: when a replacement is installed there, the call goes through
 * _access$dispatch by method signature, and the local body runs only when the field is null. The
 * access$super and super$ helpers let a replacement reach the inherited BaseAdapter and Object
 * methods, and the nested ViewHolder caches a row's three text views between calls.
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
import com.brirora.zskuaiche.models.ScoreDetail;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class ScoreShopDetailAdapter extends BaseAdapter {
    /**
     * When non-null, holds the Instant Run replacement that receives the calls; it is static, so
     * one value governs every instance of the adapter.
     */
    public static IncrementalChange $change;
    private ScoreDetail scoreDetail;
    /**
     * Backing data shared with the caller, since init stores the reference it is given. getCount
     * treats null as empty, but getView indexes it directly, so it must be non-null whenever rows
     * are drawn.
     */
    private List<ScoreDetail> list;
    /**
     * Built once in init from the context and reused by getView to inflate each new row.
     */
    private LayoutInflater mInflater;
    private Context context;

    public ScoreShopDetailAdapter(Context context, List<ScoreDetail> list) {
        super();
        // Construction goes through init so that an installed replacement can intercept it.
        init(context, list);
    }

    // Constructor used by Instant Run; the first element names the constructor to run.
    ScoreShopDetailAdapter(Object[] args, InstantReloadException marker) {
        super();
        // initFromArgs reads the signature in args[0] and either runs init with args[1] and
        // args[2] or does nothing; an unrecognised signature throws InstantReloadException.
        initFromArgs(args);
    }

    /**
     * With a replacement installed, this fetches constructor arguments through init$args, resolves
     * them through initFromArgs, then runs the replacement's init$body on this instance. Otherwise
     * it simply stores the three fields.
     */
    private void init(Context context, List<ScoreDetail> list) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = context;
            args[2] = list;
            Object[] constructorArgs = (Object[]) change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Landroid/content/Context;Ljava/util/List;)Ljava/lang/Object;",
                    args);
            // The replacement may rewrite args[1] and args[2], so they are read back here instead
            // of reusing the parameters.
            context = (Context) args[1];
            list = (List) args[2];
            // The array returned by init$args selects which constructor path initFromArgs runs
            // before the body is applied.
            initFromArgs(constructorArgs);
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter;Landroid/content/Context;Ljava/util/List;)V",
                    this, context, list);
        } else {
            // mInflater must be set here because getView inflates every new row through it.
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
        }
    }

    /**
     * Picks the constructor path from the hashCode of the signature string in args[0]. One
     * recognised value does nothing, and another calls init with args[1] as the Context and
     * args[2] as the List. Any other value throws InstantReloadException naming the signature, its
     * hash and this class.
     */
    private void initFromArgs(Object[] args) {
        try {
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                case -1811565958:
                    break;
                case 1406354130:
                    init((Context) args[1], (List) args[2]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter"));
            }
        } catch (Throwable thrown) {
            // The catch also takes the InstantReloadException from the default branch, so that
            // exception reaches the caller unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    public int getCount() {
        // A list of 5 records gives 5, and a null list gives 0, so the list view shows no rows
        // instead of failing.
        return $change != null ? ((Number) $change._access$dispatch("getCount.()I", this)).intValue() : (this.list != null ? this.list.size() : 0);
    }

    public Object getItem(int position) {
        // Returns the record at position, or null when the list is null; an out-of-range position
        // fails inside List.get.
        return $change != null ? $change._access$dispatch("getItem.(I)Ljava/lang/Object;", this, new Integer(position)) : (this.list != null ? this.list.get(position) : null);
    }

    public long getItemId(int position) {
        // The position itself serves as the id, so row 3 has id 3; an id therefore follows a
        // position, not a record, when records are inserted or removed ahead of it.
        return $change != null ? ((Number) $change._access$dispatch("getItemId.(I)J", this, new Integer(position))).longValue() : (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if ($change != null) {
            // The position is boxed because _access$dispatch takes its arguments as objects.
            return (View) $change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", this, new Integer(position), convertView, parent);
        } else {
            ViewHolder holder = null;
            // A null convertView means no recycled row is available. A new row is inflated, its
            // three text views are looked up once, and they are cached in a ViewHolder stored as
            // the view's tag.
            if (convertView == null) {
                // No parent is passed, so the row is inflated unattached and the list view
                // attaches the returned view itself.
                convertView = this.mInflater.inflate(R.layout.item_scoreshop_detail, null);
                // The public constructor takes a ViewHolderMarker; null is passed, and without a
                // replacement the marker is never used.
                holder = new ViewHolder(null);
                holder.record_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.reason = (TextView) convertView.findViewById(R.id.tv_describe);
                holder.score = (TextView) convertView.findViewById(R.id.tv_score);
                convertView.setTag(holder);
            } else {
                // A recycled row must have been built by this method, because its tag is cast
                // straight to ViewHolder.
                holder = (ScoreShopDetailAdapter.ViewHolder) convertView.getTag();
            }

            // Each bind reads the record at position afresh, so the list must be non-null and hold
            // at least position + 1 records.
            holder.record_time.setText(this.list.get(position).getRecord_time());
            holder.reason.setText(this.list.get(position).getReason());
            holder.score.setText(this.list.get(position).getScore());
            this.scoreDetail = this.list.get(position);
            return convertView;
        }
    }

    // Lets Instant Run call the superclass implementations by signature.
    public static Object access$super(ScoreShopDetailAdapter adapter, String signature, Object... args) {
        try {
            Object result;
            // Matches the hashCode of signature against the inherited methods this class can
            // reach. Arguments arrive as objects and are unboxed, primitive results are boxed,
            // void calls yield null, and an unmatched signature throws InstantReloadException.
            switch (signature.hashCode()) {
                case -2137586239:
                    adapter.super$notifyDataSetInvalidated();
                    result = null;
                    break;
                case -2128160755:
                    result = adapter.super$toString();
                    break;
                case -2028681463: {
                    boolean enabled = adapter.super$isEnabled(((Number) args[0]).intValue());
                    result = new Boolean(enabled);
                    break;
                }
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
                case -1427277676: {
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
                case -242754226: {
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
                case 892414734: {
                    boolean hasStableIds = adapter.super$hasStableIds();
                    result = new Boolean(hasStableIds);
                    break;
                }
                case 1403628309: {
                    int hashCode = adapter.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1553707065: {
                    boolean areAllItemsEnabled = adapter.super$areAllItemsEnabled();
                    result = new Boolean(areAllItemsEnabled);
                    break;
                }
                case 1668291879:
                    adapter.super$registerDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1707705895: {
                    int itemViewType = adapter.super$getItemViewType(((Number) args[0]).intValue());
                    result = new Integer(itemViewType);
                    break;
                }
                case 1725662510:
                    adapter.super$unregisterDataSetObserver((DataSetObserver) args[0]);
                    result = null;
                    break;
                case 1814730534: {
                    boolean equals = adapter.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = adapter.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter"));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from wait, finalize and clone pass out unchanged, though this
            // method declares none.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The RuntimeException return type only lets callers write throw rethrow$(...) to
        // end their branch.
        throw (T) thrown;
    }

    /**
     * Caches the three text views of one row so a recycled row needs no findViewById calls;
     * getView stores one per row as the view's tag.
     */
    private static class ViewHolder {
        /**
         * Separate from the adapter's $change, so ViewHolder's methods can be replaced
         * independently of the adapter's.
         */
        public static IncrementalChange $change;
        public TextView record_time;
        public TextView reason;
        public TextView score;

        /**
         * Runs initDefault, which does nothing unless a replacement is installed.
         */
        private ViewHolder() {
            initDefault();
        }

        /**
         * getView calls this with a null marker; the marker only travels into the dispatch calls
         * and is not stored.
         */
        public ViewHolder(ViewHolderMarker constructorMarker) {
            initWithMarker(constructorMarker);
        }

        ViewHolder(Object[] args, InstantReloadException marker) {
            initFromArgs(args, marker);
        }

        /**
         * Same dispatch scheme as the adapter's access$super, limited to the methods inherited
         * from Object.
         */
        public static Object access$super(ViewHolder holder, String signature, Object... args) {
            try {
                Object result;
                switch (signature.hashCode()) {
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
                    case 1403628309: {
                        int hashCode = holder.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = holder.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = holder.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()),
                                "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$ViewHolder"));
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * With no replacement, this leaves all three fields null until getView assigns them. With
         * one, the constructor arguments are fetched and resolved through initFromArgs, and then
         * the replacement's body runs on this instance.
         */
        private void initDefault() {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] args = new Object[1];
                args[0] = args;
                initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args),
                        null);
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$ViewHolder;)V",
                        this);
            }
        }

        /**
         * Reads back the marker the replacement may have changed before passing it to the body.
         * Without a replacement it falls back to initDefault, so the marker has no effect.
         */
        private void initWithMarker(ViewHolderMarker constructorMarker) {
            IncrementalChange change = $change;
            if (change != null) {
                Object[] args = new Object[2];
                args[0] = args;
                args[1] = constructorMarker;
                Object[] constructorArgs = (Object[]) change._access$dispatch(
                        "init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$1;)Ljava/lang/Object;",
                        args);
                constructorMarker = (ViewHolderMarker) args[1];
                initFromArgs(constructorArgs, null);
            } else {
                initDefault();
            }
            if (change != null) {
                change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$ViewHolder;Lcom/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$1;)V",
                        this, constructorMarker);
            }
        }

        private void initFromArgs(Object[] args, InstantReloadException marker) {
            try {
                String signature = (String) args[0];
                // Recognises three signature hashes: one does nothing, one runs initDefault and
                // one runs initWithMarker with args[1]. Any other hash throws
                // InstantReloadException naming ViewHolder.
                switch (signature.hashCode()) {
                    case -1968665286:
                        break;
                    case -21548868:
                        initDefault();
                        break;
                    case 1815079320:
                        initWithMarker((ViewHolderMarker) args[1]);
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                signature, Integer.valueOf(signature.hashCode()),
                                "com/brirora/zskuaiche/views/adapters/ScoreShopDetailAdapter$ViewHolder"));
                }
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * These helpers exist because super.m() can only be written inside an instance method of
         * the subclass, while access$super is static; each forwards to the Object method of the
         * same name.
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
     * Each super$ method below forwards to the BaseAdapter or Object implementation so that the
     * static access$super can reach it. An override added to this class would not change what
     * these return.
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
        // BaseAdapter reports a single view type, which matches getView's one row layout.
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

    private void super$registerDataSetObserver(DataSetObserver observer) {
        // Observers registered here are the ones that super$notifyDataSetChanged and
        // super$notifyDataSetInvalidated notify.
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
