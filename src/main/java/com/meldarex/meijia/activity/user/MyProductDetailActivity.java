/*
 * Shows one album's details: a header view with the album's text fields sits above a grid of its
 * case images, two per row, and tapping an image leads to a full-size viewer. The album id comes
 * from the launching intent's "albumID" extra. reload requests the album detail through
 * dataService, and loadCases requests a page of cases; both hand this activity to their callbacks.
 * CaseAdapter reads the shared cases list and the screen width. The edit action opens the edit
 * screen for a result, and a refresh flag that comes back is passed on to this screen's own caller
 * before it finishes.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.msg.SmallToMaxActivity;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DisplayUtil;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

public class MyProductDetailActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener,
        XListView2.OnLoadListener {

    private static final int REQUEST_EDIT = 1;

    CaseAdapter adapter;
    CustomHeadLayout headLayout;
    XListView2 listView;

    private TextView tvWorkName;
    private TextView tvType;
    private TextView tvCommunity;
    private TextView tvAcreage;
    private TextView tvPrice;
    private TextView tvIntroduce;
    private TextView tvStyle;
    private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Case page requested by loadCases. onResume resets it to 1 and onLoadMore adds one.
     */
    int page = 1;

    /**
     * Shorter side of the screen, used as the basis for the square thumbnail size in CaseAdapter.
     */
    private int screenWidth;
    private int albumId;
    XBeanCaseAlbum album;
    List<XBeanCase> cases = new ArrayList<>();
    String[] imageUrls;
    ListLoader pullHelper;
    private View.OnClickListener clickListener = new MyProductDetailClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);

        screenWidth = DisplayUtil.getMinScreenSide(this);

        // -1 stands for a missing extra, and onHeadItemClick opens the editor only when the id is
        // not -1.
        albumId = getIntent().getIntExtra("albumID", -1);

        initViews();
        reload();
    }

    final void reload() {
        loadAlbumDetail();
    }

    /**
     * Needs pullHelper, which initViews creates, so onCreate calls initViews before reload.
     */
    private void loadAlbumDetail() {
        pullHelper.showLoading();

        dataService.requestAlbumDetail(albumId, new MyProductDetailLoadCallback(this));
    }

    final void loadCases() {
        dataService.requestAlbumCases(albumId, page, new MyProductDetailCaseCallback(this));
    }

    private void initViews() {
        headLayout = (CustomHeadLayout) findViewById(R.id.picLayout);
        headLayout.setRightFirstIcon(R.drawable.selector_tab_edit);
        headLayout.setClickListeners(true, false, false, false, false);
        headLayout.setOnHeadClickListener(this);

        // Inflated without a parent because the list itself adopts it as a header below.
        View head = getLayoutInflater().inflate(R.layout.view_product_descript_cantedit, null);

        // 作品名称
        tvWorkName = (TextView) head.findViewById(R.id.Tv_workname);
        // 单品类型
        tvType = (TextView) head.findViewById(R.id.tv_type);
        // 项目小区
        tvCommunity = (TextView) head.findViewById(R.id.Tv_xq);
        // 项目面积
        tvAcreage = (TextView) head.findViewById(R.id.Tv_mj);
        // 项目总费用
        tvPrice = (TextView) head.findViewById(R.id.Tv_fy);
        // 项目简介
        tvIntroduce = (TextView) head.findViewById(R.id.Tv_introduce);
        // 项目风格
        tvStyle = (TextView) head.findViewById(R.id.Tv_style);

        listView = (XListView2) findViewById(R.id.xlv_pic);
        listView.setOnLoadListener(this);
        pullHelper = new ListLoader(this, listView);
        pullHelper.setOnRetryClickListener(clickListener);
        adapter = new CaseAdapter();
        // The header is added before setAdapter because older ListView versions throw if a header
        // is added after an adapter is set.
        listView.addHeaderView(head);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
    }

    /**
     * Reads album without a null check, so album must already be assigned before this is called.
     */
    final void showAlbumInfo() {
        headLayout.setMidLeftText(album.getName(), false);
        tvWorkName.setText(album.getName());
        tvType.setText(album.getType());
        tvCommunity.setText(album.getCommunity());
        tvAcreage.setText(album.getAcreage());
        tvPrice.setText(album.getPrice());
        tvIntroduce.setText(album.getIntroduction());
        tvStyle.setText(album.getStyle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT:
                    // When the editor reports a change, the same flag is sent to whoever started
                    // this screen and the screen closes.
                    boolean refresh = data.getBooleanExtra("isReflesh", false);
                    if (refresh) {
                        Intent intent = new Intent();
                        intent.putExtra("isReflesh", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lays out cases two per row: row n shows cases 2n on the left and 2n+1 on the right.
     */
    class CaseAdapter extends BaseAdapter {
        final MyProductDetailActivity activity = MyProductDetailActivity.this;

        @Override
        public int getCount() {
            // Row count is the case count divided by two, rounded up. For example, 5 cases give
            // 5/2 = 2 plus 1 for the odd case, so 3 rows.
            boolean hasLastOne = (cases.size() % 2 == 0) ? false : true;
            return hasLastOne ? (cases.size() / 2) + 1 : cases.size() / 2;
        }

        @Override
        public Object getItem(int index) {
            return cases.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(final int index, View view, ViewGroup parent) {

            ViewHolder holder = null;

            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_collect_details, null);

                holder = new ViewHolder();
                holder.layoutLeft = view.findViewById(R.id.relativeLayout1);
                holder.imgLeft = (ImageView) view.findViewById(R.id.img_1);
                holder.layoutRight = view.findViewById(R.id.relativeLayout2);
                holder.imgRight = (ImageView) view.findViewById(R.id.img_2);
                holder.tvBottom = view.findViewById(R.id.tv_bottom);

                // Each image is square, with a side of (screenWidth - 36) / 2. For a 720-wide
                // screen that is (720 - 36) / 2 = 342.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((screenWidth - (2 * 9) * 2) / 2,
                        (screenWidth - (2 * 9) * 2) / 2);
                holder.imgLeft.setLayoutParams(params);
                holder.imgRight.setLayoutParams(params);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            boolean hasLastOne = (cases.size() % 2 == 0) ? false : true;
            // Only the last row shows the bottom view. If the case count is odd, that row has no
            // right partner, so its right cell is hidden (INVISIBLE keeps its space) and only the
            // left image is bound.
            if (index == getCount() - 1) {
                holder.tvBottom.setVisibility(View.VISIBLE);
                if (hasLastOne) {
                    holder.layoutRight.setVisibility(View.INVISIBLE);
                    bindImages(true, index, holder);
                } else {
                    holder.layoutRight.setVisibility(View.VISIBLE);
                    bindImages(false, index, holder);
                }
            } else {
                holder.layoutRight.setVisibility(View.VISIBLE);
                holder.tvBottom.setVisibility(View.GONE);
                bindImages(false, index, holder);
            }

            return view;
        }

        /**
         * hasLastOne true means the row has only a left case, so the right image is skipped. The
         * listeners receive the row index, not the case index.
         */
        private void bindImages(boolean hasLastOne, final int index, ViewHolder holder) {
            if (!hasLastOne) {
                // The right cell uses case 2*index+1; for example, row 1 binds cases 2 and 3. The
                // URL is built for a 500 by 500 size.
                String url = DisplayUtil.withSize(cases.get((index * 2) + 1).getAvatar_url(),
                        500, 500);
                ImageLoader2.getInstance().displayImage(url, holder.imgRight);
                holder.imgRight
                        .setOnClickListener(new MyProductDetailLastImageClickListener(this, index));
            }
            String url = DisplayUtil.withSize(cases.get((index * 2)).getAvatar_url(), 500, 500);
            ImageLoader2.getInstance().displayImage(url, holder.imgLeft);
            holder.imgLeft.setOnClickListener(new MyProductDetailFirstImageClickListener(this,
                    index));
        }
    }

    /**
     * Caches the cell views of a recycled row view so that getView can skip repeated findViewById
     * calls.
     */
    class ViewHolder {
        View layoutLeft;
        ImageView imgLeft;
        View layoutRight;
        ImageView imgRight;
        View tvBottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, including after the editor closes without a refresh flag,
        // refetches the album from page 1.
        page = 1;
        reload();
    }

    /**
     * The full URL array and the index to open at are passed to SmallToMaxActivity as the
     * "image_urls" and "image_index" extras.
     */
    final void openImageViewer(int index, String[] imageUrls) {
        Intent intent = new Intent(MyProductDetailActivity.this, SmallToMaxActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

    @Override
    public void onHeadItemClick(int index) {
        switch (index) {
            case 0:// 返回
                finish();
                break;
            case 3:// 编辑
                if (albumId != -1) {
                    Intent intent = new Intent();
                    intent.setClass(MyProductDetailActivity.this, MyProductEditActivity.class);
                    intent.putExtra("albumID", albumId);
                    startActivityForResult(intent, REQUEST_EDIT);

                }
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Advances the page and then calls reload, which requests the album detail.
        page++;
        reload();
    }

}
