/*
 * Full-width city picker anchored to the bottom of the window. City ids and names come as two
 * parallel lists from AnalyticsManager, while the rows come from the same manager's cursor,
 * indexed alphabetically on its "initial" column. A click maps its row position back into the
 * parallel lists after skipping the header rows. Up to two headers sit above the cities: an
 * optional nationwide row, controlled by the SHOW_ALL extra and on by default, and a location row
 * whose text is matched against the city names. The chosen city returns under "cityID" and
 * "cityName", and onDestroy stops the location client and closes the cursor.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AlphabetIndexer;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mjbang.enterprise.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.meldarex.meijia.db.CityCursorAdapter;
import com.meldarex.meijia.db.LetterView;
import com.meldarex.meijia.manager.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class SiteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    LetterView letterView;
    
    TextView letterToastText;
    
    ListView cityListView;
    
    View overlayView;
    
    TextView overlayText;
    
    TextView locationText;
    
    private CityCursorAdapter cityAdapter;
    
    Toast letterToast;
    
    AlphabetIndexer cityIndexer;
    
    String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    private Cursor cityCursor;
    
    private List<Integer> cityIds = new ArrayList<Integer>();
    
    private List<String> cityNames = new ArrayList<String>();
    
    private boolean showAllHeader;
    
    private AnalyticsManager cityManager;
    
    private LocationClient locationClient;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        // Stretching the window to full width and anchoring it at the bottom makes the screen show
        // as a bottom panel.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        cityManager = AnalyticsManager.getInstance(this);
        // Index i in both lists describes the same city; onItemClick reads them by row position,
        // so the cursor's rows have to follow the same order.
        cityIds = cityManager.getCityIds();
        cityNames = cityManager.getCityNames();
        // Has to be read before initCityList, which decides from it whether the nationwide header
        // is added.
        showAllHeader = getIntent().getBooleanExtra("SHOW_ALL", true);
        initBackButton();
        initToast();
        initCityList();
        startLocation();
    }

    private void initToast() {
        letterToast = new Toast(this);
        letterToast.setDuration(Toast.LENGTH_SHORT);
        // A custom toast layout whose text view is kept in letterToastText.
        View letterToastLayout = LayoutInflater.from(this).inflate(R.layout.toast, null);
        letterToast.setView(letterToastLayout);
        letterToast.setGravity(Gravity.CENTER, 0, 0);
        letterToastText = (TextView) letterToastLayout.findViewById(R.id.tvToast);
    }
    
    private void initCityList() {
        overlayView = findViewById(R.id.viewOverlay);
        overlayText = (TextView) findViewById(R.id.tvOverlay);
        cityListView = (ListView) findViewById(R.id.listView);
        // The headers are added before setAdapter, as ListView requires on older Android versions.
        if (showAllHeader) {
            View header = getLayoutInflater().inflate(R.layout.item_cs, null);
            cityListView.addHeaderView(header);
        }
        View locationHeader = getLayoutInflater().inflate(R.layout.item_cs_location, null);
        locationText = (TextView) locationHeader.findViewById(R.id.tvLocation);
        cityListView.addHeaderView(locationHeader);
        cityCursor = cityManager.getCityCursor(this);
        // Each of the 26 letters is matched against the cursor's "initial" column to find the
        // first row for that letter.
        cityIndexer = new AlphabetIndexer(cityCursor, cityCursor.getColumnIndex("initial"), letters);
        cityAdapter = new CityCursorAdapter(cityCursor, this, cityIndexer);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(this);
        letterView = (LetterView) findViewById(R.id.letterView);
        letterView.setOnLetterChangedListener(letterListener);
        cityListView.setOnScrollListener(scrollListener);
    }
    
    private void initBackButton() {
        findViewById(R.id.btn_back).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            this.finish();
            break;
        }
    }
    
    /**
     * ListView滚动监听
     */
    private AbsListView.OnScrollListener scrollListener = new SiteScrollListener(this);
    
    /**
     * Both listeners are set in field initializers, which run before onCreate, so initCityList can
     * register them.
     */
    private LetterView.OnLetterChangedListener letterListener = new SiteLetterListener(this);
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the nationwide header, position 0 returns the nationwide entry, 1 is the location
        // row, and position 5 maps to city index 3; without it, 0 is the location row and position
        // 5 maps to index 4.
        if (showAllHeader) {
            switch (position) {
            case 0:
                // The nationwide entry has an empty id.
                returnCity("", "全国");
                break;
            case 1:
                String name = locationText.getText().toString().trim();
                // The location row only returns a city when its trimmed text exactly matches a
                // known name; otherwise the click does nothing.
                int index = cityNames.indexOf(name);
                if (index != -1) {
                    returnCity(String.valueOf(cityIds.get(index)), name);
                }
                break;
            default:
                int id2 = cityIds.get(position - 2);
                String name2 = cityNames.get(position - 2);
                returnCity(String.valueOf(id2), name2);
                break;
            }
        } else {
            switch (position) {
            case 0:
                String name = locationText.getText().toString().trim();
                int index = cityNames.indexOf(name);
                if (index != -1) {
                    returnCity(String.valueOf(cityIds.get(index)), name);
                }
                break;
            default:
                int id2 = cityIds.get(position - 1);
                String name2 = cityNames.get(position - 1);
                returnCity(String.valueOf(id2), name2);
                break;
            }
        }
    }
    
    /**
     * 返回所选城市信息
     */
    private void returnCity(String cityId, String cityName) {
        // The id is passed as a String, so the nationwide entry can return "".
        Intent intent = new Intent();
        intent.putExtra("cityID", cityId);
        intent.putExtra("cityName", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**
     * 百度地图定位
     */
    private void startLocation() {
        // The listener gets this activity; address lookup is turned on and a coordinate type is
        // set before the client starts.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new SiteLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client ends location updates once the screen is gone, and the cursor is
        // closed only if it was opened.
        locationClient.stop();
        if (cityCursor != null) {
            cityCursor.close();
        }
    }
}
