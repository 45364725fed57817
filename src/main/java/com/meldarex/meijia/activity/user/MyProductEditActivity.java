/*
 * Edits one album of work cases: a form at the top for the album fields and, below it, the album's
 * case images two per row, each with a delete icon. onCreate reads the album id, builds the views
 * and requests the album details; fillViews copies the loaded album into the form once the album
 * field is set, and reloadAlbum fetches the cases. Each form row opens an editor screen, and
 * onActivityResult writes the returned value back into that row's TextView. saveAlbum then reads
 * those TextViews back, so the on-screen text is what gets saved. The back key and the left head
 * button both open an exit confirmation dialog instead of closing at once.
 */
package com.meldarex.meijia.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.SelectStyleActivity;
import com.meldarex.meijia.activity.TextEnterActivity;
import com.meldarex.meijia.adapter.StyleAdapter2;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanStytle;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DialogUtils;
import com.meldarex.meijia.util.DisplayUtil;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改作品集
 */
public class MyProductEditActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {
	/** 删除专辑参数名*/
	public static final String DELETE_KEY = "isDelete"; 
	
	/**
	 * onActivityResult tells results apart by these request codes, so each must stay distinct.
	 */
	private static final int REQUEST_NAME = 1;
	public static final int REQUEST_LOCATION = 3;
	private static final int REQUEST_AREA = 4;
	private static final int REQUEST_FEE = 5;
	/** 作品样本介绍 */
	private static final int REQUEST_INTRO = 6;
	/** 风格选项 */
	private static final int REQUEST_STYLE = 8;
		
	/** 屏幕宽度 */
	private int screenWidth;
	
	/** 页码 */
	int page = 1;
	/** 显示的列表 */
	XListView2 listView;
	/**
	 * Holds the same list object as cases, so the grid only sees new items when that list is
	 * changed in place.
	 */
	ProductAdapter adapter;
	private CustomHeadLayout headLayout;
	
	String[] titles;
	/**
	 * Shows loading and reload states over listView; created in initViews with reloadListener
	 * attached.
	 */
	ListLoader loader;
	
	/** 专辑信息 */
	XBeanCaseAlbum album;
	
	private TextView nameView;
	TextView typeView;
	private TextView communityView, areaView, feeView, introView, styleView;
	private String community,styleName,introduction;
	
	private String cityName = null, districtName = null;
	/** 类型 */
	String type = null;
	/** 风格id */
	private Integer styleId, optionId = null;
	/** 经度 */
	private double longitude;
	/** 纬度 */
	private double latitude;	
	/** 作品名称 */
	private String name;
	/** 面积 */
	private String area;
	/** 设计费 */
	private String fee;

	/** 专辑id */
	private int albumId;
	
	/** 弹出Dialog */
	com.meldarex.meijia.widget.CustomDialog dialog;
	
	/**
	 * Shared with ProductAdapter by reference; replacing this field with a new list would leave
	 * the adapter showing the old one.
	 */
	List<XBeanCase> cases = new ArrayList<XBeanCase>();
	
