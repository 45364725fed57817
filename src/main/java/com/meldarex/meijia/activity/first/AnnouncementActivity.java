/*
 * Shows a paged list of announcements and opens the tapped one in WebActivity with its title and
 * URL. The item list lives in the shared cache under this class's name, so a reopened screen
 * reuses what was loaded and resumes paging from it. loadPage asks the data service for 10 items
 * per page and hands the page number to AnnouncementLoadCallback, which fills items and attaches
 * the adapter on its first success. The refresh, load-more and retry listeners set the page field
 * before calling loadPage.
 */
package com.meldarex.meijia.activity.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.WebActivity;
import com.meldarex.meijia.adapter.AnnouncementAdapter;
import com.meldarex.meijia.bean.BeanAnnouncement;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

public class AnnouncementActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Last page requested or loaded; the listeners move it, and the load callback steps it back
     * after a failed later page.
     */
    int page = 1;

    XListView2 listView;
    AnnouncementAdapter adapter;
    ArrayList<BeanAnnouncement> items;
    com.listloader.view.ListLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_index);
        initHeader();
        initListView();
        // An empty list, fresh or cached, starts from page 1; a cached non-empty list is shown as
        // is with no request.
        if (items.size() == 0) {
            loadPage(1);
        } else {
            listView.setAdapter(adapter);
        }
    }

    /**
     * The page parameter shadows the field and does not change it.
     */
    final void loadPage(int page) {
        loader.showLoading();
        AnnouncementLoadCallback callback = new AnnouncementLoadCallback(AnnouncementActivity.this, page);
        dataService.getAnnouncements(page, 10, callback);
    }

    private void initListView() {
        listView = (XListView2) findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(this);
        // The cache key is the class name, so every instance of this screen reads the same entry.
        items = (ArrayList<BeanAnnouncement>) cacheManager.getCache().get(AnnouncementActivity.class.getName());

        if (items == null) {
            items = new ArrayList<>();
            cacheManager.getCache().put(AnnouncementActivity.class.getName(), items);
        } else {
            // Recomputes the last loaded page from the cached count, e.g. 23 items gives ceil(2.3)
            // = 3, so the next load-more asks for page 4.
            page = (int) Math.ceil(items.size() / 10.0);
            // Fewer than 10 cached items means only a partial first page existed, so load-more
            // starts off.
            if (items.size() < 10) {
                listView.setPullLoadEnable(false);
            }
        }
        adapter = new AnnouncementAdapter(activity, items);
        listView.setOnLoadListener(new AnnouncementRefreshListener(AnnouncementActivity.this));
        loader = new com.listloader.view.ListLoader(activity, listView);
        loader.setOnRetryClickListener(new AnnouncementRetryListener(AnnouncementActivity.this));
    }

    private void initHeader() {
        CustomHeadLayout head = (CustomHeadLayout) findViewById(R.id.actionBar);
        head.setMidLeftText(getResources().getString(
                R.string.title_activity_announcement), false);
        head.setClickListeners(true, false, false, false, false);
        head.setOnHeadClickListener(new AnnouncementHeadListener(AnnouncementActivity.this));
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        Intent intent = new Intent(AnnouncementActivity.this, WebActivity.class);
        // List positions run one ahead of items: position 1 reads items.get(0).
        intent.putExtra("title", items.get(index - 1).getTitle());
        intent.putExtra("url", items.get(index - 1).getUrl());
        startActivity(intent);
    }
}
