/*
 * Search screen for case albums that switches between three modes through showMode: a hot keyword
 * cloud, local search history and the result list. Hot keywords come from InspirationApi, using
 * `hotKeywordId` as a cursor that the "change" button moves to the last loaded keyword. History is
 * kept in a KJDB table as DbSearch rows of type 0; filterHistory reloads it with a LIKE match, and
 * SearchHistoryAdapter renders it. doSearch saves the keyword and, on page 1, clears `results` and
 * shows loading. It then requests that page of ten albums for `keyword` with no city and switches
 * to results. Refresh and load-more set `pageNumber` before calling it.
 */
package com.meldarex.meijia.activity.msg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.CaseAlbumAdapter;
import com.meldarex.meijia.bean.BeanHotKeyword;
import com.meldarex.meijia.bean.DbSearch;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.db.SearchDao;
import com.meldarex.meijia.util.InspirationApi;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.KeywordsFlow;
import com.meldarex.meijia.widget.XListView2;

import org.kymjs.aframe.database.KJDB;

import java.util.ArrayList;
import java.util.List;

public class InspirationSearchActivity extends BaseActivity implements View.OnClickListener, XListView2.OnLoadListener {
	
	/**
	 * View modes accepted by showMode.
	 */
	private static final int MODE_KEYWORDS = 1;
	private static final int MODE_RESULTS = 2;
	private static final int MODE_HISTORY = 3;
	
	XListView2 resultList;
	private ListView historyList;
	ClearEditText searchInput;
	private Button cancelButton;
	private View refreshIcon;
	private View keywordLayout;
	private View historyFooter;
	
	private SearchHistoryAdapter historyAdapter;
	CaseAlbumAdapter resultAdapter;
	ListLoader refreshHelper;
	
	private KJDB database;
	private Drawable heartPressed;
	private Drawable heartNormal;
	private Drawable starPressed;
	private Drawable starNormal;
	
	/**
	 * Zero for the first fetch; the "change" button later replaces it with the id of the last
	 * loaded keyword.
	 */
	private Integer hotKeywordId  = 0;
	private View.OnClickListener refreshClickListener = new SearchClickListener(this);
	KeywordsFlow keywordsFlow;
	/**
	 * Boxed, so doSearch compares it through intValue.
	 */
	Integer pageNumber = 1;
	String keyword = "";
	/**
	 * Shared with resultAdapter, so it is cleared in place and never reassigned.
	 */
	List<XBeanCaseAlbum> results = new ArrayList<XBeanCaseAlbum>();
	private List<DbSearch> searchHistory = new ArrayList<DbSearch>();
	List<BeanHotKeyword> hotKeywords = new ArrayList<BeanHotKeyword>();
	String[] hotKeywordArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		this.database = SearchDao.getInstance(this).getDb();
	
