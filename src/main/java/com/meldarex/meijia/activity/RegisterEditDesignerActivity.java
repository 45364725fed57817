/*
 * Collects a designer's face photo, name, years of experience and a grid of pictures, and saves
 * them when the header's confirm item is pressed. The face comes from the album or camera through
 * a 1:1 crop, whose returned bitmap is shown and written to a JPEG held in faceFile. Name and year
 * are edited in TextEnterActivity and written back into their TextViews in onActivityResult.
 * pictureList backs the grid and starts with a single add tile that new pictures are inserted in
 * front of. On confirm, the face upload or the info save starts first, and then the whole picture
 * list goes to UploadManager; both report to the same uploadHandler.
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
import com.meldarex.meijia.manager.ImageDisplayManager;
import com.meldarex.meijia.photo.aibum.ImageLoader2;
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
import com.meldarex.meijia.widget.CustomDialog;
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

/**
 * 注册编辑设计师信息
 */
public class RegisterEditDesignerActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {
    
    /**
     * Names the camera shot read from AppDirectories.IMAGES_DIR in onActivityResult, and also the
     * file the cropped face is saved to.
     */
    private static final String FACE_FILE_NAME = "DesignerFace.jpg";
    
    protected static final int MAX_PICTURE_COUNT = 5;
    
    /**
     * Request codes matched in onActivityResult; the name and year screens use the literals 3 and
     * 4, and results 5 and 6 are matched as literals too.
     */
    private static final int REQUEST_CLICK_HEAD = 0;
    
    private static final int REQUEST_CAMERA = 1;
    
    private static final int REQUEST_CROP = 2;
    
    private static final int REQUEST_ALBUM = 3;
    
    private static final int REQUEST_NAME = 4;
    
    private static final int REQUEST_YEAR = 6;
    
    private static final int REQUEST_TIMEOUT = 3000;
    
    private CircleImageView faceView;
    
    private TextView nameText;
    
    private TextView yearText;
    
    NoScrollGridView pictureGrid;
    
    PictureAdapter pictureAdapter;
    
    /**
     * Backing list of the grid; the adapter reads it by position, and the add tile is expected to
     * be its last element.
     */
    List<BeanUploadFile> pictureList = new ArrayList<BeanUploadFile>();
    
    String designerName;
    
    String designerYear;
    
    private boolean isUploading;
    
    /**
     * Stays null until a crop result has been written to disk, and is reset to null if the file
     * can't be opened; on confirm, a non-null value means the face is uploaded first.
     */
    private File faceFile;
    
    CustomDialog discardDialog;
    
    int uploadIndex = 0;
    
    UploadManager designerManager;
    
    /**
     * Receives the results of both the single face upload and the batch picture upload.
     */
    Handler uploadHandler = new UploadHandler(this);
    
    private String cameraImagePath;
    
