/*
 * Click listener whose only action is to dismiss the DesignerInfoActivity avatar popup it was
 * built with.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
			final DesignerInfoActivity.AvatarPopupWindow dialog;

			DialogCancelListener(DesignerInfoActivity.AvatarPopupWindow dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}
