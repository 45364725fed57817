/*
 * Shows the list of styles fetched through dataService and returns the one the user picks. The
 * caller can pass the current style's id under STYLE_SELECTED_ID_EXTRA, with -1 when absent, and
 * the adapter marks that row with a check icon and orange text. Loading and retry states go
 * through a ListLoader attached to the list; both the retry listener and the list callback receive
 * this activity. Picking a row puts the style's name and id into the result and finishes with
 * RESULT_OK.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.bean.BeanStyle;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectStyleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        CustomHeadLayout.OnHeadClickListener {
    
    /**
     * Keys of the result extras; callers read the picked style back under these names.
     */
    public static final String STYLE_ID_EXTRA = "styleID";
    
    public static final String STYLE_NAME_EXTRA = "styleName";
    
    public static final String STYLE_SELECTED_ID_EXTRA = "style_selected_ID";
    
    private ListView styleListView;
    
    StyleAdapter styleAdapter;
    
    /**
     * Read by the adapter and by onItemClick; since the list has no header, a row's position is
     * directly its index here.
     */
    List<BeanStyle> styles = new ArrayList<BeanStyle>();
    
    ListLoader loadingHelper;
    
    private int selectedStyleId;
    
    /**
     * Created in a field initializer, so it already exists when initHeader registers it with the
     * loader.
     */
    private View.OnClickListener retryListener = new StyleClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_style);
        // Without the extra the id is -1, and no row is checked unless a style has that id.
        selectedStyleId = getIntent().getIntExtra(STYLE_SELECTED_ID_EXTRA, -1);
        initHeader();
        loadStyles();
    }
    
    private void initHeader() {
        CustomHeadLayout header = (CustomHeadLayout) findViewById(R.id.view_top);
        header.setMidLeftText("风格", false);
        header.setClickListeners(true, false, false, true, false);
        header.setOnHeadClickListener(this);
        styleListView = (ListView) findViewById(R.id.listView_selectstyle);
        styleAdapter = new StyleAdapter();
        styleListView.setAdapter(styleAdapter);
        styleListView.setOnItemClickListener(this);
        // The loader is only created once and then reused.
        if (loadingHelper == null) {
            loadingHelper = new ListLoader(this, styleListView);
        }
        loadingHelper.setOnRetryClickListener(retryListener);
    }
    
    final void loadStyles() {
        // The loading state is shown before the request, and the callback gets this activity to
        // fill styles.
        loadingHelper.showLoading();
        dataService.getStyleList(new StyleListCallback(this));
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter is refreshed before finishing so the row shows as checked; the result then
        // carries the name and the id.
        BeanStyle style = styles.get(position);
        selectedStyleId = style.getId();
        styleAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra(STYLE_NAME_EXTRA, style.getName());
        data.putExtra(STYLE_ID_EXTRA, style.getId());
        setResult(RESULT_OK, data);
        finish();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        }
    }
    
    @Override
    public void onHeadItemClick(int id) {
        Intent intent = new Intent();
        switch (id) {
        // The back item finishes without calling setResult, so the caller gets RESULT_CANCELED.
        case 0:
            finish();
            break;
        }
    }

    class StyleAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return styles.size();
        }
        
        @Override
        public Object getItem(int position) {
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            // Each row's id is its position.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StyleViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_zx, null);
                holder = new StyleViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_child);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_child);
                convertView.setTag(holder);
            } else {
                holder = (StyleViewHolder) convertView.getTag();
            }
            BeanStyle style = styles.get(position);
            // The selected id is compared with the unboxed style id, so each row is redrawn as
            // checked or unchecked on every bind.
            if (selectedStyleId == style.getId().intValue()) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(getResources().getColor(R.color.Orange));
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.nameText.setTextColor(getResources().getColor(R.color.Black));
            }
            holder.nameText.setHint(style.getName());
            return convertView;
        }
        
    }
    
    private class StyleViewHolder {
        
        TextView nameText;
        
        ImageView checkIcon;
        
    }
    
}
