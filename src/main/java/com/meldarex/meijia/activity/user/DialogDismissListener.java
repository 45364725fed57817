/*
 * Dismisses the avatar popup of DesignTeam_addForemenActivity on click and does nothing else.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
			final DesignTeam_addForemenActivity.AvatarPopupWindow dialog;

			DialogDismissListener(DesignTeam_addForemenActivity.AvatarPopupWindow dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}
