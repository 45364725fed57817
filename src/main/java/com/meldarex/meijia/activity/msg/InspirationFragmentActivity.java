/*
 * Pages through the cases of one album and provides like, favorite and question controls for the
 * current case. onCreate inflates the views and then takes the case id from the intent's data URI
 * query parameter "id", or from the serialized album extra. loadCase shows a LoadingDialog and
 * asks MerchantApi for the case list through a CaseAlbumCallback. Pager callbacks drive the rest.
 * onPageSelected picks `currentCase` and `currentFragment` from the parallel `cases` and
 * `fragments` lists and refreshes the counters and icons. The scroll callbacks slide the header
 * image of the page being left and then put it back. Sending a question clears the input, posts
 * through createIssueQuestion and makes the fragment reload its questions.
 */
package com.meldarex.meijia.activity.msg;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.meldarex.meijia.adapter.CaseDetailPagerAdapter;
import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.FlipAnimation;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.LoginDialogHelper;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.AbstractList;
import java.util.List;

public class InspirationFragmentActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Static, so one listener is shared by every instance and setCallback replaces it.
	 */
	public static PanelListener callback;

	private DisplayMetrics displayMetrics;
	CaseDetailPagerAdapter pagerAdapter;

	private ViewPager viewPager;
	TextView detailCountView;
	private TextView totalCountView;
	private View bottomLayout;
	private View headLayout;
	private TextView praiseCountView;
	private ImageView praiseIcon;
	private ImageView favoriteIcon;
	private TextView favoriteCountView;
	private View praiseButton;
	private View sendButton;
	private View commentLayout;
	private EditText commentInput;

	private UserPreferenceManager userManager;
	private ActivityManager activityManager;
	private MerchantApi caseService;

	/**
	 * Index of the previously selected page; startFlipAnimation compares against it to choose the
	 * flip direction.
	 */
	private int lastPage = 0;
	private View rootView;

	private int caseId;
	List<Fragment> fragments;
	List<XBeanCase> cases;
	XBeanCaseAlbum album;
	
	private XBeanCase currentCase;
	private CaseAlbumDetailFragment currentFragment;
	private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Page whose header image is shifted during a drag; it stays -1 until the first drag, so no
	 * page is shifted before then.
	 */
	private int selectedIndex = -1;

	public static void setCallback(PanelListener l) {
		callback = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = getLayoutInflater().inflate(
				R.layout.activity_homepage_detail, null);
		setContentView(rootView);

		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		userManager = UserPreferenceManager.getInstance();

		caseService = MerchantApi.getInstance();
		
		// 获取屏幕大小
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		initViews();
		// When a data URI is present its "id" parameter wins and the album extra is only stored. A
		// URI without "id" makes Integer.valueOf throw, and with no URI the album extra must be
		// present.
		album = (XBeanCaseAlbum) getIntent().getSerializableExtra("mXBeanImage");
		Uri uri = getIntent().getData();
		if (uri != null) {
			caseId = Integer.valueOf(uri.getQueryParameter("id"));
			loadCase(caseId);
		} else {
			caseId = album.getId();
			loadCase(caseId);
		}
	}

	private void loadCase(int caseId) {
		LoadingDialog.show(this);
		caseService.getDcaseCaseList(caseId, new CaseAlbumCallback(this));
	}

	public EditText getCommentInput() {
		return commentInput;
	}
	
	public XBeanCaseAlbum getAlbum() {
		return album;
	}

	/**
	 * The pages' fragments by page index, as the pager adapter holds (or makes) them.
	 */
	final List<Fragment> getFragments() {
		// A live view with no copy: each get asks the adapter for the fragment at that position,
		// which returns the existing fragment or creates it, and size follows getCount.
		return new AbstractList<Fragment>() {
			@Override
			public Fragment get(int index) {
				return (Fragment) pagerAdapter.instantiateItem(viewPager, index);
			}

			@Override
			public int size() {
				return pagerAdapter.getCount();
			}
		};
	}

	private void initViews() {
		headLayout = findViewById(R.id.headLayout);
		findViewById(R.id.btnBack).setOnClickListener(this);
		detailCountView = (TextView) findViewById(R.id.tvDetailCount);
		totalCountView = (TextView) findViewById(R.id.tvTotalCount);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new CaseDetailPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		bottomLayout = findViewById(R.id.bottomLayout);

		praiseCountView = (TextView) findViewById(R.id.tvPraises);
		praiseIcon = (ImageView) findViewById(R.id.ivPraises);
		praiseButton = findViewById(R.id.btnPraises);
		praiseButton.setOnClickListener(this);

		favoriteCountView = (TextView) findViewById(R.id.tvFavorites);
		favoriteIcon = (ImageView) findViewById(R.id.ivFavorites);
		findViewById(R.id.btnFavorites).setOnClickListener(this);

		findViewById(R.id.btnComment).setOnClickListener(this);

		commentLayout = findViewById(R.id.commentLayout);
		CircleImageView avatarView = (CircleImageView) findViewById(R.id.ivMine);
		// The avatar is loaded once at setup from the saved user info.
		ImageLoader2.getInstance().displayImage(userManager.loadUserInfo().getUserUrl(), avatarView, false);
		commentInput = (EditText) findViewById(R.id.etContent);

		sendButton = findViewById(R.id.btnSend);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open question panel first and only leaves the screen when the panel is
		// hidden.
		if (commentLayout.getVisibility() == View.VISIBLE) {
			showCommentPanel(false);
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		case R.id.btnComment:
			// Login is required. When logged in but no case has been selected yet, the tap does
			// nothing.
			if (!userManager.isLogin()) {
				LoginDialogHelper.getInstance(this).showLoginDialog();
			} else if (currentCase != null) {
				commentInput.setText("");
				commentInput.setHint("提问:");
				showCommentPanel(true);
			}
			break;

		case R.id.btnSend:
			String content = commentInput.getText().toString();
			if (TextDateUtil.isEmpty(content)) {
				ToastUtils.showToast("内容不能为空");
			}
			else {
				// Send stays disabled until a success or failure callback re-enables it, so a
				// second tap cannot post the same question twice.
				sendButton.setClickable(false);
				commentInput.setText("");
				// `currentCase` is set at this point because only btnComment opens the panel, and
				// it does so only when `currentCase` is non-null.
				sendComment(content, currentCase.getId(), currentFragment);
				// peekDecorView can return null when the window has no decor view yet; the
				// keyboard is hidden through the decor view's window token.
				View view = getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Picks the icon from the liked flag and shows the count only when it is non-zero. Then
	 * visibility is decided: not liked leaves an empty but visible label, liked below 20 hides the
	 * label, and liked at 20 or more shows the count. For example, liked with 25 shows "25", liked
	 * with 5 is gone, and not liked with 25 is blank.
	 */
	public void updatePraiseState(XBeanCase dcase) {
		if (dcase.isLiked()) {
			praiseIcon.setImageResource(R.drawable.btn_x_like_pressed);
		} else {
			praiseIcon.setImageResource(R.drawable.btn_x_like_normal);
		}
		if (dcase.getLike_count() == 0) {
			praiseCountView.setText("");
		}
		else {
			praiseCountView.setText(dcase.getLike_count()+"");
		}
		if (!dcase.isLiked()) {
			praiseCountView.setText("");
			praiseCountView.setVisibility(View.VISIBLE);
		} else if (dcase.getLike_count() < 20) {
			praiseCountView.setVisibility(View.GONE);
		} else {
			praiseCountView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Uses the same rules as updatePraiseState for the favorite icon and count: blank when not
	 * favorited, hidden below 20, shown from 20 up.
	 */
	public void updateFavoriteState(XBeanCase dcase) {
		if (dcase.isFavorited()) {
			favoriteIcon.setImageResource(R.drawable.btn_x_star_pressed);
		} else {
			favoriteIcon.setImageResource(R.drawable.btn_x_star_normal);
		}
		if (dcase.getFavorites_count() == 0) {
			favoriteCountView.setText("");
		}
		else {
			favoriteCountView.setText(dcase.getFavorites_count()+"");
		}
		if (!dcase.isFavorited()) {
			favoriteCountView.setText("");
			favoriteCountView.setVisibility(View.VISIBLE);
		} else if (dcase.getFavorites_count() < 20) {
			favoriteCountView.setVisibility(View.GONE);
		} else {
			favoriteCountView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Any page movement closes the question panel.
		showCommentPanel(false);
		// Shift the header image of the page being left along with the scroll
		if (selectedIndex >= 0 && selectedIndex < fragments.size()) {
			ImageView previousImageView = ((CaseAlbumDetailFragment) fragments
					.get(selectedIndex)).getHeaderImageView();

			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) previousImageView
					.getLayoutParams();

			// arg0 is the left visible page and arg2 the pixel offset. Moving forward from the
			// selected page moves its image by half the offset; moving back moves it by minus half
			// the remaining width. With a 1080 px screen and an offset of 400, forward gives 200
			// and back gives -340.
			if (selectedIndex == arg0) {
				lp.leftMargin = arg2 / 2;
			} else {
				lp.leftMargin = -((displayMetrics.widthPixels - arg2) / 2);
			}
			previousImageView.setLayoutParams(lp);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		/**
		 * 滑动状态停止并且空闲
		 */
		case ViewPager.SCROLL_STATE_IDLE:
			// When the pager settles, the shifted image is reset.
			resetPageMargin();
			break;

		case ViewPager.SCROLL_STATE_DRAGGING:
			// A new drag first resets the previously shifted page, then records the current page
			// as the one to shift.
			resetPageMargin();
			selectedIndex = viewPager.getCurrentItem();
			break;
		}
	}

	@Override
	public void onPageSelected(int index) {
		// Page events that arrive before the cases are loaded are ignored.
		if (cases == null || cases.size() < 1) {
			return;
		}
		// `cases` and `fragments` are read at the same index, so they must match in length. An
		// index at or past the case count only hides the header.
		if (index < cases.size()) {
			headLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);

			startFlipAnimation(detailCountView, index);
			totalCountView.setText("of  " + cases.size());

			currentCase = cases.get(index);
			currentFragment = (CaseAlbumDetailFragment) fragments.get(index);
			updateFavoriteState(currentCase);
			updatePraiseState(currentCase);
		} else {
			headLayout.setVisibility(View.GONE);
		}
	}

	private void startFlipAnimation(View target, int index) {
		FlipAnimation flipAnimation = null;
		// Moving to the same or a higher index spins the counter 0→360, and a lower index spins it
		// 0→-360. For example, going from page 3 to page 2 spins it backwards. lastPage is updated
		// only after the direction is chosen.
		if (index >= lastPage) {
			flipAnimation = new FlipAnimation(0, 360, target.getWidth() / 2.0f,
					target.getHeight() / 2.0f, 310.0f, true);
		} else {
			flipAnimation = new FlipAnimation(0, -360, target.getWidth() / 2.0f,
					target.getHeight() / 2.0f, 310.0f, true);
		}
		lastPage = index;
		flipAnimation.setDuration(600);
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new AccelerateInterpolator());
		// The listener receives the new index, so it can work with the page that started the
		// animation.
		flipAnimation.setAnimationListener(new FlipAnimationListener(this, index));
		target.startAnimation(flipAnimation);
	}

	@Override
	public void onPause() {
		// The page end and pause are reported before super.onPause, mirroring onResume, which
		// reports them after super.onResume.
		MobclickAgent.onPageEnd(ViewUtils.getTopActivityName(activityManager));
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(ViewUtils.getTopActivityName(activityManager));
		MobclickAgent.onResume(this);

		// The shared MerchantApi instance is pointed at this activity on every resume.
		caseService.setActivity(this);
	}

	private void resetPageMargin() {
		// Only the page recorded in selectedIndex is touched; when it is out of range, nothing
		// happens.
		if (selectedIndex >= 0 && selectedIndex < fragments.size()) {
			ImageView previousImageView = ((CaseAlbumDetailFragment) fragments
					.get(selectedIndex)).getHeaderImageView();

			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) previousImageView
					.getLayoutParams();
			lp.leftMargin = 0;
			previousImageView.setLayoutParams(lp);
		}
	}

	private void sendComment(String content, int caseId,
			final CaseAlbumDetailFragment fragment) {
		caseService.createIssueQuestion(caseId, content, new BaseRequest.ResponseCallback() {
			@Override
			public void onSuccess(Object data) {
				// Both outcomes re-enable send. On success, the fragment reloads from the first
				// page so the new question appears.
				sendButton.setClickable(true);
				// Reloads the case's questions from page 1 so the new one shows.
				fragment.loadCases(true);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				sendButton.setClickable(true);
				ToastUtils.showToast(strMsg);
			}
		});
	}

	private void showCommentPanel(boolean visible) {
		// The bottom bar becomes INVISIBLE, so it keeps its space, while the comment panel is GONE
		// when closed.
		bottomLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
		commentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			commentInput.requestFocus();
			ViewUtils.showSoftInput(this, commentInput);
		} else {
			ViewUtils.hideSoftInput(this, commentInput);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// Results without data are ignored after the SSO handling.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 0:
			// Request code 0 marks the current case as favorited and switches only the icon; the
			// count label is left unchanged, and `currentCase` must be set.
			currentCase.setFavorited(true);
			favoriteIcon.setImageResource(R.drawable.btn_x_star_pressed);
			break;

		default:
			break;
		}
	}

	public interface PanelListener {
		void onPanelVisibilityChanged(boolean isVisible);
	}
}
