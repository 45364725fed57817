/*
 * Base adapter that handles inflation and view caching, so subclasses only supply a layout id and
 * fill their rows. When there is no recyclable view with a tag, getView inflates getLayoutId() and
 * attaches a new ViewHolder as the tag. It then calls getItemView with that holder. The holder's
 * findView looks each id up once and serves it from its cache afterwards.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ViewHolderBaseAdapter extends BaseAdapter
{

	public Context context;

	protected ViewHolderBaseAdapter(Context context) {
		this.context = context;
	}
	
	protected ViewHolderBaseAdapter(){}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A view with no tag is treated as new, so a reused view must carry the ViewHolder this
		// class set on it.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return getItemView(position, convertView, parent, holder);
	}
	

	public abstract int getLayoutId();

	public abstract View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder);

	public class ViewHolder {
		public SparseArray<View> views;

		{
			views = new SparseArray<View>();
		}

		@SuppressWarnings("unchecked")
		public <T extends View> T findView(View root, int id) {
			// The cache is keyed by view id and searched from the root given on the first lookup
			// of each id, so a holder should serve only its own row view.
			View view = views.get(id);
			if (view == null) {
				view = root.findViewById(id);
				views.put(id, view);
			}
			return (T) view;
		}
		
	}
}
