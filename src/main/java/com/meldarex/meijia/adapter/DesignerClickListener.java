/*
 * Click listener set on each designer row's click area; it holds the adapter that created it.
 */
package com.meldarex.meijia.adapter;

import android.view.View;

class DesignerClickListener implements View.OnClickListener {

        final DesignerAdapter adapter;

        DesignerClickListener(DesignerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {

        }
    }
