/*
 * Feeds a list of Location objects to an Android list widget, one row per entry, each row showing
 * its address. The widget calls getCount and then getView for each visible position. getView
 * inflates item_search_place once per row and caches its name TextView in a ViewHolder stored as
 * the row's tag, so a recycled row only gets new text. Every public method first checks the static
 * $change field; when it is set, the method forwards the call with boxed arguments and returns
 * that result instead of running its own body. access$super and the super$ helpers give that
 * forwarding path a string-keyed way to reach the BaseAdapter and Object implementations.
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
import com.brirora.zskuaiche.models.Location;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class SearchPlaceAdapter extends BaseAdapter {

	/**
	 * Static, so one value affects every instance; while it is null, each method runs its own
	 * body.
	 */
	public static IncrementalChange $change;
	private int orderType;
	private int curPosition;
	private LayoutInflater mInflater;

	/**
	 * Held by reference from the constructor, so changes the caller makes show up only after the
	 * widget is told to refresh, for example through notifyDataSetChanged.
	 */
	private List<Location> list;
	private Context context;

	private Integer position;

	/**
	 * A null list is allowed and reads as zero rows. When $change is set, none of the fields below
	 * are assigned, mInflater included.
	 */
	public SearchPlaceAdapter(Context context, List<Location> list) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/views/adapters/SearchPlaceAdapter;Landroid/content/Context;Ljava/util/List;)V",
					this, context, list);
			return;
		}
		orderType = -1;
		curPosition = -1;
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		return $change != null ? ((Number) $change._access$dispatch("getCount.()I",
				new Object[]{this})).intValue() : list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to size-1, and returns null
		// only when the list itself is null.
		return $change != null ? $change._access$dispatch("getItem.(I)Ljava/lang/Object;",
				new Object[]{this, new Integer(position)}) : list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it names a slot rather than a Location and shifts
		// whenever the list changes.
		return $change != null ? ((Number) $change
				._access$dispatch("getItemId.(I)J", new Object[]{this, new Integer(position)})).longValue() : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if ($change != null)
			return (android.view.View) $change
					._access$dispatch(
							"getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;",
							new Object[]{this, new Integer(position), convertView, parent});
		// There is no null check on list here: with a null list getCount is 0, so the widget
		// requests no rows.
		ViewHolder holder = null;
		// convertView is non-null only when the widget recycles a row this adapter built earlier,
		// so its tag is a ViewHolder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search_place, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			// Storing the holder as the tag is what lets the else branch skip findViewById when a
			// row is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// For example, with three Locations and position 2, the third entry's address is written
		// into the new or recycled row.
		Location location = list.get(position);
		holder.name.setText(location.getAddress());
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		if ($change != null) {
			return ((Boolean) $change
					._access$dispatch("isEmpty.()Z", new Object[]{this}))
					.booleanValue();
		}
		return false;
	}

	/**
	 * Uses the same hash-keyed routing as the dispatcher in SearchPlaceAdapter$1, but also covers
	 * BaseAdapter methods such as notifyDataSetChanged, getDropDownView and
	 * registerDataSetObserver. DataSetObserver, View and ViewGroup arguments are cast from os, and
	 * an unknown key throws InstantReloadException, which the catch rethrows unchanged.
	 */
	public static Object access$super(SearchPlaceAdapter adapter, String s, Object... os) {
		try {
			Object o;
			switch (s.hashCode()) {
				case -2137586239:
					adapter.super$notifyDataSetInvalidated();
					o = null;
					break;
				case -2128160755:
					o = adapter.super$toString();
					break;
				case -2028681463: {
					boolean enabled = adapter.super$isEnabled(((Number) os[0]).intValue());
					o = new Boolean(enabled);
					break;
				}
				case -1600833221:
					adapter.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
					o = null;
					break;
				case -1593347805:
					o = adapter.super$getDropDownView(((Number) os[0]).intValue(), (View) os[1], (ViewGroup) os[2]);
					break;
				case -1554832987:
					adapter.super$finalize();
					o = null;
					break;
				case -1427277676: {
					int viewTypeCount = adapter.super$getViewTypeCount();
					o = new Integer(viewTypeCount);
					break;
				}
				case -1166127280:
					adapter.super$notify();
					o = null;
					break;
				case -1021472056:
					adapter.super$wait(((Number) os[0]).longValue());
					o = null;
					break;
				case -712101345:
					adapter.super$notifyAll();
					o = null;
					break;
				case -286677780:
					adapter.super$notifyDataSetChanged();
					o = null;
					break;
				case -242754226: {
					boolean empty = adapter.super$isEmpty();
					o = new Boolean(empty);
					break;
				}
				case 201261558:
					o = adapter.super$getClass();
					break;
				case 244142972:
					adapter.super$wait();
					o = null;
					break;
				case 892414734: {
					boolean hasStableIds = adapter.super$hasStableIds();
					o = new Boolean(hasStableIds);
					break;
				}
				case 1403628309: {
					int hashCode = adapter.super$hashCode();
					o = new Integer(hashCode);
					break;
				}
				case 1553707065: {
					boolean areAllItemsEnabled = adapter.super$areAllItemsEnabled();
					o = new Boolean(areAllItemsEnabled);
					break;
				}
				case 1668291879:
					adapter.super$registerDataSetObserver((DataSetObserver) os[0]);
					o = null;
					break;
				case 1707705895: {
					int itemViewType = adapter.super$getItemViewType(((Number) os[0]).intValue());
					o = new Integer(itemViewType);
					break;
				}
				case 1725662510:
					adapter.super$unregisterDataSetObserver((DataSetObserver) os[0]);
					o = null;
					break;
				case 1814730534: {
					boolean equals = adapter.super$equals(os[0]);
					o = new Boolean(equals);
					break;
				}
				case 2025021518:
					o = adapter.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()),
							"com/brirora/zskuaiche/views/adapters/SearchPlaceAdapter"));
			}
			return o;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Rethrows any throwable, checked or not, without wrapping it; the generic cast is erased, so
	 * the original object propagates.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * These helpers call the BaseAdapter or Object version even where this class overrides it; for
	 * example, super$isEmpty reaches BaseAdapter.isEmpty rather than the override above.
	 */
	private void super$notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	private String super$toString() {
		return super.toString();
	}

	private boolean super$isEnabled(int p0) {
		return super.isEnabled(p0);
	}

	private void super$wait(long p0, int p1) throws InterruptedException {
		super.wait(p0, p1);
	}

	private View super$getDropDownView(int p0, View p1, ViewGroup p2) {
		return super.getDropDownView(p0, p1, p2);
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

	private void super$wait(long p0) throws InterruptedException {
		super.wait(p0);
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

	private void super$registerDataSetObserver(DataSetObserver p0) {
		super.registerDataSetObserver(p0);
	}

	private int super$getItemViewType(int p0) {
		return super.getItemViewType(p0);
	}

	private void super$unregisterDataSetObserver(DataSetObserver p0) {
		super.unregisterDataSetObserver(p0);
	}

	private boolean super$equals(Object p0) {
		return super.equals(p0);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Holds a row's TextView so getView can reach it without searching the view tree each time the
	 * row is reused.
	 */
	private static class ViewHolder {

		public static IncrementalChange $change;
		public TextView name;

		private ViewHolder() {
		}

		/**
		 * Only Object methods are routed here, because ViewHolder adds none of its own that could
		 * be reached through super.
		 */
		public static Object access$super(ViewHolder holder, String s, Object... os) {
			try {
				Object o;
				switch (s.hashCode()) {
					case -2128160755:
						o = holder.super$toString();
						break;
					case -1600833221:
						holder.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
						o = null;
						break;
					case -1554832987:
						holder.super$finalize();
						o = null;
						break;
					case -1166127280:
						holder.super$notify();
						o = null;
						break;
					case -1021472056:
						holder.super$wait(((Number) os[0]).longValue());
						o = null;
						break;
					case -712101345:
						holder.super$notifyAll();
						o = null;
						break;
					case 201261558:
						o = holder.super$getClass();
						break;
					case 244142972:
						holder.super$wait();
						o = null;
						break;
					case 1403628309: {
						int hashCode = holder.super$hashCode();
						o = new Integer(hashCode);
						break;
					}
					case 1814730534: {
						boolean equals = holder.super$equals(os[0]);
						o = new Boolean(equals);
						break;
					}
					case 2025021518:
						o = holder.super$clone();
						break;
					default:
						throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
								s, Integer.valueOf(s.hashCode()),
								"com/brirora/zskuaiche/views/adapters/SearchPlaceAdapter$ViewHolder"));
				}
				return o;
			} catch (Throwable undeclared$) {
				throw rethrow$(undeclared$);
			}
		}

		/**
		 * Same rethrow as the outer class: the original throwable leaves unchanged, and the return
		 * type only satisfies the throw expression at the call site.
		 */
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}

		private String super$toString() {
			return super.toString();
		}

		private void super$wait(long p0, int p1) throws InterruptedException {
			super.wait(p0, p1);
		}

		private void super$finalize() throws Throwable {
			super.finalize();
		}

		private void super$notify() {
			super.notify();
		}

		private void super$wait(long p0) throws InterruptedException {
			super.wait(p0);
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

		private boolean super$equals(Object p0) {
			return super.equals(p0);
		}

		private Object super$clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}

}