		loadHotKeywords();
		initViews();
		// An empty key builds the pattern '%%', which matches every type-0 history row.
		filterHistory("");
	}


	
	private void initViews() {
		historyAdapter = new SearchHistoryAdapter();
		resultAdapter = new CaseAlbumAdapter(this, results);
		
		resultList = (XListView2) findViewById(R.id.xlv_search);
		resultList.setPullRefreshEnable(true);
		resultList.setPullLoadEnable(false);
		resultList.setListViewListener(this);
		resultList.setAdapter(resultAdapter);
		
		refreshHelper = new ListLoader(this, resultList);
		refreshHelper.setOnRetryClickListener(refreshClickListener);
		
		// Footer holding the clear-history action; it is shown only when there is history.
		historyFooter = getLayoutInflater().inflate(R.layout.search_history, null);
		historyFooter.findViewById(R.id.tv_filterfm_items).setOnClickListener(this);
		historyList = (ListView) findViewById(R.id.listView);
		historyList.addFooterView(historyFooter);
		historyList.setAdapter(historyAdapter);
		
		
		searchInput = (ClearEditText) findViewById(R.id.etSearchKey);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		refreshIcon = findViewById(R.id.img_cicle);
		keywordsFlow = (KeywordsFlow) findViewById(R.id.word);
		keywordLayout = findViewById(R.id.keywordLayout);
		ImageView searchButton = (ImageView) this.findViewById(R.id.img_search);
		
		historyFooter.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		findViewById(R.id.tv_change).setOnClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);
		searchInput.setOnEditorActionListener(editorActionListener);
		searchInput.addTextChangedListener(textWatcher);
		
		keywordsFlow.setKeywordClickListener(new HotKeywordClickListener(this));
	
		// Keyword mode also turns off both pull actions on the result list.
		showMode(MODE_KEYWORDS);
		
		heartPressed = getResources().getDrawable(R.drawable.btn_heart_h_pressed);
		heartPressed.setBounds(0, 0, heartPressed.getMinimumWidth(), heartPressed.getMinimumHeight());
		heartNormal = getResources().getDrawable(R.drawable.btn_heart_h_normal);
		heartNormal.setBounds(0, 0, heartNormal.getMinimumWidth(), heartNormal.getMinimumHeight());

		starPressed = getResources().getDrawable(R.drawable.btn_star_h_pressed);
		starPressed.setBounds(0, 0, starPressed.getMinimumWidth(), starPressed.getMinimumHeight());
		starNormal = getResources().getDrawable(R.drawable.btn_star_h_normal);
		starNormal.setBounds(0, 0, starNormal.getMinimumWidth(), starNormal.getMinimumHeight());
	}
	
	/**
	 * Field initializers run while the object is constructed, before onCreate, so both listeners
	 * already exist when initViews attaches them.
	 */
	private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	
	static void fillKeywords(KeywordsFlow keywordsFlow,String[] hotKeywordArray) {
		// Keywords are added in array order.
		for (int i = 0; i < hotKeywordArray.length; i++) {
			keywordsFlow.addKeyword(hotKeywordArray[i]);
		}
	}
	
	/**
	 * Every row is inflated fresh, without reusing convertView. getItem returns null and getItemId
	 * returns 0, so callers must use searchHistory directly; each row's click handler receives
	 * that row's record.
	 */
	class SearchHistoryAdapter extends BaseAdapter {
		final InspirationSearchActivity activity = InspirationSearchActivity.this;

		@Override
		public int getCount() {
			return searchHistory.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final DbSearch search = searchHistory.get(position);
			View view = getLayoutInflater().inflate(R.layout.item_search_keyword, null);
			TextView tv_keyWords = (TextView) view.findViewById(R.id.tv_keyWords);
			tv_keyWords.setText(search.getTag());
			view.setOnClickListener(new DbSearchClickListener(this, search));
			return view;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_search:
			// The search icon only switches to results mode with the trimmed text; the cancel
			// button is the one that starts a new search from page 1.
			keyword = searchInput.getText().toString().trim();
			showMode(MODE_RESULTS);
			break;

		case R.id.tv_change:
			showAnimation(refreshIcon);
			// The cursor only moves when more than one keyword is loaded; otherwise the previous
			// id is sent again.
			if (hotKeywords.size() > 1) {
				hotKeywordId = hotKeywords.get(hotKeywords.size()-1).getId();
			}
			loadHotKeywords();
			break;
			
		case R.id.btnBack:
			finish();
			break;
			
		case R.id.btn_cancel:
			keyword = searchInput.getText().toString().trim();
			pageNumber = 1;
			doSearch();
			showMode(MODE_RESULTS);
			break;
			
		case R.id.tv_filterfm_items:
			historyFooter.setVisibility(View.GONE);
			// Deletes every type-0 history row, then refilters so the list and the footer show as
			// empty.
			database.deleteByWhere(DbSearch.class, " type=0");
			filterHistory("");
			break;

		default:
			break;
		}
	}

	private void loadHotKeywords() {
		InspirationApi.getHotKeywords(hotKeywordId, new HotKeywordCallback(this));
	}

	public void showAnimation(View refreshIcon) {
		float x = refreshIcon.getWidth() / 2.0f;
		float y = refreshIcon.getHeight() / 2.0f;
		// Four full turns around the view's centre over 1.5 s, kept at the end position.
		RotateAnimation animation = new RotateAnimation(0.0f, 4 * 360.0f, x, y);
		animation.setDuration(1500);
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateInterpolator());
		refreshIcon.startAnimation(animation);
	}

	private void saveSearchKeyword() {
		// Empty keywords are never stored, and an exact tag match of type 0 blocks duplicates.
		// Single quotes are doubled, so O'Neil is searched as 'O''Neil'.
		if (!TextDateUtil.isEmpty(keyword)) {
			// Quotes are doubled so the keyword cannot break the SQL condition
			if (database.findAllByWhere(DbSearch.class, " tag='"+ String.valueOf(keyword).replace("'", "''") + "' and type=0").size() == 0) {
				DbSearch search = new DbSearch();
				search.setTag(keyword);
				search.setType(0);
				database.save(search);
			}
		}

	}

	final void doSearch() {
		ViewUtils.hideSoftInput(this, searchInput);
		saveSearchKeyword();
		// Only page 1 clears the list and shows the full loading state; later pages keep the
		// results already shown.
		if (pageNumber.intValue() == 1) {
			results.clear();
			resultAdapter.notifyDataSetChanged();
			refreshHelper.showLoading();
		}
		// The city is passed as null and the page size is 10, with the response handled by
		// SearchResultCallback.
		InspirationApi.getCaseAlbums(null, null, keyword, pageNumber, 10, new SearchResultCallback(this));
		showMode(MODE_RESULTS);
	}
	

	protected void filterHistory(String key) {
		searchHistory.clear();
		// Quotes are doubled as in saveSearchKeyword, but % and _ in the key still act as LIKE
		// wildcards.
		searchHistory.addAll(database.findAllByWhere(DbSearch.class, " tag like '%" + String.valueOf(key).replace("'", "''") + "%' and type=0"));
		if (searchHistory.size() > 0) {
			historyFooter.setVisibility(View.VISIBLE);
		}
		else {
			historyFooter.setVisibility(View.GONE);
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Keyword and history modes clear the loader message and turn off both pull actions. Results
	 * mode only swaps visibility and hides the keyboard, leaving the pull flags as they were.
	 */
	public void showMode(int mode) {
		switch (mode) {
		case MODE_KEYWORDS:
			if (refreshHelper != null) {
				refreshHelper.setMessage("");
				refreshHelper.hideLoading();
			}
			keywordLayout.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			resultList.setPullLoadEnable(false);
			resultList.setPullRefreshEnable(false);
			break;
			
		case MODE_RESULTS:
			keywordLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			ViewUtils.hideSoftInput(this, searchInput);
			break;
			
		case MODE_HISTORY:
			if (refreshHelper != null) {
				refreshHelper.setMessage("");
				refreshHelper.hideLoading();
			}
			keywordLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			resultList.setPullLoadEnable(false);
			resultList.setPullRefreshEnable(false);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onRefresh() {
		// Refresh restarts the current keyword from page 1.
		pageNumber = 1;
		doSearch();
	}

	@Override
	public void onLoadMore() {
		// Load-more asks for the next page of the same keyword.
		pageNumber += 1;
		doSearch();
	}


}
