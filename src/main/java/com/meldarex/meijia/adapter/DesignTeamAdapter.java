/*
 * Shows one of two people lists, chosen by the constructor that was called. One mode lists
 * sellers, whose role is read as a designer. The other lists foremen, each tied to a seller. Only
 * one list is set, and getView and getCount check sellers first. Each row fills an avatar, a name,
 * a second text line and a verification badge.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanDecorationCompany;
import com.meldarex.meijia.bean.BeanDesigner;
import com.meldarex.meijia.bean.BeanForeman;
import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DesignTeamAdapter extends ViewHolderBaseAdapter {

	private Context context10;
	private List<BeanSeller> sellers;
	private ArrayList<BeanForeman> foremen;

	/**
	 * In seller mode, every seller's role is cast to BeanDesigner in getItemView, so a seller with
	 * any other non-null role throws ClassCastException.
	 */
	public DesignTeamAdapter(Context context,ArrayList<BeanSeller> sellers){
		super(context);
		this.context10=context;
		this.sellers = sellers;
	}
	/**
	 * Both list parameters erase to ArrayList, so the Activity parameter type is what keeps this
	 * constructor distinct from the seller one.
	 */
	public DesignTeamAdapter(Activity context,ArrayList<BeanForeman> foremen){
		super(context);
		this.context10=context;
		this.foremen = foremen;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_designteam;
	}
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
                            ViewHolder holder) {
		TextView tv_type=(TextView) holder.findView(convertView, R.id.tv_type);
		CircleImageView img_head=(CircleImageView) holder.findView(convertView, R.id.img_head);
		TextView tv_name=(TextView) holder.findView(convertView, R.id.tv_name);
		TextView tv_content=(TextView) holder.findView(convertView, R.id.tv_content);
		ImageView view_vip = (ImageView) holder.findView(convertView,R.id.view_vip);
		//List<BeanSeller> sellers is not null
		if (sellers != null){
			BeanSeller nowSeller = sellers.get(position);
			BeanDesigner role = (BeanDesigner) nowSeller.getRole();
			if (role != null){
				tv_name.setText(role.getRealname());

				tv_content.setText(role.getIntroduction());

				//显示头像
				BeanUserFile pic = role.getAvatar();
				// Without a picture, no image is loaded and the avatar view keeps whatever it held
				// before.
				if (pic != null){
					String url = pic.getUrl();
					ImageLoader2.getInstance().displayAvatar(url,img_head,false);
				}
			}
			// Only an exact "No" hides the badge, as INVISIBLE so its space is kept. Any other
			// value shows it.
			if ("No".equals(nowSeller.getVerify())){
				view_vip.setVisibility(View.INVISIBLE);
			}else {
				view_vip.setVisibility(View.VISIBLE);
			}
		}else if(foremen != null){
			// In foreman mode, the name line is the foreman's real name and the second line is the
			// mobile number, set for every row.
			BeanForeman firstForeman = foremen.get(position);
			BeanSeller nowSeller = firstForeman.getSeller();
			BeanUserFile userFile = firstForeman.getAvatar();
			if (nowSeller != null) {
				// The badge and avatar are set only when the seller's role type is exactly
				// "DecorationCompany". For other foremen both are left untouched.
				if ("DecorationCompany".equals(nowSeller.getRole_type())){
					if ("No".equals(nowSeller.getVerify())){
						view_vip.setVisibility(View.INVISIBLE);
					}else {
						view_vip.setVisibility(View.VISIBLE);
					}

					BeanDecorationCompany nowCompany = (BeanDecorationCompany) nowSeller.getRole();
					if (nowCompany != null){
						nowCompany.getFull_name();
						nowCompany.getIntroduction();
						BeanUserFile pic = nowCompany.getLogo();
						if (pic != null){
							String picUrl = pic.getUrl();
							// The foreman's own avatar URL replaces the company logo. This only
							// happens when the company has a logo, because without a logo nothing
							// is loaded at all.
							if (userFile != null){
								picUrl = userFile.getUrl();
							}
							ImageLoader2.getInstance().displayAvatar(picUrl,img_head,false);
						}
					}
				}
			}
			tv_name.setText(firstForeman.getReal_name());
			tv_content.setText(firstForeman.getMobile());
		}

		return convertView;
	}

	@Override
	public int getCount() {
		// Counts whichever list the constructor set, and 0 if neither was set.
		if (sellers != null){
			return sellers.size();
		}else if (foremen != null){
			return foremen.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
