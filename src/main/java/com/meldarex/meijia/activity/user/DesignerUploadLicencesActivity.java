/*
 * Manages a grid of a designer's licence photos held in `selectedFiles`. `loadLicences` clears the
 * list and asks `dataService` for existing images through `LicenseImagesCallback`. Album picks are
 * processed on a `LicenseUploadThread`, while a camera shot is compressed and inserted directly by
 * `addPhoto`. The header's upload button passes the whole list to `UploadManager.uploadAllOwned`
 * with `LicenceUploadHandler` as the message target. `LicenceGridAdapter` draws each entry by
 * type: an add tile, a remote image by URL, or a local file with its upload status.
 */
package com.meldarex.meijia.activity.user;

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
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.photo.aibum.AlbumBitmapLoader;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ImageUtils;
import com.meldarex.meijia.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计师证件照上传
 */
public class DesignerUploadLicencesActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {
    protected static final int REQUEST_SELECT_PHOTOS = 5; // 请求码
    private static final int REQUEST_CAMERA = 6;
    private static final int REFRESH_DELAY_MS = 3000;

    UploadManager uploadManager;
    NoScrollGridView gridView; // 图片网格
    CustomHeadLayout headLayout;
    LicenceGridAdapter adapter;
    /**
     * Shared by the adapter, the loader callback, the upload call and `addPhoto`; each grid cell
     * maps to the entry at the same index.
     */
    List<BeanUploadFile> selectedFiles = new ArrayList<BeanUploadFile>(); // 图片列表
    private String photoPath; // 相机照片路径
    /**
     * While greater than 0, the header upload button closes the screen instead of starting another
     * upload.
     */
    int uploadingCount = 0;
    Handler handler = new LicenceUploadHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_buisnesslicenses);

        uploadManager = UploadManager.getInstance();
        initViews();
        loadLicences();
    }

    /**
     * 初始化
     */
    private void initViews() {
        headLayout = ((CustomHeadLayout) findViewById(R.id.view_head));
        headLayout.setMidLeftText("证件照", false);
        headLayout.setRightFirstText("上传");
        headLayout.setClickListeners(true, false, false, true, false);
        headLayout.setOnHeadClickListener(this);

        gridView = (NoScrollGridView) findViewById(R.id.noScrollGridView);
        gridView.setOnItemClickListener(new LicenceItemClickListener(this));
    }

    /**
     * 加载证件照片
     */
    private void loadLicences() {
        // Cleared first so a reload does not append duplicates of already listed images.
        selectedFiles.clear();
        LoadingDialog.show(DesignerUploadLicencesActivity.this);
        dataService.loadLicenseImages(new LicenseImagesCallback(DesignerUploadLicencesActivity.this));
    }

    @Override
    public void onHeadItemClick(int button) {
        switch (button) {
            case 0:
                finish();
                break;
            case 3:
                if (uploadingCount > 0) {
                    finish();
                    return;
                }
                startUpload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PHOTOS:
                    // 返回的照片对象
                    if (resultCode == RESULT_OK && data != null && data.getExtras().get("list") != null) {
                        addPhotos((List<String>) data.getExtras().get("list"));
                    }
                    break;
                case REQUEST_CAMERA:
                    // 拍照
                    if (ImageUtils.selectedPaths.size() < 9 && resultCode == RESULT_OK) {
                        photoPath = PhotoUtils.getCurrentPhotoPath(); // 获得照片路径
                        addPhoto(photoPath);
                    }
                    break;
            }
        }
    }

    // 将照片添加到列表
    private void addPhotos(List<String> list) {
        // Album picks are handed to a worker thread together with their paths instead of being
        // processed on the UI thread.
        LicenseUploadThread callback = new LicenseUploadThread(DesignerUploadLicencesActivity.this, list);
        callback.start();
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        // Uploads everything in `selectedFiles`; progress is reported to `handler`.
        uploadManager.uploadAllOwned(handler, selectedFiles);
    }

    /**
     * 添加一张照片到列表
     *
     * @param filePath 文件路径
     */
    private void addPhoto(String filePath) {
        // A blank path adds nothing, but the grid is still refreshed.
        if (!TextDateUtil.isBlank(filePath)) {
            // 添加到临时文件列表
            String newFile = ImageUtils.saveCompressedCopy(filePath);
            BeanUploadFile newUploadFile = new BeanUploadFile();
            newUploadFile.setFile(new File(newFile));
            newUploadFile.setImgUrl(newFile);
            newUploadFile.setStatus(0);
            // Inserts before the last entry so that whatever sits last stays last. This requires a
            // non-empty list, because on an empty list the index is -1 and `add` throws
            // `IndexOutOfBoundsException`.
            selectedFiles.add(selectedFiles.size() - 1, newUploadFile);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 图片适配器
     *
     */
    public class LicenceGridAdapter extends BaseAdapter {
        final DesignerUploadLicencesActivity activity = DesignerUploadLicencesActivity.this;
        /**
         * Target size passed to `AlbumBitmapLoader` for local thumbnails.
         */
        private Point thumbSize = new Point(200, 200);

        private LayoutInflater inflater; // 布局加载器

        public LicenceGridAdapter(Context context) {
            // 获取LayoutInflater用于加载每一项的布局
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return selectedFiles.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns no item and a zero id, so code handling a cell must look up `selectedFiles`
            // by position.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Uses the view-holder pattern: recycled views keep their child references in the tag.
         * Type 2 draws the add icon, type 3 loads a remote URL, and any other type is a local file
         * drawn with its upload status.
         */
        @Override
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
            BeanUploadFile uploadFile = selectedFiles.get(position);
            if (uploadFile.getType() == 2) {
                holder.imageView.setImageResource(R.drawable.icon_addpic_unfocused); // 加号
                holder.errorView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else if (uploadFile.getType() == 3) {
                // 按图片地址加载
                ImageLoader2.getInstance().displayImage(uploadFile.getImgUrl(), holder.imageView);
                holder.errorView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else {
                bindImage(position, convertView, holder);
                bindStatus(position, convertView, holder);
            }
            // A retry listener for this position is attached to every cell, though the error view
            // is only visible for failed items.
            holder.errorView.setOnClickListener(new RetryUploadClickListener(this, position));

            return convertView;
        }

        /**
         * 绑定图片
         *
         * @param position 位置
         * @param view     视图
         * @param holder   视图持有者
         */
        private void bindImage(int position, View view, ViewHolder holder) {
            // Tags the `ImageView` with the path being loaded. A null from `loadBitmap` means the
            // bitmap is not ready yet, so a placeholder is shown until the callback runs.
            holder.imageView.setTag(selectedFiles.get(position).getImgUrl());
            Bitmap bitmap = AlbumBitmapLoader.getInstance().loadBitmap(selectedFiles.get(position).getImgUrl(), thumbSize, new LicenseImageLoadCallback(this));
            if (bitmap != null) {
                holder.imageView.setImageBitmap(bitmap);
            } else {
                holder.imageView.setImageResource(R.drawable.default_image);
            }
        }

        /**
         * 绑定状态
         *
         * @param position 位置
         * @param view     视图
         * @param holder   视图持有者
         */
        private void bindStatus(int position, View view, ViewHolder holder) {
            // 列表有数据时才更新状态
            if (selectedFiles != null && selectedFiles.size() > 0) {
                switch (selectedFiles.get(position).getStatus()) {
                    case 0:// 新入队
                        holder.errorView.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                    case 1: // 正在上传
                        holder.errorView.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case -1: // 失败
                        holder.errorView.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.errorView.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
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

}
