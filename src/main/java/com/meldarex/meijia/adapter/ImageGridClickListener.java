/*
 * Selection toggle for one grid cell, created by ImageGridAdapter2.getView with the cell's
 * position, item and holder. Each accepted tap updates the item flag, the holder's mark and the
 * adapter's selectedCount and selectedPaths together, then reports the new count to the adapter's
 * listener, if one is set.
 */
package com.meldarex.meijia.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.ImageItem;
import com.meldarex.meijia.widget.ImageUtils;

// Toggles selection of an image, allowing at most 9 selected in total
class ImageGridClickListener implements View.OnClickListener {

        final ImageGridAdapter2 adapter;
        private final int position;
        private final ImageItem item;
        private final ImageGridAdapter2.ImageGridHolder holder;

        ImageGridClickListener(ImageGridAdapter2 imageGridAdapter2, int position, ImageItem item, ImageGridAdapter2.ImageGridHolder holder) {
            this.adapter = imageGridAdapter2;
            this.position = position;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The path is read from the adapter's list at the captured position and is the key
            // used in selectedPaths.
            final String path = adapter.images.get(position).thumbPath;
            // The total is the paths already held in ImageUtils.selectedPaths plus this grid's
            // selections. For example, 3 + 5 = 8 is below 9, so the tap may either select or
            // deselect.
            if ((ImageUtils.selectedPaths.size() + adapter.selectedCount) < 9) {
            item.selected = !item.selected;
            if (item.selected) {
                holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
                holder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
                adapter.selectedCount ++;
                if (null != adapter.itemListener) {
                    adapter.itemListener.onSelectChanged(adapter.selectedCount);
                }

                adapter.selectedPaths.put(path, path);
            } else if (!item.selected){
                holder.selectedIcon.setImageResource(-1);
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount --;
                if (null != adapter.itemListener) {
                    adapter.itemListener.onSelectChanged(adapter.selectedCount);
                }
                    adapter.selectedPaths.remove(path);
            }
            } else if((ImageUtils.selectedPaths.size() + adapter.selectedCount) >= 9) {
            if (item.selected) {
                // item.selected is true on this branch, so this sets it to false.
                item.selected = !item.selected ? true : false;
                holder.selectedIcon.setImageResource(-1);
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount --;
                if (null != adapter.itemListener) {
                    adapter.itemListener.onSelectChanged(adapter.selectedCount);
                }
                adapter.selectedPaths.remove(path);
            } else {
                Message message = Message.obtain(adapter.handler, 0);
                message.sendToTarget();
            }

        }
    }
    }