    private CustomHeadLayout headLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_editdesigner);
        designerManager = UploadManager.getInstance();
        // Must run before setupPictureGrid, which sets an adapter on the pictureGrid that
        // initViews looks up.
        initViews();
        setupPictureGrid();
    }
    
    private void setupPictureGrid() {
        // The add tile uses type 2, which getView draws as the add icon with both overlays hidden,
        // so its status is never shown.
        BeanUploadFile img = new BeanUploadFile();
        img.setFinish(true);
        img.setStatus(2);
        img.setType(2);
        pictureList.add(img);
        pictureAdapter = new PictureAdapter(this);
        pictureGrid.setAdapter(pictureAdapter);
    }
    
    private void initViews() {
        CustomHeadLayout header = (CustomHeadLayout) findViewById(R.id.view_head);
        header.setMidLeftText("填入信息", false);
        header.setRightFirstText("确定");
        // The true flags sit at positions 0 and 3, the two ids that onHeadItemClick handles.
        header.setClickListeners(true, false, false, true, false);
        header.setOnHeadClickListener(this);
        findViewById(R.id.headLayout).setOnClickListener(this);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.yearLayout).setOnClickListener(this);
        faceView = (CircleImageView) findViewById(R.id.img_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        yearText = (TextView) findViewById(R.id.tv_year);
        pictureGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        pictureGrid.setOnItemClickListener(new DesignerItemClickListener(this));
    }
    
    public void showDiscardDialog() {
        // The layout is inflated without a parent, and the confirm and cancel buttons each get a
        // listener object that holds this activity; discardDialog keeps the dialog shown most
        // recently.
        View viewlayout = getLayoutInflater().inflate(R.layout.view_addpictorial2, null);
        TextView title = ((TextView) viewlayout.findViewById(R.id.title));
        title.setText("是否放弃编辑信息？");
        Button cancelBt = (Button) viewlayout.findViewById(R.id.btn_dialogCancel);
        Button confirBt = (Button) viewlayout.findViewById(R.id.btn_dialogConfir);
        confirBt.setOnClickListener(new DesignerConfirmClickListener(this));
        cancelBt.setOnClickListener(new DesignerCancelClickListener(this));
        
        discardDialog = new CustomDialog(this, R.style.MyDialog, viewlayout);
        discardDialog.setContentView(viewlayout);
        discardDialog.show();
    }
    
    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
        // Id 0 is the header's back item and only asks whether to discard; id 3 is the confirm
        // item.
        case 0:
            showDiscardDialog();
            break;
        case 3:
            // The current values are read from the TextViews, because the results of the edit
            // screens are written there.
            designerName = nameText.getText().toString();
            designerYear = yearText.getText().toString();
            
            // A size of 1 means only the add tile is present. If the name and year are also blank
            // and no face was cropped, there is nothing to save, so this goes back to the main
            // screen without uploading.
            if (pictureList.size() == 1 
                    && faceFile == null
                    && TextDateUtil.isBlank(designerName) 
                    && TextDateUtil.isBlank(designerYear)) {
                AppUtils.backToMain(activity);
                return;
            }
            // When a face was cropped, only its upload starts here and its result goes to
            // uploadHandler; otherwise the info is saved at once with a null face URL and a null
            // image JSON.
            if (faceFile != null) {
                uploadFaceImage();
            } else {
                // A blank year gives 0; otherwise the text is parsed, so "12" gives 12.
                int designerAge = 0;
                if (!TextDateUtil.isBlank(designerYear)) {
                    designerAge = Integer.parseInt(designerYear);
                } 
                saveDesigner(null, null, designerName, designerAge);
            }
            // The picture upload starts in both branches right away, without waiting for the face
            // upload or the save to finish.
            uploadDesignerInfo();
            break;
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.backToMain(activity);
    }

    private void uploadDesignerInfo() {
        // The whole list is passed, the add tile included, and progress comes back through
        // uploadHandler.
        designerManager.uploadAllOwned(uploadHandler, pictureList);
    }
    
    private void uploadFaceImage() {
        // The loading dialog is dismissed here only if uploadSingleFile throws
        // FileNotFoundException; otherwise it stays up after this method returns.
        LoadingDialog.show(this);
        try {
            BeanUploadFile image = new BeanUploadFile();
            image.setFile(faceFile);
            UploadManager.getInstance().uploadSingleFile(uploadHandler, image);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LoadingDialog.dismiss();
        }
    }
    
    /**
     * 保存设计师信息
     */
    final void saveDesigner(String faceUrl, String imgJson, String name, int year) {
        // Only the face URL, the name and the boxed year go into the request, and the other fields
        // are null; the callback keeps the name, year and imgJson for when the response arrives.
        dataService.updateDesignerInfo(faceUrl, name, null, null, Integer.valueOf(year), null, null, null, new DesignerInfoSaveCallback(this, name, year, imgJson));
    }
    
    @Override
    public void onClick(View v) {
        // A new Intent is made on every click, but only the name and year cases use it.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.headLayout:
            // The soft keyboard is hidden so that it doesn't cover the popup that follows.
            ViewUtils.hideSoftInput(this, v);
            showHeadPicker();
            break;
        case R.id.nameLayout:
            // The name editor gets the current value, type 1, a length limit of 10 and a hint; its
            // result comes back under request code 3 and fills nameText.
            intent.setClass(this, TextEnterActivity.class);
            intent.putExtra("title", "姓名");
            intent.putExtra("value", nameText.getText().toString());
            intent.putExtra("type", 1);
            intent.putExtra("length", 10);
            intent.putExtra("hint", "建议使用真实姓名");
            startActivityForResult(intent, 3);
            break;
        case R.id.yearLayout:
            // The year editor uses type 2 with a length limit of 2, so at most a two-character
            // value such as "15"; its result comes back under request code 4 and fills yearText.
            intent.setClass(this, TextEnterActivity.class);
            intent.putExtra("title", "设计年限");
            intent.putExtra("value", yearText.getText().toString());
            intent.putExtra("type", 2);
            intent.putExtra("length", 2);
            intent.putExtra("hint", "请输入设计年限");
            startActivityForResult(intent, 4);
            break;
        }
    }
    
    private void showHeadPicker() {
        // The popup is anchored to pictureGrid and gets one listener for capturing an image and
        // one for a failed permission request.
        CaptureImageListener listener1 = new CaptureImageListener(this);
        HeadPermissionFailCallback listener2 = new HeadPermissionFailCallback(this);
        PopupMenuWindow.getInstance().showWithListeners(this, pictureGrid, listener1, listener2);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled crop or edit leaves the current
        // values as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case REQUEST_CLICK_HEAD:
                // An album pick returns the image Uri directly, and that Uri is sent straight to
                // the crop screen.
                Uri uri = data.getData();
                cropImage(uri);
                break;
            case REQUEST_CAMERA:
                // The camera writes to a fixed file under IMAGES_DIR, so mounted storage is
                // required before that file is cropped.
                if (AppUtils.isSdcardMounted()) {
                    File file = new File(AppDirectories.IMAGES_DIR + FACE_FILE_NAME);
                    cropImage(Uri.fromFile(file));
                } else {
                    ToastUtils.showToast("未找到存储卡，无法存储照片！");
                }
                break;
            case REQUEST_CROP:
                // The crop result is only handled when an Intent came back, since the bitmap
                // travels in its extras.
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case 3:
                String bcmsg1 = data.getStringExtra("value");
                nameText.setText(bcmsg1);
                break;
            case 4:
                String bcmsg = data.getStringExtra("value");
                yearText.setText(bcmsg);
                break;
            case 5:
                if (resultCode == RESULT_OK && data != null) {
                    // The "list" extra is cast to a list of path strings and uploaded on a
                    // separate thread.
                    if (data.getExtras().get("list") != null) {
                        uploadPictures((List<String>) data.getExtras().get("list"));
                    }
                }
                break;
            case 6:
                // A camera picture is added only while ImageUtils.selectedPaths holds fewer than 9
                // entries, and its path is read back from PhotoUtils.
                if (ImageUtils.selectedPaths.size() < 9) {
                    if (resultCode == RESULT_OK) {
                        cameraImagePath = PhotoUtils.getCameraImagePath();
                        addPicture(cameraImagePath);
                    }
                }
                break;
            }
        }
    }
    
    private void uploadPictures(List<String> pathList) {
        new ImageUploadThread2(this, pathList).start();
    }
    
    private void addPicture(String imgPath) {
        // A blank path adds nothing, but the adapter is still notified.
        if (!TextDateUtil.isBlank(imgPath)) {
            // A compressed copy is made first, and its path is used both as the file to upload and
            // as the URL to display.
            imgPath = ImageUtils.saveCompressedCopy(imgPath);
            BeanUploadFile img = new BeanUploadFile();
            img.setFile(new File(imgPath));
            img.setImgUrl(imgPath);
            img.setStatus(0);
            // Inserting at size()-1 keeps the add tile last: [add] becomes [p1, add], then [p1,
            // p2, add].
            pictureList.add(pictureList.size() - 1, img);
        }
        pictureAdapter.notifyDataSetChanged();
    }
    
    /**
     * Asks a crop activity for a square 200x200 crop of the given image.
     */
    public void cropImage(Uri uri) {
        // 开启裁切程序的Action为"com.android.camera.action.CROP"
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 指定data和类型
        intent.setDataAndType(uri, "image/*");
        // 设置为可裁切
        intent.putExtra("crop", "true");
        // X方向上的比例
        intent.putExtra("aspectX", 1);
        // Y方向上的比例
        intent.putExtra("aspectY", 1);
        // 裁切区的宽
        intent.putExtra("outputX", 200);
        // 裁切区的高
        intent.putExtra("outputY", 200);
        // 是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", true);
        // Because return-data is set, the bitmap comes back in the extras under "data", and
        // REQUEST_CROP sends it to handleCropResult.
        startActivityForResult(intent, REQUEST_CROP);
    }
    
    private void handleCropResult(Intent data) {
        // When the extras or the bitmap are missing, nothing changes and faceFile keeps its
        // previous value.
        Bundle extras = data.getExtras();
        Bitmap bitmap;
        if (extras != null) {
            bitmap = extras.getParcelable("data");
            if (bitmap != null) {
                // The preview is updated before the save, so it shows even if writing the file
                // fails.
                faceView.setImageBitmap(bitmap);
                saveFaceBitmap(bitmap);
            }
        }
    }
    
    private void saveFaceBitmap(Bitmap bitmap) {
        // The same file name is reused, so each new crop overwrites the previous face.
        faceFile = FileUtils.getOrCreateFile(AppDirectories.IMAGES_DIR, FACE_FILE_NAME);
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(faceFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Clearing faceFile keeps the confirm step from uploading a file that was never
            // written.
            faceFile = null;
            return;
        }
        // Saved as JPEG at quality 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // A failed flush or close is only logged, and faceFile stays set.
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Inner adapter that reads the outer pictureList directly instead of keeping its own copy.
     */
    public class PictureAdapter extends BaseAdapter {
        
        final RegisterEditDesignerActivity activity = RegisterEditDesignerActivity.this;
        
        private LayoutInflater inflater;
        
        /**
         * Target size passed to ImageLoader2 for each local picture.
         */
        private Point imageSize = new Point(200, 200);
        
        public PictureAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        
        @Override
        public int getCount() {
            return pictureList.size();
        }
        
        @Override
        public Object getItem(int position) {
            // Items aren't exposed through getItem or getItemId; the data lives only in
            // pictureList.
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            return 0;
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PictureViewHolder holder;
            // A new row is inflated only when there is no view to recycle, and the holder is
            // cached in the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gv_img2, parent, false);
                holder = new PictureViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                holder.errorView = convertView.findViewById(R.id.view_error);
                convertView.setTag(holder);
            } else {
                holder = (PictureViewHolder) convertView.getTag();
            }
            BeanUploadFile image = pictureList.get(position);
            // Type 2 is the add tile, type 3 is shown from its URL by ImageDisplayManager, and any
            // other type is loaded locally and gets its upload status overlay.
            if (image.getType() == 2) {// add
                holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.errorView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else if (image.getType() == 3) {
                ImageDisplayManager.getInstance().displayImage(image.getImgUrl(), holder.image);
            } else {
                loadPictureImage(position, convertView, holder);
                updatePictureStatus(position, convertView, holder);
            }
            // The retry listener is replaced on every bind, so a recycled view always carries its
            // current position.
            holder.errorView.setOnClickListener(new RetryUploadListener(this, position));
            return convertView;
        }
        
        public class PictureViewHolder {
            
            public ImageView image;
            
            public ProgressBar progressBar;
            
            public View errorView;
            
        }
        
        private void loadPictureImage(final int position, View view, PictureViewHolder holder) {
            // The URL is stored as the view's tag before loading; loadBitmap returns either a
            // bitmap right away or null, and null shows the default image.
            holder.image.setTag(pictureList.get(position).getImgUrl());
            Log.e("图片的地址---", position + "@@@" + pictureList.get(position).getImgUrl());
            Bitmap bitmap = ImageLoader2.getInstance().loadBitmap(
                    pictureList.get(position).getImgUrl(), 
                    imageSize, 
                    new ImageLoadCallback2(this));
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageResource(R.drawable.default_image);
            }
        }
        
        private void updatePictureStatus(int position, View view, PictureViewHolder holder) {
            // Status 1 shows the progress bar, -1 shows the error view, and 0 and 2 show neither;
            // any other value leaves the views as the recycled row had them.
            if (pictureList != null && pictureList.size() > 0) {
                int status = pictureList.get(position).getStatus();
                switch (status) {
                case 1:
                    holder.errorView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    holder.errorView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                case 0:
                    holder.errorView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.errorView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }
}
