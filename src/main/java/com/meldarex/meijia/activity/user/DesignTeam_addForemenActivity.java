/*
 * Collects a new foreman's avatar, name and phone number and uploads them. The logo row opens
 * AvatarPopupWindow for camera or gallery; either result goes to cropImage, and the square crop
 * comes back as a bitmap that readCropResult stores and shows. Name and phone are each edited in
 * TextEnterActivity and written back from its "value" extra. addForemen writes a bitmap as a JPEG
 * to a fixed file, then uploadAvatar sends that file with the shown name and phone through
 * UploadManager, reporting to a ForemenAddHandler.
 */
package com.meldarex.meijia.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.TextEnterActivity;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.FileUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DesignTeam_addForemenActivity extends BaseActivity implements View.OnClickListener {
	private ImageView headImage; // 头像
	/**
	 * The same file serves as the camera capture that onActivityResult crops and as the JPEG
	 * addForemen writes, so a save overwrites the last capture.
	 */
	private static final String PHOTO_FILE_NAME = "gongzhang.jpg"; // 头像名称
	private static final int REQUEST_GALLERY = 0; // 相册
	private static final int REQUEST_CAMERA = 1; // 拍照
	private static final int REQUEST_CROP = 2; // 裁剪
	private static final int REQUEST_NAME = 5; // 昵称
	private static final int REQUEST_TEL = 11; // 设置电话号码
	TextView nickNameView, telView;
	/**
	 * Latest crop result; null until a crop returns, and set back to null if a crop returns extras
	 * without a bitmap.
	 */
	Bitmap avatar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designteam_adddforemen);
		initHeader();
		initViews();
	}
	
	private void initViews() {
		headImage = (ImageView) findViewById(R.id.img_head);
		nickNameView = (TextView) findViewById(R.id.ui_mynickname);
		telView = (TextView) findViewById(R.id.ui_mytel);
		this.findViewById(R.id.view_logo).setOnClickListener(this);
		this.findViewById(R.id.view_name).setOnClickListener(this);
		this.findViewById(R.id.view_tel).setOnClickListener(this);
	}
	
	private void initHeader() {
		CustomHeadLayout topLayout = (CustomHeadLayout)this.findViewById(R.id.topLayout);
		topLayout.setMidLeftText("新增工长", false);
		topLayout.setRightFirstText("确定");
		topLayout.setClickListeners(true, false, false, true, false);
		topLayout.setOnHeadClickListener(new ForemenHeadLayoutListener(this));
	}
	


	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.view_logo:
			// The popup's constructor shows itself anchored to headImage, so no reference to it is
			// kept.
			new AvatarPopupWindow(this, headImage);
			break;
		case R.id.view_name:
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title","姓名");
			intent.putExtra("value",nickNameView.getText().toString());
			// TextEnterActivity gets type 1 with a 10-character limit for the name, and type 2
			// with an 11-character limit for the phone number.
			intent.putExtra("type",1);
			intent.putExtra("length",10);
			intent.putExtra("hint","请输入工长姓名");
			startActivityForResult(intent, REQUEST_NAME);
			break;
		case R.id.view_tel:
			intent.setClass(this, TextEnterActivity.class);
			intent.putExtra("title","手机号");
			intent.putExtra("value", telView.getText().toString());
			intent.putExtra("type",2);
			intent.putExtra("length",11);
			intent.putExtra("hint","请输入工长手机号码");
			startActivityForResult(intent, REQUEST_TEL);
			break;
		}
	}

	/**
	 * Each case acts only on resultCode -1, which is Activity.RESULT_OK. Text results replace the
	 * shown name or phone, a gallery pick is cropped from its returned URI, a camera capture is
	 * cropped from the fixed file only when external storage is mounted, and a crop result is read
	 * for its bitmap.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		String fileName;
		switch (requestCode) {
		case REQUEST_TEL:
			if (resultCode == -1) {
				fileName = data.getStringExtra("value");
				telView.setText(fileName);
			}
			break;
		case REQUEST_NAME:
			if (resultCode == -1) {
				fileName = data.getStringExtra("value");
				nickNameView.setText(fileName);
			}
			break;
		case REQUEST_GALLERY:
			if (resultCode == -1) {
				cropImage(data.getData());
			}

			break;

		case REQUEST_CAMERA: // 拍照
			if (resultCode == -1) {
				if (AppUtils.isSdcardMounted()) {
					File tempFile = new File(AppDirectories.IMAGES_DIR + PHOTO_FILE_NAME);
					cropImage(Uri.fromFile(tempFile));
				} else {
					ToastUtils.showToast("未找到存储卡，无法存储照片！");
				}
			}
			break;

		case REQUEST_CROP: // 取得裁剪后的图片
			if (resultCode == -1 && data != null) {
				readCropResult(data);
			}
			break;
		}
	}

	/**
	 * Asks the system crop action for a 1:1 crop scaled to 200 by 200 pixels; return-data true
	 * makes the bitmap come back in the result extras under "data", which readCropResult reads.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	private void readCropResult(Intent data) {
		Bundle extras = data.getExtras();
		// With no extras nothing changes; a null bitmap clears avatar but leaves the shown image
		// as it was.
		if (extras != null) {
			avatar = extras.getParcelable("data");
			if (avatar != null) {
				headImage.setImageBitmap(avatar);
			}
		}
	}

	/**
	 * Full-screen popup that shows itself from its constructor at the bottom of the parent's
	 * window, fading in the whole view and sliding in the inner panel. The camera, gallery and
	 * cancel buttons each get a listener holding this popup.
	 */
	public class AvatarPopupWindow extends PopupWindow {

		final DesignTeam_addForemenActivity activity = DesignTeam_addForemenActivity.this;

		public AvatarPopupWindow(Context context, View parent) {

			View view = View.inflate(context, R.layout.item_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			// A background drawable is set so that, with outside touch enabled, a touch outside
			// the content dismisses the popup.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();


			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new GongzhangCameraClickListener(this));
			bt2.setOnClickListener(new PhotoOptionClickListener(this));
			bt3.setOnClickListener(new DialogDismissListener(this));
		}
	}


	/**
	 * 保存头像
	 */
	void addForemen(Bitmap bitmap) {
		// The bitmap is stored as a JPEG at quality 100 before the file is uploaded.
		File file = FileUtils.getOrCreateFile(AppDirectories.IMAGES_DIR, PHOTO_FILE_NAME);
		BufferedOutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// If the file cannot be opened, nothing is uploaded.
			return;
		}
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		try {
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// A flush failure also stops the upload, but finally still closes the stream first; a
			// failed close is only logged and the upload goes ahead.
			return;
		} finally {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		uploadAvatar(file, bitmap);
	}

	/**
	 * 上传头像
	 * 
	 * @param file
	 * @param bitmap
	 */
	private void uploadAvatar(File file, Bitmap bitmap) {
		try {
			// The loading dialog is dismissed here only when uploadForemanFile throws
			// FileNotFoundException; otherwise it is still up when this method returns.
			LoadingDialog.show(this);
			ForemenAddHandler handler = new ForemenAddHandler(this);
			BeanUploadFile beanUploadFile = new BeanUploadFile();
			beanUploadFile.setFile(file);
			UploadManager.getInstance().uploadForemanFile(handler, beanUploadFile,
					nickNameView.getText().toString(), telView.getText().toString());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			LoadingDialog.dismiss();
		}
	}
}
