/*
 * Does the same as CompanyAlbumClickListener, but CompanyImageAdapter uses it for the right-hand
 * cell of each row.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.InspirationFragmentActivity;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;

class CompanyAlbumSafeClickListener implements View.OnClickListener {
    final CompanyImageAdapter adapter;
    private final BeanDcaseAlbum beanCAlbum1;

    CompanyAlbumSafeClickListener(CompanyImageAdapter adapter, BeanDcaseAlbum beanCAlbum1) {
        this.adapter = adapter;
        this.beanCAlbum1 = beanCAlbum1;
    }

    @Override
    public void onClick(View v) {
        // When no album was captured, the click does nothing and no screen opens.
        if (beanCAlbum1 == null){
            return;
        }
        XBeanCaseAlbum albumVO  = XBeanHelper.getInstance().getDecaseAlbum(beanCAlbum1);
        Intent intent = new Intent(adapter.context9, InspirationFragmentActivity.class);
        intent.putExtra("mXBeanImage",albumVO);
        adapter.context9.startActivity(intent);
    }
}
