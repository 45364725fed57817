/*
 * Binds a list of case albums to list rows through ViewHolderBaseAdapter. The base class inflates
 * item_homepage and caches child views. getItemView fills each row with the album picture, its
 * favorites count and a star icon picked by the album's favorited flag. The constructor does the
 * one-time setup: it sizes one shared image layout from the shorter screen side and loads the icon
 * drawables with their bounds set. Clicking a row hands the album to CaseAlbumClickListener, which
 * opens the detail screen.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.DisplayUtil;

import java.util.List;

public class CaseAlbumAdapter extends ViewHolderBaseAdapter {

    protected static final int VIEW_TYPE = 1;

    Context context2;

    private Activity activity;

    private UserPreferenceManager userManager;

    private List<XBeanCaseAlbum> mAlbums;

    private int screenWidth;

    private RelativeLayout.LayoutParams imageLayoutParams;

    private Drawable heartNormalDrawable;
    private Drawable heartPressedDrawable;
    private Drawable starNormalDrawable;
    private Drawable starPressedDrawable;

    public CaseAlbumAdapter(Context mContext, List<XBeanCaseAlbum> mAlbums) {
	super(mContext);
	this.context2 = mContext;
	this.mAlbums = mAlbums;
	this.screenWidth = DisplayUtil.getMinScreenSide(mContext);
	this.userManager = UserPreferenceManager.getInstance();
	// The cast requires the context passed in to be an Activity; any other Context throws
	// ClassCastException while the adapter is being built.
	activity = ((Activity) mContext);
	// Width is the shorter screen side and height two thirds of it, e.g. 1080 px gives 1080 x 720;
	// this single params object is shared by every row's image.
	imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 2 / 3);
	heartPressedDrawable = mContext.getResources().getDrawable(R.drawable.btn_heart_h_pressed);
	// setCompoundDrawables draws nothing unless bounds are set, so each drawable gets bounds equal
	// to its minimum width and height.
	heartPressedDrawable.setBounds(0, 0, heartPressedDrawable.getMinimumWidth(), heartPressedDrawable.getMinimumHeight());
	heartNormalDrawable = mContext.getResources().getDrawable(R.drawable.btn_heart_h_normal);
	heartNormalDrawable.setBounds(0, 0, heartNormalDrawable.getMinimumWidth(), heartNormalDrawable.getMinimumHeight());
	starPressedDrawable = mContext.getResources().getDrawable(R.drawable.btn_star_h_pressed);
	starPressedDrawable.setBounds(0, 0, starPressedDrawable.getMinimumWidth(), starPressedDrawable.getMinimumHeight());
	starNormalDrawable = mContext.getResources().getDrawable(R.drawable.btn_star_h_normal);
	starNormalDrawable.setBounds(0, 0, starNormalDrawable.getMinimumWidth(), starNormalDrawable.getMinimumHeight());
    }

    @Override
    public int getCount() {
	return mAlbums.size();
    }

    @Override
    public Object getItem(int position) {
	return mAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public int getLayoutId() {
	return R.layout.item_homepage;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
	ImageView img = (ImageView) holder.findView(convertView, R.id.img);
	holder.findView(convertView, R.id.collectLayout);
	TextView tvCollectNum = (TextView) holder.findView(convertView, R.id.tv_collectNum);
	XBeanCaseAlbum xCaseAlbum = mAlbums.get(position);
	img.setLayoutParams(imageLayoutParams);
	String url = xCaseAlbum.getUrl();
	url = XBeanHelper.getInstance().getCusPictureUrlFiveHundred(url);
	ImageLoader2.getInstance().displayImage(url, img);
	// Appending to a StringBuilder makes setText always receive a CharSequence, whatever type the
	// count getter returns.
	tvCollectNum.setText(new StringBuilder().append(xCaseAlbum.getFavorites_count()).toString());
	// Only the left-hand drawable is set: a favorited album shows the pressed star, any other the
	// normal star.
	tvCollectNum.setCompoundDrawables(xCaseAlbum.isFavorited() ? starPressedDrawable : starNormalDrawable, null, null, null);
	// A new listener is bound on every bind because a recycled row view still carries the listener
	// for the album it showed before.
	convertView.setOnClickListener(new CaseAlbumClickListener(this, xCaseAlbum));
	return convertView;
    }
}
