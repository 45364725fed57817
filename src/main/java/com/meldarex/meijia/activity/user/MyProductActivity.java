/*
 * Shows the current user's albums in a paged list, requesting ten per page through dataService and
 * showing a loading state through ListLoader while a request runs. The page counter and the albums
 * list are shared by the refresh, load-more, resume and upload-result paths, and each of them sets
 * page before calling loadAlbums. Delete notices arrive through onNewIntent and remove the
 * matching album from the local list without a new request. The header's upload action opens the
 * upload screen for a result.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.ProductAdapter;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

public class MyProductActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener,
        XListView2.OnLoadListener {

    private static final int REQUEST_UPLOAD = 1;
    public static final int REQUEST_CODE_UNUSED = 2;

    XListView2 listView;
    ProductAdapter adapter;

    /**
     * Page number sent with the next request: reset to 1 for refresh, resume and after an upload,
     * and incremented by one for load-more.
     */
    int page = 1;
    /**
     * Handed to ProductAdapter in initViews and changed in place (clear, remove) rather than
     * replaced.
     */
    List<XBeanCaseAlbum> albums = new ArrayList<>();
    ListLoader pullHelper;

    private View.OnClickListener clickListener = new MyProductActivityClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myproduct);
        initViews();
        loadAlbums();
        // Because onResume runs after onCreate and on every later return, this flag makes each of
        // those passes request page 1.
        needRefresh = true;
    }

    /**
     * Needs initViews to have run first, because pullHelper is created there. The result goes to
     * MyProductListCallback, which is given this activity.
     */
    final void loadAlbums() {
        pullHelper.showLoading();

        dataService.requestAlbumList(null, userManager.getCurrentUser().getId(), null, page, 10,
                new MyProductListCallback(this));
    }

    private void initViews() {
        ((CustomHeadLayout) findViewById(R.id.view_top)).setMidLeftText("\u6211\u7684\u4f5c\u54c1", false);
        CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.view_top);
        topLayout.setRightFirstIcon(R.drawable.selector_tab_upload);
        topLayout.setClickListeners(true, false, false, true, false);
        topLayout.setOnHeadClickListener(this);

        listView = (XListView2) findViewById(R.id.xListview);
        adapter = new ProductAdapter(this, albums);
        listView.setAdapter(adapter);

        // The null check keeps an existing loader if initViews runs with pullHelper already set.
        if (pullHelper == null) {
            pullHelper = new ListLoader(this, listView);
        }
        pullHelper.setOnRetryClickListener(clickListener);

        listView.setPullLoadEnable(true);
        listView.setOnLoadListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPLOAD:
                    if (RESULT_OK == resultCode) {
                        // After a successful upload, the list is emptied and reloaded starting
                        // from page 1.
                        albums.clear();
                        page = 1;
                        loadAlbums();
                    }
                    break;
            }
        }
    }

    @Override
    public void onHeadItemClick(int index) {
        Intent intent = new Intent();
        switch (index) {
            case 0:
                finish();
                break;
            case 3:
                intent.setClass(MyProductActivity.this, MyProductUploadActivity.class);
                startActivityForResult(intent, REQUEST_UPLOAD);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent calls below read the new extras rather
        // than the launching ones.
        setIntent(intent);
        if (getIntent().getBooleanExtra("isDelete", false)) {
            // If there is no "id" extra, this is null and nothing is removed.
            Integer albumId = (Integer) getIntent().getExtras().get("id");
            if (albumId != null) {
                for (XBeanCaseAlbum xBeanCaseAlbum : albums) {
                    if (xBeanCaseAlbum.getId() == albumId.intValue()) {
                        // The break straight after the remove stops the for-each from advancing
                        // over a changed list, which would throw ConcurrentModificationException.
                        albums.remove(xBeanCaseAlbum);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAlbums();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadAlbums();
    }

    private boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();

        if (needRefresh) {
            page=1;
            loadAlbums();
        }
    }
}
