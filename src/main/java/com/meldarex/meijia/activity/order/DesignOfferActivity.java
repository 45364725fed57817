/*
 * Lets a user put a price on an order, or upload effect or construction images for it, with the
 * mode chosen by the "type" extra. initViews turns that mode into header text, visible layouts and
 * a confirmation message. The header's confirm position opens a dialog, and submitOffer then
 * routes either to a price request through dataService or to a batch upload through UploadManager.
 * imagePaths is shared by the grid adapter, the result handlers and the upload code, and is kept
 * ending in one blank entry that is drawn as the add tile. uploadFiles holds a status for each
 * image, and the adapter reads it on each redraw.
 */
package com.meldarex.meijia.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.photo.aibum.ThumbnailLoader;
import com.meldarex.meijia.util.DialogUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计师订单 报价/上传图片
 */
public class DesignOfferActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	// 订单类型
	public static final int TYPE_DECORATE = 0;	// 提交装修订单报价
	public static final int TYPE_DESIGN = 1;	// 提交设计订单报价
	public static final int TYPE_EFFECT = 2;	// 上传效果图
	public static final int TYPE_CONSTRUCTION = 3;	// 上传施工图

	private static final int REQUEST_CAMERA = 7;// 相机
	private final static int REQUEST_PICK_PHOTOS = 99;
	private static final int REQUEST_ALBUM_LIST= 1;

	private static final int TIMEOUT_MILLIS = 3000;

	private ClearEditText priceEdit;			// 报价金额
	private TextView unitText;					// 元/㎡
	private TextView titleText;					// 标题
	private LinearLayout editLayout;			// 有金额编辑
	private LinearLayout textLayout;			// 纯文本提示
	private CustomHeadLayout headLayout;
	GridView gridView;
	ImageGridAdapter adapter;
	private int offerType = TYPE_DECORATE;		// 报价订单类型（默认装修订单报价）
	private String orderId;						// 订单ID
	private String confirmMessage = "";			// 确认对话框消息
	List<String> imagePaths = new ArrayList<String>();	// 要上传的图片路径（缩放过，点击GridView加号后保存）
	protected boolean isUploading;				// 是否正在上传
	protected List<BeanUploadFile> uploadFiles; // 要上传的图片（缩放过）

	/**
	 * Passed to UploadManager with each batch, so UploadManager can post messages that
	 * DesignOfferUploadHandler processes on the thread that created the activity.
	 */
	public Handler handler = new Handler(new DesignOfferUploadHandler(this));

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_design_offer);

		// The order id may be absent; submitOffer checks it for blank before anything is sent. The
		// type falls back to TYPE_DECORATE when the extra is missing.
		orderId = getIntent().getStringExtra("orderId");
		offerType = getIntent().getIntExtra("type", TYPE_DECORATE);

		initViews();
	};

	private void initViews(){
		// The blank placeholder must exist before the adapter is built, so the first layout
		// already shows one add tile (imagePaths size 1, getCount 1).
		imagePaths.add("");// 一开始，默认有一个添加图片按钮
		priceEdit = (ClearEditText) findViewById(R.id.et_pice);
		unitText = (TextView) findViewById(R.id.tv_unit);
		titleText = (TextView) findViewById(R.id.tv_title);
		editLayout = (LinearLayout) findViewById(R.id.lly_top_edit);
		textLayout = (LinearLayout) findViewById(R.id.lly_top_txt);
		headLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		// configureTypeViews also sets confirmMessage, so it must run before any header click can
		// open the confirm dialog.
		headLayout.setMidLeftText(configureTypeViews(offerType), false);
		headLayout.setRightFirstText("确定");
		headLayout.setClickListeners(true, false, false, true, false);
		headLayout.setOnHeadClickListener(this);

		gridView = (GridView) findViewById(R.id.noScrollGridView);
		adapter = new ImageGridAdapter(this);// 点击加号时，此ImagePaths中已经有一个“添加图片”了，适配器中就不用添加最后这个加号了
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new DesignOfferItemClickListener(this));
	}

	private String configureTypeViews(int type) {
		// All three views start hidden and each case reveals only its own. An unknown type keeps
		// them hidden, returns an empty title and leaves confirmMessage as "".
		editLayout.setVisibility(View.GONE);
		textLayout.setVisibility(View.GONE);
		unitText.setVisibility(View.GONE);
		String blueTitle = "";
		switch (type) {
		case TYPE_DECORATE:
			blueTitle = "装修/报价";
			priceEdit.setHint("大概装修费用");
			editLayout.setVisibility(View.VISIBLE);
			confirmMessage = "是否提交装修报价";
			break;
		case TYPE_DESIGN:
			blueTitle = "设计/报价";
			priceEdit.setHint("设计报价");
			// Only the design quote shows the unit label next to the amount.
			unitText.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.VISIBLE);
			confirmMessage = "是否提交设计报价";
			break;
		case TYPE_EFFECT:
			blueTitle = "上传效果图";
			textLayout.setVisibility(View.VISIBLE);
			titleText.setText("效果图上传完以后只能删除，无法再次更改，请慎重操作");
			confirmMessage = "确定上传效果图么";
			break;
		case TYPE_CONSTRUCTION:
			blueTitle = "上传施工图";
			textLayout.setVisibility(View.VISIBLE);
			titleText.setText("施工图上传完以后只能删除，无法再次更改，请慎重操作");
			confirmMessage = "确定上传施工图么";
			break;
		default:
			break;
		}
		return blueTitle;
	}

	// 头部点击
	@Override
	public void onHeadItemClick(int position) {
		// Position 0 closes the screen and position 3 opens the dialog with the message set by
		// configureTypeViews; other positions are ignored.
		switch (position) {
		case 0:
			finish();
			break;
		case 3:
			DialogUtils.showSureDialog(this, confirmMessage, null, "取消", "确定",
					new DesignOfferSubmitListener(this));
			break;
		default:
			break;
		}
	}

	/**
	 * 点击确定时处理各种提交的方法
	 */
	protected void submitOffer() {
		// A missing or blank order id stops every mode, uploads included, before any request or
		// upload starts.
		if (TextDateUtil.isBlank(orderId)) {
			ToastUtils.showToast("订单不存在");
			return;
		}

		switch (offerType) {
		case TYPE_DECORATE:
			checkPriceInput();
			break;
		case TYPE_DESIGN:
			submitPrice();
			break;
		case TYPE_EFFECT:
			// The folder string is passed unchanged to UploadManager.uploadAllWithType together
			// with the order id.
			uploadImages("Effect");
			break;
		case TYPE_CONSTRUCTION:
			uploadImages("Construction");
			break;
		default:
			break;
		}
	}

	/**
	 * Package-level entry so other classes in this package can start an upload with a chosen
	 * folder.
	 */
	void upload(String folder) { uploadImages(folder); }

	// 上传多张图片
	private void uploadImages(String folder) {
		Log.e("tag", imagePaths.size() + "");
		// Rebuilt on every call, replacing any earlier statuses the adapter was drawing. The loop
		// stops one short of the end: [a, b, ""] yields two files, a then b, so index i here
		// matches grid position i.
		uploadFiles = new ArrayList<BeanUploadFile>();
		for (int i = 0; i < imagePaths.size() - 1; i++) {// 末尾的“添加图片”不上传
			BeanUploadFile bum = new BeanUploadFile();
			bum.setFile(new File(imagePaths.get(i)));
			// Every file starts at status 0, which the adapter draws with the progress bar hidden.
			bum.setStatus(0);
			uploadFiles.add(bum);
		}
		UploadManager.getInstance().uploadAllWithType(handler, orderId, folder,
				uploadFiles);
	}

	/**
	 * 提交设计总价并判空
	 */
	private void submitPrice() {
		// Whitespace-only input counts as blank after trim, so it shows the toast and no request
		// is made.
		String price = priceEdit.getText().toString().trim();
		if(TextDateUtil.isBlank(price)){
			ToastUtils.showToast("装修报价金额不能为空");
		}else{
			// The loading dialog is shown before the request, and DesignOfferSubmitCallback
			// receives the result.
			LoadingDialog.show(this);
			dataService.submitDesignPrice(price, orderId, new DesignOfferSubmitCallback(this));
		}
	}

	/**
	 * 判空价格
	 */
	private void checkPriceInput() {
		// Only non-blank input is parsed. Parsing as Integer rejects decimals and values past int
		// range: "12.5" or "3000000000" each throw NumberFormatException and show the toast, while
		// "1500" parses without further action here.
		String content = priceEdit.getText().toString().trim();

		if (!TextDateUtil.isBlank(content)) {
			try {
				Integer.valueOf(priceEdit.getText().toString().trim());
			} catch (NumberFormatException e) {
				ToastUtils.showToast("请输入正确的报价金额");
			}
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_ALBUM_LIST:// 相册选取照片
			// Album results replace the whole list rather than add to it, whenever a "list" extra
			// is present and regardless of resultCode; the placeholder is then re-added at the
			// end.
			if (data != null && data.getExtras().get("list") != null) {
				imagePaths.clear();
				imagePaths.addAll((List<String>) data.getExtras().get("list"));
				imagePaths.add("");// 加上一个“添加图片”
				adapter.notifyDataSetChanged();
			}
			break;
		case REQUEST_CAMERA:// 拍摄照片
			// The limit of nine is checked against ImageUtils.selectedPaths, a static list, not
			// imagePaths; RESULT_OK is also required.
			if (ImageUtils.selectedPaths.size() < 9 && resultCode == RESULT_OK) {
				tempImagePath = PhotoUtils.getCameraImagePath();// 发出点击添加拍照后返回
				addImagePath(tempImagePath);
			}
			break;
		case REQUEST_PICK_PHOTOS:
			if (resultCode == RESULT_OK && data != null	&& data.getExtras().get("list") != null) {
				// Picked photos are handed to ImageCompressThread on a background thread instead
				// of being added directly here.
				compressImages((List<String>) data.getExtras().get("list"));
			}
			break;
		}
	}

	private String tempImagePath;

	/**
	 * Inserting at size - 1 keeps the placeholder last: [a, ""] plus b gives [a, b, ""]. A blank
	 * path is skipped, but the grid is still refreshed.
	 */
	private void addImagePath(String path){
		if(!TextDateUtil.isBlank(path)){
			imagePaths.add(imagePaths.size() -1, path);
		}
		adapter.notifyDataSetChanged();
	}

	protected void onRestart() {
		super.onRestart();
	}
	
	private void compressImages(final List<String> list) {
		new ImageCompressThread(DesignOfferActivity.this, list).start();
	}

	
	/**
	 * 用于显示批量的图片
	 */
	public class ImageGridAdapter extends BaseAdapter {
		final DesignOfferActivity activity = DesignOfferActivity.this;
		private Point thumbSize;
		private LayoutInflater inflater;

		public ImageGridAdapter(Context context) {
			// Every thumbnail is requested from ThumbnailLoader at 200 by 200.
			thumbSize = new Point(200, 200);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The placeholder is counted too, so the grid shows one more tile than there are
			// images.
			return imagePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// View-holder recycling: a holder is created once per inflated row and is read back
			// from the view's tag afterwards.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_gv_img2,
						parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.image);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
				holder.errorView = convertView.findViewById(R.id.view_error);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The last position is the placeholder tile. Its progress bar is hidden because a
			// recycled row may have been showing one.
			if (position == imagePaths.size() - 1) {
				holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);// 默认添加一张加号图片在末尾
				holder.progressBar.setVisibility(View.GONE);
			} else {
				// The tag records which path this recycled view now shows. When loadBitmap returns
				// null, default_image is shown instead, with OfferImageLoadCallback handed to the
				// loader.
				holder.imageView.setTag(imagePaths.get(position));
				Bitmap bitmap = ThumbnailLoader.getInstance().loadBitmap(imagePaths.get(position),thumbSize,
						new OfferImageLoadCallback(this));
				if (bitmap != null) {
					holder.imageView.setImageBitmap(bitmap);
				} else {
					holder.imageView.setImageResource(R.drawable.default_image);
				}
				applyUploadStatus(position, convertView, holder);
			}
			return convertView;
		}

		private void applyUploadStatus(int position, View convertView, ViewHolder holder) {
			// Only positions covered by the latest batch are updated; before any upload
			// uploadFiles is null and nothing changes. Statuses -1 and 0 hide the bar, 1 shows it,
			// 2 hides it without touching row visibility, and other values change nothing.
			if (uploadFiles != null && position < uploadFiles.size()) {
				switch (uploadFiles.get(position).getStatus()) {
				case -1:
					convertView.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
					break;
				case 0:
					convertView.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.GONE);
					break;
				case 1:
					convertView.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.progressBar.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
		}

		public class ViewHolder {
			public ImageView imageView;
			public ProgressBar progressBar;
			public View errorView;
		}
	}
	
	
	/**
	 * A bottom sheet with camera, album and cancel buttons. Constructing it also shows it,
	 * anchored at the bottom of v's window.
	 */
	public class PhotoPopupWindow extends PopupWindow {
		final DesignOfferActivity activity = DesignOfferActivity.this;
		
		public PhotoPopupWindow(Context context,View v) {
			View view = View.inflate(context, R.layout.item_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.push_bottom_in_2));
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			// A background drawable together with focusable and outside-touchable lets touches
			// outside the content and the back key dismiss the window.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(v, Gravity.BOTTOM, 0, 0);
			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new CameraPickClickListener(this));
			bt2.setOnClickListener(new AlbumPickClickListener(this));
			bt3.setOnClickListener(new PopupDismissClickListener(this));
		}
	}

}
