/*
 * Full-screen photo preview. onCreate copies the bitmaps and selected paths out of ImageUtils,
 * wraps each bitmap in an ImageView, hands the list to PhotoPagerAdapter and opens the pager at
 * the page given by the "ID" extra. The exit, delete and enter buttons and the page listener are
 * separate classes that receive this activity. bitmaps, imagePaths, imageUrls and selectedIndex
 * are public fields they can reach.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity
{
    
    ViewPager viewPager;
    PhotoPagerAdapter pagerAdapter;
    ArrayList<View> imageViews = null;
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> imagePaths = new ArrayList<String>();
    public List<String> imageUrls = new ArrayList<String>();
    public int selectedIndex;
    int pendingPosition;

    RelativeLayout relativeLayout;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        relativeLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        // An alpha of 0x70 on black gives a translucent dark backdrop.
        relativeLayout.setBackgroundColor(0x70000000);
        
        // Copies the lists, so removing items here leaves ImageUtils' lists as they were. The
        // Bitmap objects themselves are shared.
        for (int i = 0; i < ImageUtils.bitmaps.size(); i++)
        {
            bitmaps.add(ImageUtils.bitmaps.get(i));
        }
        for(int i=0;i<ImageUtils.selectedPaths.size();i++){
        	imagePaths.add(ImageUtils.selectedPaths.get(i));
        }
        selectedIndex = ImageUtils.selectedCount;
        Button photo_bt_exit = (Button) findViewById(R.id.photo_bt_exit);
        photo_bt_exit.setOnClickListener(new PhotoExitClickListener(this));
        Button photo_bt_del = (Button) findViewById(R.id.photo_bt_del);
        photo_bt_del.setOnClickListener(new PhotoDeleteClickListener(this));
        
        Button photo_bt_enter = (Button) findViewById(R.id.photo_bt_enter);
        photo_bt_enter.setOnClickListener(new PhotoEnterClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // With no bitmaps, imageViews stays null and the adapter reports zero pages.
        for (int i = 0; i < bitmaps.size(); i++)
        {
            addImageView(bitmaps.get(i));
        }
       
        pagerAdapter = new PhotoPagerAdapter(imageViews);
        viewPager.setAdapter(pagerAdapter);
        
        // This local, which defaults to 0, is separate from the selectedIndex field set above.
        int selectedIndex = getIntent().getIntExtra("ID",0);
        
        viewPager.setCurrentItem(selectedIndex);
    }

    class PhotoPagerAdapter extends android.support.v4.view.PagerAdapter
    {
    	private ArrayList<View> views;
        /**
         * Cached size, so changes to the list take effect only through setViews.
         */
        private int count;
        public PhotoPagerAdapter(ArrayList<View> views){
        	this.views = views;
        	this.count = views == null ? 0:views.size();
        }
        public void setViews(ArrayList<View> views){
        		this.views = views;
        		this.count = views == null ? 0:views.size();
        }
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager rebuilds
            // every page.
            return -2;
        }

        /**
         * Pages map to views by position % count, and the pager requests no pages while count is
         * 0.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(views.get(position % count));
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // Any failure adding the view is ignored. The view is still returned as the page key,
            // which isViewFromObject compares by identity.
            try
            {
                ((ViewPager)view).addView(views.get(position % count), 0);
            }
            catch (Exception e)
            {
                
            }
            return views.get(position % count);      
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself.
            return view == object;
        }

        @Override
        public void finishUpdate(View arg0) {

        }
    }

    private void addImageView(Bitmap bitmap)
    {
        if (imageViews == null)
        {
            imageViews = new ArrayList<View>();
        }
        ImageView imageView = new ImageView(this);
        // Opaque black fills the area around the bitmap.
        imageView.setBackgroundColor(0xff000000);

        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageViews.add(imageView);
    }
    /**
     * Created with the instance, so it exists before onCreate registers it on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
}
