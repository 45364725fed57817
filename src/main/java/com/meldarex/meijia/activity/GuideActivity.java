/*
 * Shows a four-page swipeable introduction with a row of dot indicators below it. onCreate
 * inflates the layout and calls initViews, which loads the animations, inflates the four page
 * layouts into pageViews, and attaches GuidePagerAdapter with this activity as page-change
 * listener. It then builds one indicator dot per page. Selecting a page repaints the dots and
 * records the index in currentPosition. Only the last page gets a click listener, the back key
 * swaps the guide for LoginActivity, and onDestroy configures the shared AppStateManager as the
 * activity goes away.
 */
package com.meldarex.meijia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.ContextUtils;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * Inflated page views in display order; the adapter count, the indicator count and every
     * position lookup index into this list, so it is filled before the adapter is attached.
     */
    private List<View> pageViews = null;
    private ImageView guideImage1, guideImage2, guideImage3,guideImage4,guideImage5,guideImage6,guideImage7,guideImage8,guideImage9,guideImage10;
    private ImageView guideImage11, guideImage12, guideImage13, guideImage14, guideImage15, guideImage16, guideImage17, guideImage18, guideImage19, guideImage20;
    private ImageView guideImage21, guideImage22, guideImage23, guideImage24, guideImage25, guideImage26, guideImage27, guideImage28, guideImage29, guideImage30;
    private ImageView guideImage31, guideImage32, guideImage33, guideImage34, guideImage35, guideImage36;
    private LinearLayout indicatorLayout; // 引导页指示图导航条
    /**
     * Loaded once from animation resources by loadAnimations before any page view is inflated.
     */
    private Animation alphaAnimation, mainAnimation, leftAnimation, rightAnimation;
    /**
     * Index of the selected page, starting at 0 for the first page and changed only through
     * onPageSelected.
     */
    private int currentPosition = 0;
    private PagerAdapter pagerAdapter;
    /**
     * One dot per page, with the same length and order as pageViews, so a page index can be used
     * directly as a dot index.
     */
    private ImageView[] indicatorImages;
    private com.meldarex.meijia.manager.AppStateManager statusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    /**
     * Takes the AppStateManager singleton, initialises it with this activity, copies in the state
     * from ContextUtils.getState and then sets enabled to false; init runs before setState and
     * setEnabled.
     */
    private void registerManager() {
        statusManager = com.meldarex.meijia.manager.AppStateManager.getInstance();
        statusManager.init(this);
        statusManager.setState(ContextUtils.getState(this));
        statusManager.setEnabled(false);
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        // Animations load before the pager and pages are built, so they exist before any page view
        // does.
        loadAnimations();

        viewPager = (ViewPager) findViewById(R.id.pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.index_product_images_indicator);
        pageViews = new ArrayList<View>();

        LayoutInflater inflater = getLayoutInflater();
        //初始化4个引导页面视图
        View view1 = inflater.inflate(R.layout.pager_guide_item_1, null);
        View view2 = inflater.inflate(R.layout.pager_guide_item_2, null);
        View view3 = inflater.inflate(R.layout.pager_guide_item_3, null);
        View view4 = inflater.inflate(R.layout.pager_guide_item_4, null);

        // Only the fourth and last page responds to taps, and its listener is given this activity.
        view4.setOnClickListener(new GuideLoginClickListener(this));
        //添加到List中
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        //构建适配器pagerAdapter
        pagerAdapter = new GuidePagerAdapter();

        //绑定适配器
        viewPager.setAdapter(pagerAdapter);
        // Page-change events return to this activity, which keeps the indicator dots and
        // currentPosition in step with the pager.
        viewPager.setOnPageChangeListener(this);

        //初始化指示器
        initIndicator();
    }

    // 初始化指示器.比如：“ 0 1 2 3 ”
    private void initIndicator() {
        // The array is sized from the page count, which must already be final here; with four
        // pages this gives dots 0 to 3.
        indicatorImages = new ImageView[pageViews.size()];
        // With zero or one page the bar is hidden, but the loop below still runs; with zero pages
        // it creates no dots.
        if (pageViews.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < indicatorImages.length; i++) {
            ImageView image = new ImageView(this);
            // 参数中设置left margin，为了隔开每个指示图
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp, so adjacent dots are separated by 10 pixels (5
            // + 5).
            params.leftMargin = 5;
            params.rightMargin = 5;
            image.setLayoutParams(params);

            indicatorImages[i] = image;

            // The first dot starts as iocn_now because the pager opens on page 0; every other dot
            // uses iocn_next.
            if (i == 0) {
                indicatorImages[i].setBackgroundResource(R.drawable.iocn_now);
            } else {
                indicatorImages[i].setBackgroundResource(R.drawable.iocn_next);
            }

            // 添加到指示布局中，每个imageview是一个指示图标
            indicatorLayout.addView(image);
        }
    }

    //加载动画
    private void loadAnimations() {
        alphaAnimation = AnimationUtils.loadAnimation(this,
                R.anim.guide_item_alpha);
        mainAnimation = AnimationUtils.loadAnimation(this,
                R.anim.guide_item_2_main);
        leftAnimation = AnimationUtils.loadAnimation(this,
                R.anim.translate_guide_item_left);
        rightAnimation = AnimationUtils.loadAnimation(this,
                R.anim.translate_guide_item_right);
    }

    //GuidePager的适配器
    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows pageViews, so adding a view to that list adds a page.
            return pageViews.size();
        }

        /**
         * 判断出去的view 是否等于进来的view 如果为true直接复用
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        /**
         * 实例化一个页卡
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The page is added to the viewPager field, which is the only pager this adapter is
            // attached to. Returning that same view lets isViewFromObject match it.
            viewPager.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        /**
         * 移除一个页卡
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            // The view is looked up again by position in pageViews; it is the same view that
            // instantiateItem added for that position.
            viewPager.removeView(pageViews.get(position));
        }
    }

    //当页面正在滚动的时候回调这个函数
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    //当页面改变的时候回调这个函数
    @Override
    public void onPageSelected(int position) {
        //设置底部小点选中状态
        updateIndicator(position);
        // The dots are repainted before currentPosition is stored; neither step reads the other's
        // result.
        setCurrentPosition(position);
    }

    private void updateIndicator(int position) {
        // Every dot is reset on each call, so exactly one shows iocn_now. For example, position 2
        // gives next, next, now, next.
        for (int i = 0; i < indicatorImages.length; i++) {
            if (i == position) {
                indicatorImages[i].setBackgroundResource(R.drawable.iocn_now);
            } else {
                indicatorImages[i].setBackgroundResource(R.drawable.iocn_next);
            }
        }
    }

    private void setCurrentPosition(int position) {
        currentPosition = position;
    }

    //当滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // registerManager runs after super.onDestroy, so the state manager is set up as the guide
        // closes, not when it opens.
        registerManager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens LoginActivity and finishes the guide; returning true consumes the key so
            // default back handling does not also run.
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
