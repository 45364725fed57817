/*
 * Builds an upload form for a new work: a name, a type, a community with map coordinates, a style,
 * an area, a design fee, an introduction and up to nine photos. Each text row opens an input
 * activity, and onActivityResult copies the returned value into its TextView. Photos live in
 * static lists in ImageUtils that other screens share, so resetCache clears them on entry and on
 * confirmed exit. Confirming in the header reads the form back from the TextViews, checks it,
 * writes each bitmap to a fixed JPEG path and passes everything to UploadManager. Upload results
 * come back through handler, and the grid adapter shows per-photo status from uploadFiles.
 */
package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.SelectStyleActivity;
import com.meldarex.meijia.activity.TextEnterActivity;
import com.meldarex.meijia.adapter.StyleAdapter2;
import com.meldarex.meijia.bean.BeanStytle;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.widget.BitmapFileUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ImageUtils;
import com.meldarex.meijia.widget.LoadingDialog;
import com.meldarex.meijia.widget.NoScrollGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建or编辑作品
 *
 */


public class MyProductUploadActivity extends BaseActivity implements OnClickListener, CustomHeadLayout.OnHeadClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on the same values
     * to tell which screen returned.
     */
    private static final int REQUEST_NAME = 1, REQUEST_SPARE = 2, REQUEST_AREA = 4, REQUEST_FEE = 5, REQUEST_INTRO = 6,
            REQUEST_CAMERA = 7, REQUEST_STYLE = 8;
    public static final int REQUEST_LOCATION = 3;
    /**
     * name, community, area and designFee are filled from the TextViews only when the header
     * confirm is pressed, not when a result arrives; introduction is also set directly from the
     * returned text.
     */
    String name, community, city = null, district = null, street = null, area, designFee, introduction;
    private String styleName;
    Integer typeId = null, styleId;
    /**
     * Both stay 0.0 until the map screen returns a location, and the confirm check treats 0.0 as
     * not chosen.
     */
    double longitude, latitude;
    CustomHeadLayout headLayout;
    LoadingDialog styleDialog;
    LoadingDialog exitDialog;
    private LayoutInflater inflater;
    private TextView nameText, communityText, areaText, feeText, introduceText, styleText;
    TextView typeText;
    /**
     * Receives the path from PhotoUtils.createPhotoPath when the camera returns; the same path is
     * appended to ImageUtils.selectedPaths.
     */
    private String cameraPhotoPath;
    /**
     * 作品图片存放路径
     */
    private static final String PHOTO_PATH_1 = AppDirectories.IMAGES_DIR + "PHOTO_1.jpg";
    /**
     * Fixed targets for photo indexes 1 to 9, so every upload overwrites the files of the previous
     * one.
     */
    private static final String PHOTO_PATH_2 = AppDirectories.IMAGES_DIR + "PHOTO_2.jpg";
    private static final String PHOTO_PATH_3 = AppDirectories.IMAGES_DIR + "PHOTO_3.jpg";
    private static final String PHOTO_PATH_4 = AppDirectories.IMAGES_DIR + "PHOTO_4.jpg";
    private static final String PHOTO_PATH_5 = AppDirectories.IMAGES_DIR + "PHOTO_5.jpg";
    private static final String PHOTO_PATH_6 = AppDirectories.IMAGES_DIR + "PHOTO_6.jpg";
    private static final String PHOTO_PATH_7 = AppDirectories.IMAGES_DIR + "PHOTO_7.jpg";
    private static final String PHOTO_PATH_8 = AppDirectories.IMAGES_DIR + "PHOTO_8.jpg";
    private static final String PHOTO_PATH_9 = AppDirectories.IMAGES_DIR + "PHOTO_9.jpg";

    boolean uploadPending;
    /**
     * While true, getCount drops the trailing add tile so no photo can be added during an upload.
     */
    private boolean uploadInProgress;

    /**
     * 多图片上传
     */

    public Handler handler = new Handler(new UploadResultCallback(this));
    /**
     * Set in onCreate from the shared UploadManager instance; createAlbum reports back through
     * handler.
     */
    UploadManager uploader;
    NoScrollGridView imageGrid;
    ProductImageAdapter imageAdapter;

    /* workId 是否为空，true代表新建，false代表编辑 */
    Integer workId;

    /**
     * Rebuilt on each upload with one entry per bitmap in the same order, so updateStatus can
     * index it by grid position.
     */
    List<BeanUploadFile> uploadFiles = new ArrayList<BeanUploadFile>();

    /**
     * Holds the two type entries from initStyles and backs the list in the type dialog.
     */
    List<BeanStytle> styles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_works);
        // resetCache must run before initViews, because the adapter's first refresh reads the
        // shared ImageUtils lists, and leftovers from an earlier session would otherwise appear.
        uploader = UploadManager.getInstance();
        inflater = getLayoutInflater();
        resetCache();
        initStyles();
        initViews();
    }

    private void initStyles() {
        styles.add(new BeanStytle("家装", "", false, 0));
        styles.add(new BeanStytle("工装", "", false, 0));
    }

    private void initViews() {
        headLayout = (CustomHeadLayout) findViewById(R.id.view_top);
        headLayout.setTitle("新作上传", false);
        headLayout.setRightText("确定");
        // Enables the back item and the right "确定" text, which arrive in onHeadItemClick as ids 0
        // and 3.
        headLayout.setItemsVisible(true, false, false, true, false);
        headLayout.setOnHeadClickListener(this);
        findViewById(R.id.view_zpmc).setOnClickListener(this);
        findViewById(R.id.view_type).setOnClickListener(this);
        findViewById(R.id.view_xq).setOnClickListener(this);
        findViewById(R.id.view_mj).setOnClickListener(this);
        findViewById(R.id.view_sjf).setOnClickListener(this);
        findViewById(R.id.view_zpjs).setOnClickListener(this);
        findViewById(R.id.view_style).setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.Tv_workname);
        typeText = (TextView) findViewById(R.id.tv_type);
        communityText = (TextView) findViewById(R.id.Tv_xq);
        areaText = (TextView) findViewById(R.id.Tv_mj);
        feeText = (TextView) findViewById(R.id.Tv_fy);
        introduceText = (TextView) findViewById(R.id.Tv_introduce);
        styleText = (TextView) findViewById(R.id.Tv_style);
        imageGrid = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        imageAdapter = new ProductImageAdapter(this);
        // Starts loading images in the background before the adapter is attached; the grid shows
        // whatever ImageUtils.bitmaps holds at draw time.
        imageAdapter.refresh();
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImageGridClickListener(this));
    }

    @Override
    protected void onRestart() {
        // Photos chosen or taken on another screen land in the shared ImageUtils lists, so the
        // grid is reloaded when this screen comes back.
        imageAdapter.refresh();
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the switch; each case sets its own target class and extras, and
        // its request code decides which branch of onActivityResult handles the reply.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_zpmc:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "作品名称");
                intent.putExtra("value", nameText.getText().toString().trim());
                intent.putExtra("type", 1);
                // The input screen receives the current text as "value" plus a type and a maximum
                // length, here 10 characters for the name.
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入作品名称");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.view_type:
                showStyleDialog();
                break;
            case R.id.view_xq:
                intent.setClass(this, MarkMapActivity.class);
                intent.putExtra("community", communityText.getText().toString());
                intent.putExtra("city_name", "");
                intent.putExtra("latitude", latitude);
                // The key "longtitude" is written and read back in onActivityResult with this
                // exact spelling, so both sides must change together.
                intent.putExtra("longtitude", longitude);
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
            case R.id.view_style:
                Intent intent2 = new Intent(MyProductUploadActivity.this, SelectStyleActivity.class);
                // styleId is null until a style has been chosen, so the first launch passes no
                // selection.
                intent2.putExtra("style_selected_ID", styleId);
                startActivityForResult(intent2, REQUEST_STYLE);
                break;
            case R.id.view_mj:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "面积");
                intent.putExtra("value", areaText.getText().toString().trim());
                intent.putExtra("type", 2);
                intent.putExtra("length", 5);
                intent.putExtra("hint", "请输入面积");
                startActivityForResult(intent, REQUEST_AREA);
                break;
            case R.id.view_sjf:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "设计费");
                intent.putExtra("value", feeText.getText().toString().trim());
                intent.putExtra("type", 2);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入设计费");
                startActivityForResult(intent, REQUEST_FEE);
                break;
            case R.id.view_zpjs:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "作品介绍");
                intent.putExtra("value", introduceText.getText().toString().trim());
                intent.putExtra("type", 1);
                intent.putExtra("length", 60);
                intent.putExtra("height", 100);
                intent.putExtra("hint", "请输入作品介绍");
                intent.putExtra("dis", true);
                startActivityForResult(intent, REQUEST_INTRO);
                break;
            default:
                break;
        }
    }

    private void uploadWork() {
        // Cleared first so that a repeated confirm does not append a second set of entries after
        // the first.
        uploadFiles.clear();
        for (int i = 0; i < ImageUtils.bitmaps.size(); i++) {
            BeanUploadFile uploadFile = new BeanUploadFile();
            Bitmap bitmap = ImageUtils.bitmaps.get(i);
            File file = null;
            // Maps the bitmap index to a file: index 0 goes to PHOTO_1.jpg and index 8 to
            // PHOTO_9.jpg, matching the nine-photo limit the grid enforces.
            if (i == 0) {
                file = new File(PHOTO_PATH_1);
            } else if (i == 1) {
                file = new File(PHOTO_PATH_2);
            } else if (i == 2) {
                file = new File(PHOTO_PATH_3);
            } else if (i == 3) {
                file = new File(PHOTO_PATH_4);
            } else if (i == 4) {
                file = new File(PHOTO_PATH_5);
            } else if (i == 5) {
                file = new File(PHOTO_PATH_6);
            } else if (i == 6) {
                file = new File(PHOTO_PATH_7);
            } else if (i == 7) {
                file = new File(PHOTO_PATH_8);
            } else if (i == 8) {
                file = new File(PHOTO_PATH_9);
            }
            BufferedOutputStream bos = null;
            try {
                // If the file cannot be opened, the exception is only printed, bos stays null, no
                // compression happens, and the File is still added to the upload list.
                bos = new BufferedOutputStream(new FileOutputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (bos != null) {
                // Quality 100 writes the JPEG at the highest setting; flush and close must both
                // run before the uploader reads the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            uploadFile.setFile(file);
            uploadFile.setTitle("标题" + i);
            uploadFile.setContent("内容" + i);
            // Status 0 is the starting state; updateStatus shows neither a progress bar nor an
            // error for it.
            uploadFile.setStatus(0);
            uploadFiles.add(uploadFile);
        }
        // Coordinates are sent as strings built by concatenation, so 120.5 becomes "120.5";
        // handler receives the results and its callback holds this activity.
        uploader.createAlbum(handler, name, community,
                city, district, styleId,
                street, area, designFee, typeId,
                longitude + "", latitude + "",
                introduction, uploadFiles
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled input screen, is ignored and leaves
        // the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    // This local name hides the name field, so only the TextView changes here; the
                    // field is filled on confirm.
                    String name = data.getStringExtra("value");
                    nameText.setText(name);
                    break;
                case REQUEST_LOCATION:
                    String community = data.getStringExtra("community");
                    longitude = data.getDoubleExtra("longtitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    communityText.setText(community);
                    break;
                case REQUEST_AREA:
                    String area = data.getStringExtra("value");
                    areaText.setText(area);
                    break;
                case REQUEST_FEE:
                    String fee = data.getStringExtra("value");
                    feeText.setText(fee);
                    break;
                case REQUEST_INTRO:
                    introduction = data.getStringExtra("value");
                    introduceText.setText(introduction);
                    break;
                case REQUEST_CAMERA:
                    // Adds the camera path only while fewer than nine are selected, so a tenth
                    // shot is dropped; with 8 paths the new one becomes the ninth.
                    if (ImageUtils.selectedPaths.size() < 9 && resultCode == Activity.RESULT_OK) {
                        cameraPhotoPath = PhotoUtils.createPhotoPath();
                        ImageUtils.selectedPaths.add(cameraPhotoPath);
                    }
                    break;
                case REQUEST_STYLE:
                    styleName = data.getStringExtra("styleName");
                    // Falls back to -1 when the reply has no "styleID" extra.
                    styleId = data.getIntExtra("styleID", -1);
                    styleText.setText(styleName);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class PhotoPopupWindow extends PopupWindow {

        /**
         * Kept so the button listeners can reach the activity through the popup.
         */
        final MyProductUploadActivity activity = MyProductUploadActivity.this;

        public PhotoPopupWindow(Context context, View parent) {
            super();
            View view = View.inflate(context, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // PopupWindow needs a background drawable before outside touches can dismiss it, which
            // setOutsideTouchable relies on.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // The constructor shows the popup itself, at the bottom of the given parent view, so
            // creating one is enough to display it.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            // The camera and gallery listeners receive the popup, not the activity, and reach the
            // activity through its field.
            bt1.setOnClickListener(new TakePhotoClickListener(this));
            bt2.setOnClickListener(new PickPhotoClickListener(this));
            bt3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    public void showExitDialog() {
        // A new dialog is inflated on every call rather than reused, and exitDialog is reassigned
        // each time.
        View view = getLayoutInflater().inflate(R.layout.view_addpictorial2, null);
        ((TextView) view.findViewById(R.id.title)).setText("确定要退出编辑么？");
        Button cancel = (Button) view.findViewById(R.id.btn_dialogCancel);
        Button confirm = (Button) view.findViewById(R.id.btn_dialogConfir);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                exitDialog.cancel();
                // Clearing the shared image state before finishing keeps these photos from
                // appearing the next time the form opens.
                resetCache();
                finish();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                exitDialog.cancel();
            }
        });
        // The listeners above read exitDialog when clicked, so assigning it here, after creating
        // them but before show, is enough for them to find it.
        exitDialog = new LoadingDialog(this, R.style.MyDialog, view);
        exitDialog.setContentView(view);
        exitDialog.show();
    }


    final void resetCache() {
        // These lists and the counter are static in ImageUtils and shared with the picker screens,
        // so clearing them affects all of them.
        ImageUtils.bitmaps.clear();
        ImageUtils.selectedPaths.clear();
        ImageUtils.selectedCount = 0;
        BitmapFileUtils.clearCache();
    }

    /**
     * 顶部标题栏监听实现
     */
    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
            case 0:
                showExitDialog();
                break;
            case 3:
                // When workId is set, confirm returns RESULT_OK straight away without checking the
                // form or uploading.
                if (workId != null) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    return;
                }
                // The fields are refreshed from the visible text only at this point, so they
                // always match what the user sees.
                name = nameText.getText().toString().trim();
                community = communityText.getText().toString().trim();
                area = areaText.getText().toString().trim();
                designFee = feeText.getText().toString().trim();
                introduction = introduceText.getText().toString().trim();

                // All eight values must be present; a latitude or longitude of exactly 0.0 counts
                // as no location, and styleName is set only by the style picker.
                if (TextDateUtil.isBlank(name) || TextDateUtil.isBlank(community) || TextDateUtil.isBlank(area) || TextDateUtil.isBlank(designFee)
                        || longitude == 0.0 || latitude == 0.0 || TextDateUtil.isBlank(styleName) || TextDateUtil.isBlank(introduction)) {
                    ToastUtils.showToast("请输入完整信息后再上传");
                } else if (ImageUtils.bitmaps.size() == 0) {
                    ToastUtils.showToast("至少上传一张照片");
                } else {
                    // The flag is set before notifyDataSetChanged so the redrawn grid has no add
                    // tile; uploadWork then writes the files and starts the upload.
                    uploadInProgress = true;
                    imageAdapter.notifyDataSetChanged();
                    uploadWork();
                }

            // Case 3 has no break and ends in the default branch, which does nothing.
            default:
                break;
        }
    }


    public class ProductImageAdapter extends BaseAdapter {

        /**
         * Gives the adapter and its helper classes a handle on the enclosing activity.
         */
        final MyProductUploadActivity activity = MyProductUploadActivity.this;

        private LayoutInflater inflater;
        private boolean selecting;
        private int position = -1;
        /**
         * Built with this adapter; it is the handler that the background image loading can post
         * to.
         */
        Handler handler = new ImageRefreshHandler(this);

        public ProductImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public boolean isSelecting() {
            return selecting;
        }

        public void setSelecting(boolean selecting) {
            this.selecting = selecting;
        }

        public void refresh() {
            reloadImages();
        }

        @Override
        public int getCount() {
            // During an upload only photos are shown; otherwise one add tile follows them while
            // fewer than nine exist, so 3 photos give 4 cells and 9 photos give 9.
            if (uploadInProgress) {
                return ImageUtils.bitmaps.size();
            }
            return ImageUtils.bitmaps.size() < 9 ? ImageUtils.bitmaps.size() + 1 : ImageUtils.bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageViewHolder ViewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gv_img2, parent, false);
                ViewHolder = new ImageViewHolder();
                ViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                ViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                ViewHolder.errorView = convertView.findViewById(R.id.view_error);
                convertView.setTag(ViewHolder);
            } else {
                ViewHolder = (ImageViewHolder) convertView.getTag();
            }
            // The cell just past the last photo is the add tile; with 3 photos that is position 3.
            if (position == ImageUtils.bitmaps.size()) {
                ViewHolder.imageView.setImageResource(R.drawable.icon_addpic_unfocused);
                if (position == 9) {
                    ViewHolder.imageView.setVisibility(View.GONE);
                }
            } else {
                ViewHolder.imageView.setImageBitmap(ImageUtils.bitmaps.get(position));
            }
            int totalCount = getCount();
            if (ImageUtils.bitmaps.size() == 0) {
                ViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                // At nine images every cell is a photo. Below nine, an add tile gets no status
                // update.
                if (ImageUtils.bitmaps.size() == 9) {
                    updateStatus(position, convertView, ViewHolder);
                } else if (position < ImageUtils.bitmaps.size()) {
                    updateStatus(position, convertView, ViewHolder);
                }
            }
            // A new listener is attached on every bind with the cell's position and the current
            // count, so a recycled view never keeps a stale position.
            ViewHolder.errorView.setOnClickListener(new ErrorViewClickListener(this, position, totalCount));
            return convertView;
        }

        private void updateStatus(int position, View convertView, ImageViewHolder ViewHolder) {
            // Before any upload uploadFiles is empty and no status is drawn; afterwards it has one
            // entry per photo, so position indexes it directly.
            if (uploadFiles != null && uploadFiles.size() > 0) {
                switch (uploadFiles.get(position).getStatus()) {
                    // Status -1 shows the error view, 1 shows the progress bar, 0 hides both and
                    // makes the cell visible, and 2 hides both.
                    case -1:
                        ViewHolder.errorView.setVisibility(View.VISIBLE);
                        ViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        ViewHolder.errorView.setVisibility(View.GONE);
                        convertView.setVisibility(View.VISIBLE);
                        ViewHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        ViewHolder.errorView.setVisibility(View.GONE);
                        convertView.setVisibility(View.VISIBLE);
                        ViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 2:
                        ViewHolder.errorView.setVisibility(View.GONE);
                        ViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }

        public void reloadImages() {
            // Image loading runs on a new thread each time, so several refreshes in quick
            // succession each start a separate load.
            new Thread(new ImageLoadTask(this)).start();
        }

        public class ImageViewHolder {
            public ImageView imageView;
            public ProgressBar progressBar;
            public View errorView;
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the header back item, so the shared image
        // state is cleared only when exit is confirmed.
        showExitDialog();
    }

    private void showStyleDialog() {
        // The dialog is built once and kept, so later taps show the same instance with its
        // previous list state.
        if (styleDialog == null) {
            View view = inflater.inflate(R.layout.view_dialog_selectorstyle, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText("风格");
            ListView listView = (ListView) view.findViewById(R.id.listView1);
            view.findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    styleDialog.dismiss();
                    styleDialog.cancel();
                }
            });
            StyleAdapter2 adapter = new StyleAdapter2(styles, inflater);
            listView.setAdapter(adapter);
            // The click listener gets the adapter so it can work on the entries of styles.
            listView.setOnItemClickListener(new StyleItemClickListener(this, adapter));
            styleDialog = new LoadingDialog(this, R.style.MyDialog, view);
            styleDialog.setContentView(view);
            styleDialog.show();
        } else {
            styleDialog.show();
        }
    }
}
