/*
 * Opens InspirationFragmentActivity for one album when a left-hand cell in CompanyImageAdapter is
 * tapped. It converts the captured album through XBeanHelper into an XBeanCaseAlbum, sends it
 * under "mXBeanImage", and starts the activity from the adapter's context9.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.InspirationFragmentActivity;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;

class CompanyAlbumClickListener implements View.OnClickListener {
    final CompanyImageAdapter adapter;
    private final BeanDcaseAlbum beanCAlbum;

    CompanyAlbumClickListener(CompanyImageAdapter adapter, BeanDcaseAlbum beanCAlbum) {
        this.adapter = adapter;
        this.beanCAlbum = beanCAlbum;
    }

    @Override
    public void onClick(View v) {
        XBeanCaseAlbum albumVO  = XBeanHelper.getInstance().getDecaseAlbum(beanCAlbum);
        Intent intent = new Intent(adapter.context9, InspirationFragmentActivity.class);
        intent.putExtra("mXBeanImage",albumVO );
        adapter.context9.startActivity(intent);
    }
}
