/*
 * Keeps a TabHost and a ViewPager in step. Each added tab also becomes a page, whose fragment is
 * built when needed from a class and an argument bundle. Selecting a tab moves the pager to the
 * same index, and swiping the pager selects the matching tab. For this to hold, tabs and pages
 * must be added together, only through addTab. The constructor installs both listeners and this
 * adapter before any tab exists. Each tab's own content is an empty view, because the pager shows
 * the real pages.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * TabPagerAdapter: 将view和fragment绑定
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener,
        TabHost.OnTabChangeListener
{

    private final Context context;

    private final TabHost tabHost;

    private final ViewPager viewPager;

    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

    public TabPagerAdapter(FragmentActivity activity, TabHost tabHost, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter((PagerAdapter) this);
        this.viewPager.setOnPageChangeListener((ViewPager.OnPageChangeListener) this);
        // Up to 3 pages on each side of the current page stay alive. With four or fewer tabs, no
        // visited page is torn down when switching.
        this.viewPager.setOffscreenPageLimit(3);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost requires content for every tab, so a zero-size placeholder view stands in.
        tabSpec.setContent(new EmptyTabContentFactory(context));
        String tag = tabSpec.getTag();

        TabInfo info = new TabInfo(tag, clss, args);
        // The TabInfo is appended before the TabHost tab, so tab index i and page index i refer to
        // the same entry.
        tabs.add(info);
        tabHost.addTab(tabSpec);
        // Tells the pager that the page count has grown.
        notifyDataSetChanged();
    }

    /**
     * 页数等于标签数
     */
    @Override public int getCount() {
        return tabs.size();
    }

    /**
     * 按标签信息创建对应的fragment
     */
    @Override public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // Returns a new fragment built with the tab's arguments. The state pager adapter calls
        // this only when it holds no fragment for that position.
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
    }

    @Override public void onTabChanged(String tag) {
        // The tab index maps directly to the page index because addTab appends to both in the same
        // order.
        int position = tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }

    @Override public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels)
    {
    }

    /**
     * 页面切换后同步选中标签，切换期间阻止标签栏抢占焦点
     */
    @Override public void onPageSelected(int position) {
        TabWidget widget = tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // This triggers onTabChanged, which asks the pager for the position it already shows.
        tabHost.setCurrentTab(position);
        // Restores the earlier setting, so blocking only lasts for the setCurrentTab call.
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    static final class TabInfo
    {
        private final String tag;
        private final Class<?> fragmentClass;
        private final Bundle args;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    static class EmptyTabContentFactory implements TabHost.TabContentFactory
    {
        private final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        /**
         * Called by TabHost for each tab's content. It returns an empty view with zero minimum
         * size, so only the tab indicator and the pager are visible.
         */
        @Override public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

}
