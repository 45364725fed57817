/*
 * Shows a company's business-licence images in a grid and lets the user add and upload more.
 * onCreate loads the existing licences through dataService with a LicenseLoadCallback while a
 * loading dialog is up. The shared files list feeds GridAdapter, whose rows draw each entry by its
 * type and upload status. New pictures come from a camera result, added one at a time by addImage,
 * or from an album result, handed to a LicenseImageAddThread. The confirm header button passes the
 * whole list to UploadManager.uploadAllPending with the CompanyUploadHandler, unless uploadedCount
 * is already above zero, in which case it only closes the screen.
 */
package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.manager.ImageDisplayManager;
import com.meldarex.meijia.photo.aibum.ImageLoader2;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.CustomHeadLayout.OnHeadItemClickListener;
import com.meldarex.meijia.widget.ImageUtils;
import com.meldarex.meijia.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyUploadLicencesActivity extends BaseActivity implements OnHeadItemClickListener {
	CustomHeadLayout headLayout;
	NoScrollGridView gridView;
	GridAdapter adapter;
	/**
	 * Read by the confirm button: any value above zero makes it finish instead of starting another
	 * upload.
	 */
	int uploadedCount = 0;
	com.meldarex.meijia.util.UploadManager uploadApi;
	/**
	 * The one list shared by the adapter, addImage and the upload call; initData clears it before
	 * reloading, and addImage inserts before its last entry, so it needs at least one entry.
	 */
	List<BeanUploadFile> files = new ArrayList<BeanUploadFile>();

	/**
	 * Request codes that onActivityResult matches to tell an album pick from a camera capture.
	 */
	protected static final int REQUEST_CODE_ALBUM = 5;
	private static final int REQUEST_CODE_CAMERA = 6;

	private String photoPath;

	private static final int UPLOAD_DELAY_MS = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_buisnesslicenses);
		uploadApi = com.meldarex.meijia.util.UploadManager.getInstance();
		initViews();
		initData();
	}
 
	private void initViews() {
		headLayout = (CustomHeadLayout) findViewById(R.id.view_head);
		headLayout.setMidLeftText("上传", false);
		headLayout.setRightFirstText("确定");
		headLayout.setClickListeners(true, false, false, true, false);
		headLayout.setOnHeadClickListener(this);
		gridView = (NoScrollGridView) findViewById(R.id.noScrollGridView);
		gridView.setOnItemClickListener(new UploadItemClickListener(this)); // 给GV绑定事件
	}

	private void initData() {
		files.clear();
		LoadingDialog.show(this);
		dataService.loadBusinessLicences(new LicenseLoadCallback(this));
	}

	public class GridAdapter extends BaseAdapter {
		final CompanyUploadLicencesActivity activity = CompanyUploadLicencesActivity.this;
		private LayoutInflater inflater; // 视图容器
		/**
		 * Requested thumbnail bounds, 200 by 200, passed to ImageLoader2 for every cached-image
		 * tile.
		 */
		private Point thumbSize = new Point(200, 200);

		public GridAdapter(final Context context) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return files.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses the ViewHolder stored in the row's tag when a recycled view is passed in, then
		 * draws by file type: 2 shows the add-picture icon, 3 loads the image URL through
		 * ImageDisplayManager, and any other type goes through the thumbnail cache and the status
		 * indicators. Types 2 and 3 hide both the error and progress views so a recycled row does
		 * not keep an old status.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_gv_img2, parent, false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.image);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
				holder.errorView = convertView.findViewById(R.id.view_error);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BeanUploadFile file = files.get(position);
			switch (file.getType()) {
			default:
				loadImage(position, convertView, holder);
				updateStatus(position, convertView, holder);
				break;
			case 2:
				holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
				holder.errorView.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.GONE);
				break;
			case 3:
				ImageDisplayManager.getInstance().displayImage(file.getImgUrl(), holder.imageView);
				holder.errorView.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.GONE);
				break;
			}
			// Every row, whatever its type, gets a retry listener bound to its position; a view
			// set to GONE receives no clicks, so it only matters while the error view is shown.
			holder.errorView.setOnClickListener(new RetryUploadClickListener3(this, position));// 设置监听器
			return convertView;
		}

		/**
		 * 加载图片
		 * 
		 * @param position
		 * @param convertView
		 * @param holder
		 */
		private void loadImage(int position, View convertView, ViewHolder holder) {
			String imageUrl = files.get(position).getImgUrl();
			holder.imageView.setTag(imageUrl); // 使用TAG保存高速缓存的ImageView保证了此ImageView只包含同样的图像

			// A cache hit is drawn at once; on a miss the default picture is shown and
			// ThumbnailLoadCallback receives the bitmap later, with the URL tag set above tying
			// this view to the requested image.
			Bitmap preBitmap;
			preBitmap = ImageLoader2.getInstance().loadBitmap(imageUrl, thumbSize, new ThumbnailLoadCallback(this)); // 加载图片
			if (preBitmap == null) { // 高速缓存中不存在目前预览图
				holder.imageView.setImageResource(R.drawable.default_image);
			} else {
				holder.imageView.setImageBitmap(preBitmap);
			}
		}

		/**
		 * 更新状态
		 * 
		 * @param position
		 * @param convertView
		 * @param holder
		 */
		private void updateStatus(int position, View convertView, ViewHolder holder) {
			// Status -1 shows the error view, 1 shows the progress bar, 0 and 2 hide both; any
			// other status leaves the views as the recycled row had them.
			if (files == null || files.size() <= 0) {
				return;
			}
			switch (files.get(position).getStatus()) {
			case -1:
				holder.errorView.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
				break;
			case 2:
				holder.errorView.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.GONE);
				break;
			case 1:
				holder.errorView.setVisibility(View.GONE);
				convertView.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.VISIBLE);
				break;
			case 0:
				holder.errorView.setVisibility(View.GONE);
				convertView.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
				break;
			}
		}

		public class ViewHolder {
			public ImageView imageView;
			public ProgressBar progressBar;
			public View errorView;
		}
	}

	/**
	 * Passed to UploadManager.uploadAllPending to receive upload results; created with the
	 * activity instance, so it exists before any upload starts.
	 */
	Handler handler = new CompanyUploadHandler(this);

	@Override
	public void onHeadItemClick(int itemType) {
		switch (itemType) {
		case 0:
			finish();
			break;
		// Item 3 is the confirm button enabled in initViews.
		case 3:
			if(uploadedCount>0){
				finish();
			}else{
				upload();
			}
			break;
		}

	}

	/**
	 * Both cases run only on RESULT_OK. A camera result is added only while
	 * ImageUtils.selectedPaths holds fewer than 9 paths, and its path comes from PhotoUtils, not
	 * from the returned intent; an album result must carry a "list" extra of file paths.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_CAMERA:
				if (ImageUtils.selectedPaths.size() < 9 && resultCode == -1) {
					photoPath = PhotoUtils.getCameraPhotoPath();
					addImage(photoPath);
				}
				break;
			case REQUEST_CODE_ALBUM:
				if ((resultCode == Activity.RESULT_OK) && (data != null) && (data.getExtras().get("list") != null)) {
					List<String> m = (List<String>) data.getExtras().get("list");
					uploadImages(m);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Album paths are handled off the UI thread by a new LicenseImageAddThread, started once per
	 * album result.
	 */
	private void uploadImages(List<String> list) {
		Thread thread = new LicenseImageAddThread(this, list);
		thread.start();
	}

	private void upload() {
		uploadApi.uploadAllPending(handler, files);
	}

	/**
	 * Saves a compressed copy of the picture and adds it with status 0, which updateStatus draws
	 * with neither progress nor error shown.
	 */
	private void addImage(String path) {
		if (!TextDateUtil.isBlank(path)) {
			String newPath = ImageUtils.saveCompressedCopy(path);
			BeanUploadFile pic = new BeanUploadFile();
			pic.setFile(new File(newPath));
			pic.setImgUrl(newPath);
			pic.setStatus(0);
			// Inserting at size()-1 puts the new picture before the current last entry, so that
			// entry stays at the end; with an empty list the index is -1 and add throws
			// IndexOutOfBoundsException.
			files.add(files.size()-1, pic);
		}

		// Runs even for a blank path, so the grid is redrawn either way.
		adapter.notifyDataSetChanged();
	}
}
