/*
 * Collects company details during registration: a square cropped logo, a name and address typed in
 * TextEnterActivity, and a grid of extra photos. The logo comes from the camera or gallery, is
 * cropped, shown and then saved as a JPEG file. The name and address come back through
 * onActivityResult into their text views. uploadFiles models the grid, with a type-2 "add"
 * placeholder kept last and new photos inserted just before it. On confirm, the logo is uploaded
 * through UploadManager if present, otherwise the info is submitted straight away, and the grid
 * photos are then handed to the same upload handler.
 */
package com.meldarex.meijia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.manager.ImageDisplayManager;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.FileUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.ContentDialog;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ImageUtils;
import com.meldarex.meijia.widget.NoScrollGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*****
 * 注册时填写公司信息的页面
 */
public class RegisterEditCompanyActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

    private CustomHeadLayout headLayout;
    private TextView nameView, addressView;
    private CircleImageView logoView;
    /**
     * The request codes are distinct so that onActivityResult can route each result; 5 is
     * REQUEST_PHOTO_SELECT_TAG below.
     */
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_NAME = 3;
    private static final int REQUEST_ADDRESS = 4;
    private static final int REQUEST_ADD_PHOTO = 6;
    /**
     * onActivityResult reads the camera shot from this name in IMAGES_DIR, and saveLogo writes the
     * cropped logo to the same name, replacing that shot.
     */
    private static final String LOGO_FILE_NAME = "DecorationCompanyLogo.jpg";
    private static final int DELAY_MS = 3000;
    protected static final int REQUEST_PHOTO_SELECT_TAG = 5;
    private boolean modified;
    String companyName, companyAddress;
    /**
     * Set by saveLogo and cleared again if the file can't be opened; whether it is null decides
     * between uploading the logo and submitting directly on confirm.
     */
    private File logoFile;
    private String newImagePath;
    UploadManager uploader;
    NoScrollGridView photoGrid;
    PhotoGridAdapter photoAdapter;
    private List<String> pathList = new ArrayList<String>();
    /**
     * Grid model read directly by PhotoGridAdapter; its last element is always the add placeholder
     * from initPhotoGrid, because addPhoto inserts before it.
     */
    List<BeanUploadFile> uploadFiles = new ArrayList<BeanUploadFile>();
    int uploadCount = 0;
    ContentDialog exitDialog;
    /**
     * Passed to UploadManager for both the logo upload and the photo uploads, so both report to
     * this one handler.
     */
    Handler uploadHandler = new RegisterEditCompanyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_editcompany);
        uploader = UploadManager.getInstance();
        // initViews must run first because it looks up photoGrid, which initPhotoGrid then gives
        // the adapter.
        initViews();
        initPhotoGrid();

    }

    private void initPhotoGrid() {
        // The placeholder is marked finished with status 2 and type 2; getView draws type 2 as the
        // add-picture icon with no progress or error view.
        BeanUploadFile addPhoto = new BeanUploadFile();
        addPhoto.setFinish(true);
        addPhoto.setStatus(2);
        addPhoto.setType(2);
        uploadFiles.add(addPhoto);

        photoAdapter = new PhotoGridAdapter(this);
        photoGrid.setAdapter(photoAdapter);
    }

    private void initViews() {
        pathList.add("");
        headLayout = (CustomHeadLayout) findViewById(R.id.view_head);
        headLayout.setMidLeftText("填入公司信息", false);
        headLayout.setRightFirstText("确定");
        headLayout.setClickListeners(true, false, false, true, false);
        headLayout.setOnHeadClickListener(this);

        findViewById(R.id.logoLayout).setOnClickListener(this);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.addressLayout).setOnClickListener(this);

        logoView = (CircleImageView) findViewById(R.id.img_logo);
        nameView = (TextView) findViewById(R.id.tv_name);
        addressView = (TextView) findViewById(R.id.tv_address);

        photoGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        photoGrid.setOnItemClickListener(new CompanyAvatarItemClickListener(this));
    }

    /**
     * 显示放弃编辑信息的dialog
     */

    public void showDiscardDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_addpictorial2, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("是否放弃编辑信息？");
        Button btnCancel = (Button) view.findViewById(R.id.btn_dialogCancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_dialogConfir);
        btnConfirm.setOnClickListener(new DialogConfirmClickListener(this));
        btnCancel.setOnClickListener(new DialogCancelClickListener(this));


        // The dialog is stored in exitDialog after both button listeners are built from this
        // activity.
        exitDialog = new ContentDialog(this, R.style.MyDialog, view);
        exitDialog.setContentView(view);
        exitDialog.show();
    }


    /**
     * Position 0 asks whether to discard the edits, and position 3 is the "确定" confirm item.
     */
    @Override
    public void onHeadItemClick(int clickedPos) {
        switch (clickedPos) {
            case 0:
                showDiscardDialog();
                break;
            case 3:
                companyName = nameView.getText().toString();
                companyAddress = addressView.getText().toString();
                // 什么都没有填写就点击确定时，直接返回
                if (uploadFiles.size() == 1 && TextDateUtil.isBlank(companyName)
                        && TextDateUtil.isBlank(companyAddress) && logoFile == null) {
                    AppUtils.backToMain(activity);

                } else {

                    // Logo upload and direct submit are exclusive here: with a logo, submitCompany
                    // is not called from this method, and without one it runs with a null id and
                    // logo URL. uploadPhotos then runs in both cases without waiting for either.
                    if (logoFile != null) {
                        uploadLogo();
                    } else {
                        submitCompany(null, null, companyName, companyAddress);
                    }
                    uploadPhotos();

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back closes the page and returns to main at once, without the discard dialog
        // that header position 0 shows.
        super.onBackPressed();
        AppUtils.backToMain(activity);
    }

    private void uploadPhotos() {

        // The whole list is passed, placeholder included.
        uploader.uploadAllPending(uploadHandler, uploadFiles);

    }

    private void uploadLogo() {
        LoadingDialog.show(activity);

        // If the logo file can't be opened, the loading dialog shown above is closed here because
        // the upload never starts.
        try {
            BeanUploadFile file = new BeanUploadFile();
            file.setFile(logoFile);
            uploader.uploadSingleFile(uploadHandler, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // One intent serves both text-entry cases; the logo case doesn't use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.logoLayout:
                ViewUtils.hideSoftInput(this, v);
                showPhotoPicker();
                break;
            case R.id.nameLayout:
                // Sends the title, the current value, type 1, length 30 and a hint; the edited
                // text comes back as the "value" extra in onActivityResult.
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "公司简称");
                intent.putExtra("value", nameView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 30);
                intent.putExtra("hint", "请输入公司简称");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.addressLayout:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "公司地址");
                intent.putExtra("value", addressView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 30);
                intent.putExtra("hint", "请输入公司地址");
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
        }
    }

    private void showPhotoPicker() {
        CameraClickListener cameraListener = new CameraClickListener(this);
        GalleryClickListener galleryListener = new GalleryClickListener(this);
        // The camera/gallery popup is anchored on the photo grid.
        PopupMenuWindow.getInstance().showWithListeners(this, photoGrid, cameraListener, galleryListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-OK result, a cancel included, ends here, so the later resultCode checks for
        // the photo cases are always true when reached.
        if (resultCode != RESULT_OK) {

            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                cropImage(data.getData());
                break;
            case REQUEST_CAMERA:
                if (AppUtils.isSdcardMounted()) {
                    // The camera image is read from the fixed logo file path, not from the
                    // returned intent.
                    cropImage(Uri.fromFile(new File(AppDirectories.IMAGES_DIR + LOGO_FILE_NAME)));
                } else {
                    ToastUtils.showToast("未找到存储卡，无法存储照片！");
                }
                break;
            case REQUEST_CROP:
                // The crop activity returns the bitmap in the extras because cropImage asks for
                // return-data.
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case REQUEST_NAME:
                String name = data.getStringExtra("value");
                nameView.setText(name);
                break;
            case REQUEST_ADDRESS:
                String address = data.getStringExtra("value");
                addressView.setText(address);
                break;
            //多选照片
            case REQUEST_PHOTO_SELECT_TAG:
                if (resultCode == RESULT_OK &&
                        data != null && ((List<String>) (data.getExtras()).get("list")) != null) {
                    addPhotosInBackground((List<String>) (data.getExtras()).get("list"));
                }
                break;
            //添加单张照片
            case REQUEST_ADD_PHOTO:
                // A captured photo is added only while ImageUtils.selectedPaths has fewer than 9
                // entries; its path comes from PhotoUtils rather than from the intent.
                if (ImageUtils.selectedPaths.size() < 9 && resultCode == RESULT_OK) {
                    newImagePath = PhotoUtils.getCapturedPhotoPath();
                    addPhoto(newImagePath);
                }
                break;
        }
    }

    private void addPhotosInBackground(List<String> paths) {
        ImageUploadThread thread = new ImageUploadThread(this, paths);
        thread.start();
    }

    private void addPhoto(String path) {
        // A blank path adds nothing, but the grid still refreshes.
        if (!TextDateUtil.isBlank(path)) {
            // The compressed copy's path is used as both the upload file and imgUrl, so the grid
            // thumbnails the compressed copy.
            String compressedPath = ImageUtils.saveCompressedCopy(path);
            BeanUploadFile uplodeFile = new BeanUploadFile();
            uplodeFile.setFile(new File(compressedPath));
            uplodeFile.setImgUrl(compressedPath);
            uplodeFile.setStatus(0);
            // 新的图片添加到适配器前面
            uploadFiles.add(uploadFiles.size() - 1, uplodeFile);
        }
        photoAdapter.notifyDataSetChanged();
    }

    public void cropImage(Uri uri) {
        // Asks for a 1:1 crop scaled to 200 by 200 and returned as a bitmap in the "data" extra,
        // which handleCropResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo != null) {
                // The bitmap is shown at once, before the file write, so the preview appears even
                // if saving fails.
                logoView.setImageBitmap(photo);
                saveLogo(photo);
            }
        }
    }

    private void saveLogo(Bitmap bitmap) {
        // If the stream can't be opened, logoFile is reset to null so that confirm falls back to
        // submitting without a logo.
        logoFile = FileUtils.getOrCreateFile(AppDirectories.IMAGES_DIR, LOGO_FILE_NAME);

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(logoFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            logoFile = null;
            return;
        }
        // Written as JPEG at quality 100; flush and close are attempted separately so that a
        // failed flush still closes the stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        try {
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback receives the name, address and logo URL; confirm without a logo passes null for
     * both the id and the URL.
     */
    final void submitCompany(final Integer companyId, final String logoUrl, final String name, final String address) {
        dataService.updateCompanyInfo(companyId, null, name, address, null, null, null,
                new CompanyInfoSaveCallback(this, name, address, logoUrl));
    }

    /**
     * The request codes double as field selectors: REQUEST_NAME sets the user name,
     * REQUEST_ADDRESS sets the address, and any other value saves the info unchanged.
     */
    protected void saveUserField(int field, String value) {
        XBeanLoginUserInfo userInfo = userManager.getLoginUserInfo();
        switch (field) {
            case REQUEST_NAME:
                userInfo.setUserName(value, false);
                break;
            case REQUEST_ADDRESS:
                userInfo.setUserAdress(value);
                break;
        }
        userManager.saveLoginUserInfo(userInfo);
    }

    /**
     * 相册的gridview的适配器
     */
    public class PhotoGridAdapter extends BaseAdapter {
        final RegisterEditCompanyActivity editCompanyActivity = RegisterEditCompanyActivity.this;
        private LayoutInflater inflater;
        /**
         * Size requested for grid thumbnails, 200 by 200.
         */
        private Point thumbSize = new Point(200, 200);

        public PhotoGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count includes the add placeholder.
            return uploadFiles.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0 for every position, so callers must
            // index uploadFiles by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final PhotoViewHolder holder;
            // A recycled view reuses the holder stored in its tag, so the view lookups run once
            // per inflated view.
            if (view == null) {
                view = inflater.inflate(R.layout.item_gv_img2, parent, false);
                holder = new PhotoViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                holder.errorView = view.findViewById(R.id.view_error);
                view.setTag(holder);
            } else {
                holder = (PhotoViewHolder) view.getTag();
            }

            BeanUploadFile file = uploadFiles.get(position);
            // Type 2 is the placeholder, type 3 goes through ImageDisplayManager by imgUrl, and
            // any other type is loaded locally and styled by its upload status.
            if (file.getType() == 2) {
                holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.errorView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else if (file.getType() == 3) {
                ImageDisplayManager.getInstance().displayImage(file.getImgUrl(), holder.imageView);
            } else {
                loadImage(position, view, holder);
                updateStatus(position, view, holder);
            }
            // The retry listener is replaced on every bind, so a recycled view always retries the
            // position it currently shows.
            holder.errorView.setOnClickListener(new RetryUploadClickListener(this, position));

            return view;
        }

        private void loadImage(final int position, final View view, final PhotoViewHolder holder) {

            // The image view is tagged with the path it should show before the load is requested.
            holder.imageView.setTag(uploadFiles.get(position).getImgUrl());
            Log.e("图片的地址---", position + "@@@" + uploadFiles.get(position).getImgUrl());
            Bitmap bmp = com.meldarex.meijia.photo.aibum.ImageLoader2.getInstance().loadBitmap(uploadFiles
                    .get(position).getImgUrl(), thumbSize, new ImageLoadCallback(this));
            // When loadBitmap returns null, the default image is shown for now.
            if (bmp != null) {
                holder.imageView.setImageBitmap(bmp);
            } else {
                holder.imageView.setImageResource(R.drawable.default_image);
            }
        }

        private void updateStatus(final int position, final View view, final PhotoViewHolder holder) {
            if (uploadFiles == null || uploadFiles.size() <= 0) {
                return;
            }
            int status = uploadFiles.get(position).getStatus();

            // Status 0 shows neither progress nor error, 1 shows progress, -1 shows the error view
            // and 2 hides both; only 0 and 1 also force the item view visible, and any other value
            // changes nothing.
            switch (status) {
                case 0:
                    holder.errorView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);

                    break;
                case 1:
                    holder.errorView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    holder.errorView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);

                    break;
                case 2:
                    holder.errorView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    break;
            }
        }

        public class PhotoViewHolder {
            public ImageView imageView;
            public ProgressBar progressBar;
            public View errorView;
        }

    }
}
