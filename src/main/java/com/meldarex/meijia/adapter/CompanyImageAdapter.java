/*
 * Lays out albums two per row: row n shows albums 2n and 2n+1 as square thumbnails, each with its
 * own click listener. getCount rounds up, so with an odd count the last row has only a left cell.
 * In that row the right cell is hidden and a bottom text is shown. Inflating and view lookup come
 * from ViewHolderBaseAdapter, which uses getLayoutId.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DisplayUtil;

import java.util.List;

public class CompanyImageAdapter extends ViewHolderBaseAdapter {
	
	/**
	 * Package-private because both album click listeners start InspirationFragmentActivity from
	 * it.
	 */
	Context context9;
	private List<BeanDcaseAlbum> albums;
	
	public CompanyImageAdapter(Context context,List<BeanDcaseAlbum> albums){
		super(context);
		context9=context;
		this.albums = albums;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_company_image;
	}
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
                            ViewHolder holder) {
		RelativeLayout relativeLayout1 = (RelativeLayout) holder.findView(convertView, R.id.relativeLayout1);
		RelativeLayout relativeLayout2 = (RelativeLayout) holder.findView(convertView, R.id.relativeLayout2);
		ImageView img_1=(ImageView) holder.findView(convertView, R.id.img_1);
		ImageView img_2=(ImageView) holder.findView(convertView, R.id.img_2);
		TextView tv_title1 = (TextView) holder.findView(convertView, R.id.tv_title1);
		TextView tv_title2 = (TextView) holder.findView(convertView, R.id.tv_title2);
		TextView tv_bottom = (TextView) holder.findView(convertView, R.id.tv_bottom);

		//获取屏幕宽度
		int minScreenSide = DisplayUtil.getMinScreenSide(context9);
		// Fits two square cells plus 36 px of spacing across the shorter screen side. For example,
		// 720 px gives (720-36)/2 = 342 px per side. The 36 is raw pixels, not dp.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((minScreenSide-36)/2,(minScreenSide-36)/2);
		img_1.setLayoutParams(params);
		img_2.setLayoutParams(params);

		// Every row first sets all of its visibilities, so what the view showed before cannot
		// carry over. Both titles stay hidden even though their text is set below.
		tv_title1.setVisibility(View.GONE);
		tv_title2.setVisibility(View.GONE);
		relativeLayout1.setVisibility(View.VISIBLE);
		relativeLayout2.setVisibility(View.VISIBLE);
		tv_bottom.setVisibility(View.GONE);
		// Guards the left index. With 5 albums, row 2 reads index 4, which exists; its right index
		// 5 fails the next check.
		if (albums.size() > (position*2)){

			final BeanDcaseAlbum beanCAlbum = albums.get(position*2);
			tv_title1.setText(beanCAlbum.getName());

			String url = XBeanHelper.getInstance().getCusPictureUrlTwoHundred(XBeanHelper.getInstance().getPictureUrl(beanCAlbum));

			ImageLoader2.getInstance().displayImage(url,img_1);
			relativeLayout1.setOnClickListener(new CompanyAlbumClickListener(this,beanCAlbum));
		}
		if (albums.size() > (position*2 + 1)){
			relativeLayout2.setVisibility(View.VISIBLE);

			final BeanDcaseAlbum beanCAlbum1 = albums.get(position*2+1);
			tv_title2.setText(beanCAlbum1.getName());

			String url1 = XBeanHelper.getInstance().getCusPictureUrlTwoHundred(XBeanHelper.getInstance().getPictureUrl(beanCAlbum1));

			ImageLoader2.getInstance().displayImage(url1,img_2);
			relativeLayout2.setOnClickListener(new CompanyAlbumSafeClickListener(this,beanCAlbum1));
		}else{
			// INVISIBLE keeps the right cell's space, so the left cell stays the same size and
			// position. tv_bottom appears only on this last row of an odd-sized list.
			relativeLayout2.setVisibility(View.INVISIBLE);
			tv_bottom.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		// Rounds up: 4 albums → 2 rows, 5 → 3, 0 → 0.
		if (albums.size() % 2 == 0){
			return albums.size()/2;
		}
		return albums.size()/2+1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