	/**
	 * Passed to the loader in initViews so its reload action is handled by this listener.
	 */
	private View.OnClickListener reloadListener = new MyProductEditClickListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_product);

		// Used by ProductAdapter to size the two photos of a row.
		screenWidth = DisplayUtil.getMinScreenSide(this);
		// Falls back to -1 when the starting intent carries no album id, and that value is then
		// sent in every request.
		albumId = getIntent().getIntExtra("albumID", -1);
		// Needed by showStyleDialog, which inflates its layout with this inflater.
		inflater = getLayoutInflater();
		
		// The two options listed by the type dialog that showStyleDialog builds from styles.
		styles.add(new BeanStytle("家装","",false,0));
		styles.add(new BeanStytle("工装","",false,0));
		
		// initViews() must run before initData(), because loadAlbumDetail() calls
		// loader.showLoading() and loader is only created in initViews().
		initViews();
		initData();
	}

	/**
	 * 作品集专辑里面一个的详情
	 */
	final void initData() {
		loadAlbumDetail();
	}
	
	/**
	 * 专辑基本信息
	 */
	private void loadAlbumDetail() {
		// Shows the loading state before the request, so the list is covered until the callback
		// responds.
		loader.showLoading();	
		dataService.getCaseAlbum(albumId, new MyProductEditAlbumCallback(this));
	}
	/**
	 * 作品信息
	 */
	final void reloadAlbum() {	
		// Requests the album's cases; the result goes to the callback, not to a return value.
		dataService.getAlbumCases(albumId, new MyProductEditCaseCallback(this));
	}
	
	/**
	 * 初始化view
	 */
	private void initViews() {
		headLayout = (CustomHeadLayout) findViewById(R.id.editLayout);
		headLayout.setTitleText("编辑",false); 
		headLayout.setRightText("保存"); 
		headLayout.setButtonsVisible(true, false, false, true, false);
		headLayout.setOnHeadClickListener(this); 
		
		findViewById(R.id.btnDelete).setOnClickListener(this);
		
		// Inflated without a parent and added as a list header, so the form scrolls together with
		// the image grid.
		final View headView = getLayoutInflater().inflate(R.layout.view_product_descript,null);
		headView.findViewById(R.id.view_zpmc).setOnClickListener(this);
		headView.findViewById(R.id.view_type).setOnClickListener(this);
		headView.findViewById(R.id.view_xq).setOnClickListener(this);
		headView.findViewById(R.id.view_mj).setOnClickListener(this);
		headView.findViewById(R.id.view_sjf).setOnClickListener(this);	
		headView.findViewById(R.id.view_zpjs).setOnClickListener(this);
		headView.findViewById(R.id.view_style).setOnClickListener(this);
		
		nameView = (TextView) headView.findViewById(R.id.Tv_workname);
		typeView = (TextView) headView.findViewById(R.id.tv_type);
		communityView = (TextView) headView.findViewById(R.id.Tv_xq);
		areaView = (TextView) headView.findViewById(R.id.Tv_mj);
		feeView = (TextView) headView.findViewById(R.id.Tv_fy);
		introView = (TextView) headView.findViewById(R.id.Tv_introduce);
		styleView = (TextView) headView.findViewById(R.id.Tv_style);
		
		
		listView = (XListView2) findViewById(R.id.xListview);
		
		// The loader is created once; a later call to initViews() reuses it.
		if (loader == null) {
			loader = new ListLoader(this, listView);
		}
		loader.setOnReloadClickListener(reloadListener);

		adapter = new ProductAdapter(this, cases);
		// Adding the header before setAdapter is required on older Android versions, where
		// addHeaderView after setAdapter throws.
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
	    // Pull refresh and pull-to-load are off, so the grid shows only the cases that were loaded
	    // in one go.
	    listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
	}
	
	/**
	 * 设置显示 数据
	 */
	final void fillViews(){
		
		// Expects album to be set already; longitude and latitude are parsed only when non-blank,
		// so "121.47" becomes 121.47, while a blank value keeps the previous number (0.0 at
		// first).
		styleId = album.getStyle_id();
		if (!TextDateUtil.isBlank(album.getLongitude())) {
			longitude = Double.parseDouble(album.getLongitude());
		}

		if (!TextDateUtil.isBlank(album.getLatitude())) {
			latitude = Double.parseDouble(album.getLatitude());
		}
		 nameView.setText(album.getName());
		 typeView.setText(album.getType());
		 communityView.setText(album.getCommunity());
		 areaView.setText(album.getAcreage());
		 feeView.setText(album.getPrice());
		 introView.setText(album.getContent());
		 styleView.setText(album.getStyle());
		 introView.setText(album.getIntroduction());
		
	}
	

	@Override
	public void onClick(View v) {
		// One intent is shared by the editor cases; the style case builds its own.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btnDelete:
			DialogUtils.showOneButtonDialog(this, "确定删除专辑?", new MyProductEditSaveClickListener(this));
			break;
		case R.id.view_zpmc:
		{
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title", "作品名称");
			// The current text is passed so the editor opens prefilled; the name allows 10
			// characters and the introduction 100.
			intent.putExtra("value", this.nameView.getText().toString().trim());
			intent.putExtra("type", 1);
			intent.putExtra("length", 10);
			intent.putExtra("hint", "请输入作品名称");
			startActivityForResult(intent, REQUEST_NAME);
		}
		break;
		case R.id.view_type:
		{
			showStyleDialog();
		}
			break;
			
		case R.id.view_xq:
			intent.setClass(this, MarkMapActivity.class);
			intent.putExtra("community", this.communityView.getText().toString());
			intent.putExtra("city_name", "");
			intent.putExtra("latitude", latitude);
			// The key spelling "longtitude" is also used when reading the result in
			// onActivityResult, so both must change together.
			intent.putExtra("longtitude", longitude);
			startActivityForResult(intent, REQUEST_LOCATION);
			break;
		case R.id.view_style:
			Intent intent1 = new Intent(MyProductEditActivity.this, SelectStyleActivity.class);
			// styleId is an Integer, so this resolves to the Serializable overload and a null id
			// is passed through as is.
			intent1.putExtra("style_selected_ID", styleId);
			startActivityForResult(intent1, REQUEST_STYLE);
			break;
		case R.id.view_mj:
		{
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title", "面积");
			intent.putExtra("value", this.areaView.getText().toString().trim());
			intent.putExtra("type", 2);
			intent.putExtra("length", 10);
			intent.putExtra("hint", "请输入面积");
			startActivityForResult(intent, REQUEST_AREA);
		}
			break;
		case R.id.view_sjf:
		{
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title", "设计费");
			intent.putExtra("value", this.feeView.getText().toString().trim());
			intent.putExtra("type", 2);
			intent.putExtra("length", 10);
			intent.putExtra("hint", "请输入设计费");
			startActivityForResult(intent, REQUEST_FEE);
		}
			break;
		case R.id.view_zpjs:
		{
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title", "作品介绍");
			intent.putExtra("value", this.introView.getText().toString().trim());
			intent.putExtra("type", 1);
			intent.putExtra("length", 100);
			intent.putExtra("hint", "请输入作品介绍");
			startActivityForResult(intent, REQUEST_INTRO);
		}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 删除专辑
	 */
	protected void deleteAlbum() {
		// The loading dialog is shown first, and the request goes through MerchantApi rather than
		// dataService.
		LoadingDialog.show(this);
		MerchantApi.getInstance().deleteDcaseAlbum(albumId, new MyProductDeleteCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		// The back key opens the exit dialog and consumes the event; other keys go on to super.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 删除作品
	 */
	final void deleteCase(int caseId, int position){
		LoadingDialog.show(this);
		// The position is handed to the callback together with the case id.
		dataService.deleteCase(caseId, new MyProductEditRemoveImageCallback(this, position));
	}
	
	/**
	 *  adapter
	 */
	class ProductAdapter extends BaseAdapter {
		final MyProductEditActivity activity = MyProductEditActivity.this;
		private List<XBeanCase> items;
		Context context;

		public ProductAdapter(Context context, List<XBeanCase> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			// 每行两张，单数时多一行
			int padding = items.size() % 2 == 0 ? 0 : 1;
			// Rows are the ceiling of half the item count: 5 items give 3 rows, 4 give 2, and 0
			// gives 0.
			return (padding != 0) ? items.size() / 2 + 1 : items.size() / 2;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				// Inflated once per new row view; later calls reuse it through the ViewHolder tag.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_details, null);

				viewHolder = new ViewHolder();
				viewHolder.photo1 = (ImageView) convertView.findViewById(R.id.img_1);
				viewHolder.layout2 = convertView.findViewById(R.id.relativeLayout2);
				viewHolder.photo2 = (ImageView) convertView.findViewById(R.id.img_2);
				viewHolder.bottomView = convertView.findViewById(R.id.tv_bottom);
				viewHolder.delete1 = (ImageView) convertView.findViewById(R.id.imgDelete1);
				viewHolder.delete2 = (ImageView) convertView.findViewById(R.id.imgDelete2);
				
				// Delete icons are always visible on this screen.
				viewHolder.delete1.setVisibility(View.VISIBLE);
				viewHolder.delete2.setVisibility(View.VISIBLE);

				// Each photo is a square of (screenWidth - 36) / 2, for example 342 px when
				// screenWidth is 720.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((screenWidth - 36) / 2,
						(screenWidth - 36) / 2);
				viewHolder.photo1.setLayoutParams(layoutParams);
				viewHolder.photo2.setLayoutParams(layoutParams);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// 先判断出items的数量是单数还是双数，单数为1，双数为0，
			// 再判断要显示的item是否为list中的最后一项
			int padding = items.size() % 2 == 0 ? 0 : 1;
			// Only the last row shows the bottom divider, and its right half is hidden when the
			// count is odd.
			if (position == getCount() - 1) {
				// 分割线，显示
				viewHolder.bottomView.setVisibility(View.VISIBLE);
				if (padding != 0) {
					// INVISIBLE rather than GONE keeps the right cell's space, so the single left
					// photo stays the same width; it also hides any stale image left in a recycled
					// view.
					viewHolder.layout2.setVisibility(View.INVISIBLE);
					bindItem(true, position, viewHolder);
				} else {
					viewHolder.layout2.setVisibility(View.VISIBLE);
					bindItem(false, position, viewHolder);
				}
			} else {
				viewHolder.layout2.setVisibility(View.VISIBLE);
				// 分割线，隐藏
				viewHolder.bottomView.setVisibility(View.GONE);
				bindItem(false, position, viewHolder);
			}
			return convertView;
		}

		/**
		 * Row position p maps to item indexes 2p on the left and 2p+1 on the right; for example,
		 * row 2 of 5 items is last and binds only index 4.
		 */
		private void bindItem(boolean isLast, int position, ViewHolder viewHolder) {
			int row;
			if (isLast) {
				row = position * 2;
			} else {
				XBeanCase item2 = items.get((position * 2) + 1);
				// 第二张图片的ID
				final int imageId2 = item2.getId();
				ImageLoader2.getInstance().displayImage(item2.getAvatar_url(), viewHolder.photo2);

				// The listener gets the row position, not the item index, so both images of row 1
				// (items 2 and 3) pass 1.
				viewHolder.delete2.setOnClickListener(new MyProductImageDeleteClickListener(this, imageId2, position));
				row = position * 2;
			}
			
			

			XBeanCase item1 = items.get(row);
			final int imageId1 = item1.getId();
			ImageLoader2.getInstance().displayImage(item1.getAvatar_url(), viewHolder.photo1);
			// The left image uses a different listener class from the right one, but it receives
			// the same row position.
			viewHolder.delete1.setOnClickListener(new DeleteImageClickListener(this, imageId1, position));
		}

		private class ViewHolder {
			private ImageView photo1;
			private ImageView photo2;
			private View bottomView;// 分割线，最后隐藏
			private ImageView delete1, delete2;
			private View layout2;// 被移除掉的layout
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are applied only on RESULT_OK; a cancelled editor leaves the row unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_NAME:
			{
				// Only the TextView is updated here; saveAlbum reads the value back from it.
				String name = data.getStringExtra("value");
				this.nameView.setText(name);
			}
				break;
			case REQUEST_AREA:
			{
				String area = data.getStringExtra("value");
				this.areaView.setText(area);
			}
				break;
			case REQUEST_FEE:
			{
				String fee = data.getStringExtra("value");
				this.feeView.setText(fee);
			}
				break;
			case REQUEST_INTRO:
			{
				introduction = data.getStringExtra("value");				
				this.introView.setText(introduction);
			}
				break;
			case REQUEST_LOCATION:
			{
				String loc = data.getStringExtra("community");
				// Both coordinates default to 0 when the extras are missing.
				longitude = data.getDoubleExtra("longtitude", 0);
				latitude = data.getDoubleExtra("latitude", 0);
				this.communityView.setText(loc);
			}
				break;
			case REQUEST_STYLE:
				styleName = data.getStringExtra("styleName");
				// Falls back to -1 when no style id is returned, and that value is later sent by
				// saveAlbum.
				styleId = data.getIntExtra("styleID",-1);				
				this.styleView.setText(styleName);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 显示退出的Dialog
	 */
	public void showExitDialog() {
		// A new dialog is built on every call and replaces the dialog field.
		View dialogView = getLayoutInflater().inflate(R.layout.view_addpictorial2, null);
		((TextView) dialogView.findViewById(R.id.title)).setText("确定要退出编辑么？");
		Button btnDialogCancel = (Button) dialogView.findViewById(R.id.btn_dialogCancel);
		Button btnDialogConfir = (Button) dialogView.findViewById(R.id.btn_dialogConfir);
		btnDialogConfir.setOnClickListener(new MyProductEditCancelClickListener(this));
		btnDialogCancel.setOnClickListener(new MyProductEditDialogDismissClickListener(this));
		dialog = new com.meldarex.meijia.widget.CustomDialog(this, R.style.MyDialog, dialogView);
		dialog.setContentView(dialogView);
		dialog.show();

	}
	
	@Override
	public void onHeadItemClick(int item) {
		switch (item) {
		// Item 0 and item 3 match the two buttons made visible by setButtonsVisible(true, false,
		// false, true, false) in initViews().
		case 0: // 左侧按钮
			showExitDialog();
			break;
		case 3: // 右侧保存
			saveAlbum();
			break;
		default:
			break;
		}
	}
	
	/**
	 *  保存专辑
	 */
	private void saveAlbum() {
		// Does nothing until the album has loaded, so pressing save before loading completes has
		// no effect.
		if (album != null) {
			name = this.nameView.getText().toString().trim();
			type = this.typeView.getText().toString().trim();
			community = this.communityView.getText().toString().trim();
			area = this.areaView.getText().toString().trim();
			fee = this.feeView.getText().toString().trim();
			introduction = this.introView.getText().toString().trim();
			LoadingDialog.show(this);
			// Coordinates are sent as strings, for example 121.47 becomes "121.47", and a
			// never-set value becomes "0.0".
			dataService.updateCaseAlbum(name, community, cityName, districtName, styleId, type, area, fee, optionId, longitude + "", latitude + "",
					introduction, albumId, new MyProductEditSaveCallback(this));
		}
	}
	

//	风格选择
	/**
	 * 风格选择
	 * 
	 */
	com.meldarex.meijia.widget.CustomDialog styleDialog;
	private LayoutInflater inflater;
	List<BeanStytle> styles = new ArrayList<BeanStytle>();
	/**
	 * The dialog is built on first use and then reused, so the styles list and its adapter keep
	 * their state between openings.
	 */
	private void showStyleDialog() {
		if (styleDialog == null) {
			View dialogView = inflater.inflate(R.layout.view_dialog_selectorstyle, null);
			((TextView) dialogView.findViewById(R.id.tv_title)).setText("风格");
			
			final ListView styleList = (ListView)dialogView.findViewById(R.id.listView1);
			final View back = dialogView.findViewById(R.id.img_back);
			
			back.setOnClickListener(new MyProductEditStyleDismissClickListener(this));
			
			final StyleAdapter2 styleAdapter = new StyleAdapter2(styles, inflater);			
			
			styleList.setAdapter(styleAdapter);
			styleList.setOnItemClickListener(new MyProductStyleItemClickListener(this,styleAdapter));
			
			styleDialog = new com.meldarex.meijia.widget.CustomDialog(this, R.style.MyDialog, dialogView);
			styleDialog.setContentView(dialogView);
			styleDialog.show();
		} else {
			styleDialog.show();
		}
	}
	
}
