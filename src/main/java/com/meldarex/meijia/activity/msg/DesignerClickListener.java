/*
 * Click listener that the case detail header attaches to its designer button. It keeps a reference
 * to that fragment.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class DesignerClickListener implements View.OnClickListener {

    final CaseAlbumDetailFragment fragment;

    DesignerClickListener(CaseAlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
