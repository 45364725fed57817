/*
 * Runnable queued by DesignerAdapter.adjustSquareHeights through the first case image's post, so
 * it runs on the UI thread after the binding code returns. It copies the first image's layout
 * width into the heights of all four case images and then logs the resulting size.
 */
package com.meldarex.meijia.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

// Makes the four case images square, using the first image's width
class SquareImageRunnable implements Runnable {

        final DesignerAdapter adapter;
        private final ImageView img_case1;
        private final ImageView img_case2;
        private final ImageView img_case3;
        private final ImageView img_case4;

        SquareImageRunnable(DesignerAdapter designerAdapter, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
            this.adapter = designerAdapter;
            this.img_case1 = imageView1;
            this.img_case2 = imageView2;
            this.img_case3 = imageView3;
            this.img_case4 = imageView4;
        }
        @Override
        public void run() {
            ViewGroup.LayoutParams layoutParams1 = img_case1.getLayoutParams();
            // Only the width stored in the params is read, not the measured width. If it holds a
            // constant such as MATCH_PARENT, that same constant becomes every height.
            layoutParams1.height = layoutParams1.width;
            ViewGroup.LayoutParams layoutParams2 = img_case2.getLayoutParams();
            layoutParams2.height = layoutParams1.width;
            ViewGroup.LayoutParams layoutParams3 = img_case3.getLayoutParams();
            layoutParams3.height = layoutParams1.width;
            ViewGroup.LayoutParams layoutParams4 = img_case4.getLayoutParams();
            layoutParams4.height = layoutParams1.width;
            // Setting the params back makes each view request a new layout with its new height.
            img_case1.setLayoutParams(layoutParams1);
            img_case2.setLayoutParams(layoutParams2);
            img_case3.setLayoutParams(layoutParams3);
            img_case4.setLayoutParams(layoutParams4);

            ViewGroup.LayoutParams layoutParams5 = img_case1.getLayoutParams();
            Log.e("设计师列表页面的图片", "layoutParams--" + layoutParams5.width + "--" + layoutParams5.height);
        }
    }
