/*
 * Shows one case of an inspiration album as a page in the activity's pager: a zoomable header
 * image, the album title and subtitle, a seller card and a paged list of questions about the case.
 * When the LAST_FLAG argument is set, the page shows only a share panel, whose buttons share the
 * activity's album to social platforms. onActivityCreated reads the album and case from the
 * arguments, binds the header and seller, then calls loadCases to fetch questions ten per page.
 * CaseListCallback hands each page back through showQuestions and finishRefresh, and onLoadMore
 * advances page before the next fetch. createHeaderView must run in onCreateView before any
 * binding, because it assigns the header view fields.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.TextDateUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.adapter.QuestionAdapter;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanCompany;
import com.meldarex.meijia.bean.XBeanDesigner;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.bean.XBeanQuestion;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.CityManager;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.JustifyTextView;
import com.meldarex.meijia.widget.PullToZoomXListView;
import com.meldarex.meijia.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 灵感作品详情
 */
public class CaseAlbumDetailFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, PullToZoomXListView.PullListener {

    private View shareLayout;
    /**
     * Argument key. When true, the page shows the share panel and loads no questions.
     */
    public static final String LAST_FLAG = "last";

    /**
     * Seller role read from the album's seller. "Designer" builds a designer bean and
     * "DecorationCompany" builds a company bean; any other role builds neither.
     */
    private String roleType;

	private InspirationFragmentActivity inspirationActivity;
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView cityView;
	private TextView priceView;
	private RatingBar ratingBar;
	/**
	 * Package-visible so CaseListCallback can toggle load-more and call it through finishRefresh.
	 */
	PullToZoomXListView listView;

	private TextView questionCountView;
	private TextView titleView;
	private TextView subtitleView;
	private JustifyTextView introView;
	/**
	 * Header section holding the question count. It is hidden when the first result has no
	 * questions.
	 */
	LinearLayout questionLayout;
	private String avatarUrl;
	private String picUrl;

	private QuestionAdapter adapter;
	private List<XBeanQuestion> questions = new ArrayList<XBeanQuestion>();
	/**
	 * Current question page, 1-based. loadCases(true) resets it to 1 and onLoadMore advances it.
	 */
	private Integer page = 1;
	/**
	 * Running total of questions across the loaded pages. It is reset whenever page 1 is shown
	 * again.
	 */
	private int questionCount = 0;

	private XBeanCaseAlbum caseAlbum;
	private XBeanCase caseBean;

	private XBeanDesigner designer;
	private XBeanCompany company;


    /*分享相关*/
    private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Argument keys for the serialized album and case beans read in onActivityCreated.
	 */
	public static final String BEAN_CASE_ALBUM = "beanCaseAlbum";
	public static final String BEAN_CASE = "beanCase";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be an InspirationFragmentActivity, since this cast fails otherwise. The
		// activity is the context for the adapter and the header inflation.
		inspirationActivity = (InspirationFragmentActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		View view = inflater.inflate(R.layout.fragment_homepage_detail, null);

        shareLayout = view.findViewById(R.id.shareLayout);
        view.findViewById(R.id.btn_wxcicle).setOnClickListener(this);
        view.findViewById(R.id.btn_wechat).setOnClickListener(this);
        view.findViewById(R.id.btn_sina).setOnClickListener(this);
        view.findViewById(R.id.btn_tencent).setOnClickListener(this);

		listView = (PullToZoomXListView) view.findViewById(R.id.lvHomepageDetail);
		// createHeaderView assigns the title, seller and question-count fields here, so this must
		// run before onActivityCreated binds data into them.
		listView.addHeaderView(createHeaderView());
        // Load-more stays off until CaseListCallback receives a full page of ten.
        listView.setPullLoadEnable(false);
		listView.setPullListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle args = getArguments();

        Boolean isLast = args.getBoolean(LAST_FLAG, false);
        if (isLast) {
            shareLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            caseAlbum = (XBeanCaseAlbum) args.getSerializable(BEAN_CASE_ALBUM);

            // A null seller leaves both designer and company null, so bindSeller changes no seller
            // views.
            BeanSeller beanSeller = caseAlbum.getSeller();
            if (beanSeller != null) {
                roleType = beanSeller.getRole_type();
                if (roleType.equals("Designer")) {
                    designer = XBeanHelper.getInstance().getDesigner(beanSeller);
                } else if (roleType.equals("DecorationCompany")) {
                    company = XBeanHelper.getInstance().getCompany(beanSeller);
                }
            }
            bindSeller();

            adapter = new QuestionAdapter(inspirationActivity);
            listView.setAdapter(adapter);

            caseBean = (XBeanCase) args.getSerializable(BEAN_CASE);

            avatarUrl = caseBean.getAvatar_url();
            // The zoom header loads the URL that getCusPictureUrlFiveHundred derives from the case
            // avatar, into the list's zoom view.
            picUrl = XBeanHelper.getInstance().getCusPictureUrlFiveHundred(caseBean.getAvatar_url());
            ImageLoader2.getInstance().loadImage(picUrl, getHeaderImageView());

            bindCaseHeader(caseAlbum, caseBean);
            // The first load passes true, which resets page to 1.
            loadCases(true);
        }
	}

