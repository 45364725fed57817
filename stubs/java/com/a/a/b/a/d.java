// Stand-in for a list-animation library's adapter wrapper (obfuscated name "d"): a BaseAdapter that
// passes every call on to the adapter it wraps and follows that adapter's data changes.
package com.a.a.b.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class d extends BaseAdapter implements WrapperListAdapter {

	private final BaseAdapter wrapped;
	private AbsListView listView;

	public d(BaseAdapter adapter) {
		this.wrapped = adapter;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	/** Sets the list view this adapter is shown in. */
	public void a(AbsListView view) {
		this.listView = view;
	}

	public AbsListView getAbsListView() {
		return listView;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return wrapped;
	}

	@Override
	public int getCount() {
		return wrapped.getCount();
	}

	@Override
	public Object getItem(int position) {
		return wrapped.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrapped.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return wrapped.getView(position, convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		return wrapped.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return wrapped.getItemViewType(position);
	}

	@Override
	public boolean hasStableIds() {
		return wrapped.hasStableIds();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return wrapped.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return wrapped.isEnabled(position);
	}

	@Override
	public boolean isEmpty() {
		return wrapped.isEmpty();
	}
}
