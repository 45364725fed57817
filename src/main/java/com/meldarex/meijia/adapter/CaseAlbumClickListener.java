/*
 * Opens InspirationFragmentActivity for one case album when its row is clicked, passing the album
 * as the "mXBeanImage" extra; the adapter's context2 both builds and starts the intent.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.msg.InspirationFragmentActivity;
import com.meldarex.meijia.bean.XBeanCaseAlbum;

class CaseAlbumClickListener implements View.OnClickListener {
    final CaseAlbumAdapter caseAlbumAdapter;
    private final XBeanCaseAlbum album;

    CaseAlbumClickListener(CaseAlbumAdapter caseAlbumAdapter, XBeanCaseAlbum album) {
	this.caseAlbumAdapter = caseAlbumAdapter;
	this.album = album;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(caseAlbumAdapter.context2, InspirationFragmentActivity.class);
	intent.putExtra("mXBeanImage", album);
	caseAlbumAdapter.context2.startActivity(intent);
    }
}