	/**
	 * useCache only decides whether page is reset to 1. With false, the current page, already
	 * advanced by onLoadMore, is requested. Each request asks for ten questions, the same size
	 * CaseListCallback compares against.
	 */
	public void loadCases(boolean useCache) {

		if (useCache) {
			page = 1;
		}
		CityManager.getCaseQuestions(caseBean.getId(), null, page, 10, new CaseListCallback(this));
	}

	/**
	 * 结束刷新和加载更多
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * 展示问题
	 * 
	 * @param data
	 * @param scrollbottom
	 */
	public void showQuestions(List<BeanQuestion> data, boolean scrollbottom) {
		if (data != null && data.size() > 0) {
			// Page 1 replaces the list rather than appending to it, so a reload does not duplicate
			// rows.
			if (page == 1) {
				questions.clear();
				questionCount = 0;
			}
			List<XBeanQuestion> questionList = XBeanHelper.getInstance().getQuestionList(data);
			questions.addAll(questionList);
			adapter.setQuestions(questions);

			// Shows the number of questions loaded so far across all pages; the rows also hold
			// their answers.
			questionCount += data.size();
			questionCountView.setText("(" + questionCount + ")");

			if (scrollbottom) {
				// Position 0 is the header, so selecting questions.size() lands on the last
				// question row.
				listView.setSelection(questions.size());
			}
		} else if (questions.isEmpty()) {
			questionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定头部视图
	 * 
	 * @param caseAlbum
	 * @param beanCase
	 */
	private void bindCaseHeader(XBeanCaseAlbum caseAlbum, XBeanCase beanCase) {

		titleView.setText(caseAlbum.getName());

		StringBuffer subTitle = new StringBuffer();
		// Example: acreage 90, style "Modern", space "Living" and price "150000" give "90㎡ Modern
		// Living15万". There is no separator before the price part.
		if (!TextDateUtil.isEmpty(caseAlbum.getAcreage())) {
			subTitle.append(caseAlbum.getAcreage() + "㎡ ");
		}
		if (!TextUtils.isEmpty(caseAlbum.getStyle())) {
			subTitle.append(caseAlbum.getStyle() + " ");
		}
		if (!TextUtils.isEmpty(caseAlbum.getSpace())) {
			subTitle.append(caseAlbum.getSpace());
		}
		String price = caseAlbum.getPrice();
		// A price of "0.00" counts as no price.
		if (!TextUtils.isEmpty(price) && !"0.00".equals(price)) {
			String pricingUnit = formatPrice(price);
			subTitle.append(pricingUnit);
		}
		subtitleView.setText(subTitle.toString());

		// An empty description hides the intro view instead of showing blank text.
		if (TextUtils.isEmpty(beanCase.getContent())) {
			introView.setVisibility(View.GONE);
		} else {
			introView.setText(beanCase.getContent());
		}
	}

	/**
	 * If no designer was built, the company is used when one was built.
	 */
	private void bindSeller() {

		// The designer branch wins when both beans exist. The score is halved for the rating bar,
		// so a score of 9 gives 4.5.
		if (designer != null) {
            ImageLoader2.getInstance().displayImage(designer.getAvatar_url(), avatarView, false);
			nameView.setText(designer.getRealname());
			cityView.setText(designer.getCity());
			priceView.setText(designer.getPrice() + "元/m²");
			ratingBar.setRating((float)(designer.getScore()/2d));
		} else if (company != null) {
            ImageLoader2.getInstance().displayImage(company.getLogoUrl(), avatarView, false);
			nameView.setText(company.getFull_name());
			cityView.setText(company.getCityName());

			// Companies show no per-metre price, so the price text is cleared.
			priceView.setText("");
			ratingBar.setRating( (float)(company.getScore()/2d));
		}
	}

	/**
	 * 价格转为万或元
	 * 
	 * @param price
	 */
	private String formatPrice(String price) {
		// Input that is not a plain integer, such as "150000.50", fails to parse and leaves cost
		// at 0, which gives an empty string. Values of 10000 or more use whole 万 by integer
		// division, so 25000 gives "2万"; 8000 gives "8000元".
		int cost = 0;
		try{
			cost = Integer.parseInt(price);
		}catch (Exception e){
			e.printStackTrace();
		}
		return cost == 0 ? "" : cost >= 10000 ? cost / 10000 + "万" : cost + "元";
	}

	/**
	 * Sets center-crop scaling on the list's zoom view and returns that view as the target for the
	 * header image. The layout params are reapplied unchanged.
	 */
	public ImageView getHeaderImageView() {
		FrameLayout.LayoutParams localObject = (FrameLayout.LayoutParams) listView.getZoomView().getLayoutParams();
		listView.getZoomView().setLayoutParams(localObject);
		listView.getZoomView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		return listView.getZoomView();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onLoadMore() {
		// The page is advanced first, so loadCases(false) requests the next page instead of
		// resetting to page 1.
		page++;
		loadCases(false);
	}

	private View createHeaderView() {
		View headerView = View.inflate(inspirationActivity, R.layout.view_homepage_detail_header, null);

		titleView = (TextView) headerView.findViewById(R.id.tvTitle);
		subtitleView = (TextView) headerView.findViewById(R.id.tvSubtitle);
		introView = (JustifyTextView) headerView.findViewById(R.id.tvIntro);

		headerView.findViewById(R.id.btnDesigner).setOnClickListener(new DesignerClickListener(this));

		avatarView = (CircleImageView) headerView.findViewById(R.id.ivDesAvatar);
		nameView = (TextView) headerView.findViewById(R.id.tvDesName);
		cityView = (TextView) headerView.findViewById(R.id.tvDesCity);
		priceView = (TextView) headerView.findViewById(R.id.tvDesPrice);
        ratingBar = (RatingBar) headerView.findViewById(R.id.rb_start);

		questionLayout = (LinearLayout) headerView.findViewById(R.id.llyQuestionCount);
		questionCountView = (TextView) headerView.findViewById(R.id.tvQuestionCount);

		return headerView;
	}

	/**
	 * Setting page 1 also re-enables pull-to-load-more.
	 */
	public void setPage(int page) {
		if (page == 1) {
			listView.setPullLoadEnable(true);
		}
		this.page = page;
	}

    /**
     * UI回调
     */
    @Override
    public void onClick(View v) {

        // Shares the activity's album, not this page's case, and does nothing when the activity
        // has no album.
        XBeanCaseAlbum bean = ( (InspirationFragmentActivity) getActivity()).getAlbum();
        if (bean != null) {
            String title = bean.getName();
            String desc = "我发现了一套逼格满满的作品，分享给大家";
            // The link is the album's share page, built from the album id; the image is its cover.
            String targetUrl = MerchantApi.SHARE_URL + "?dcase_id=" + bean.getId();
            String imgUrl = bean.getUrl();

            ShareHelper share = new ShareHelper(inspirationActivity, shareService, title, desc,
                    targetUrl, imgUrl, false);
            // The circle button maps to WEIXIN_CIRCLE and the btn_tencent button to QZONE. Other
            // ids do nothing.
            switch (v.getId()) {
                case R.id.btn_sina:
                    share.shareTo(SHARE_MEDIA.SINA);
                    break;
                case R.id.btn_wechat:
                    share.shareTo(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.btn_wxcicle:
                    share.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.btn_tencent:
                    share.shareTo(SHARE_MEDIA.QZONE);
                    break;
                default:
                    break;
            }
        }
    }
}
