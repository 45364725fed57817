/*
 * Reacts to any tap in the company edit screen's photo grid by creating a photo-source listener
 * and an album listener and showing the shared popup menu anchored on that grid. The tapped
 * position and item are not used, so every cell opens the same menu.
 */
package com.meldarex.meijia.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.util.PopupMenuWindow;

class CompanyAvatarItemClickListener implements AdapterView.OnItemClickListener {

    final RegisterEditCompanyActivity editCompanyActivity;
	CompanyAvatarItemClickListener(RegisterEditCompanyActivity editCompanyActivity) {
		this.editCompanyActivity = editCompanyActivity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PickSourceClickListener pickClickListener = new PickSourceClickListener(this);
		AlbumClickListener albumClickListener = new AlbumClickListener(this);
		PopupMenuWindow.getInstance().showWithListeners(editCompanyActivity, editCompanyActivity.photoGrid,pickClickListener, albumClickListener);
	}

}
