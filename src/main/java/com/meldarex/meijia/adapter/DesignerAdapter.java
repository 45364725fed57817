/*
 * Designer list adapter: for each BeanSeller it binds the avatar, name, verified badge, city, star
 * rating, price, case count and up to four case pictures into a row of R.layout.item_des, with
 * images fetched through ImageLoader2. Views come from the holder passed in by
 * ViewHolderBaseAdapter. Each optional element is shown or hidden on every bind, so a reused row
 * keeps no earlier state. Taps on the row's click area go to a DesignerClickListener, and
 * adjustSquareHeights can queue a SquareImageRunnable to make the case images square.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanDesigner;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.DisplayUtil;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.SquareImageView;

import java.util.List;

public class DesignerAdapter extends ViewHolderBaseAdapter {
	private Context context11;
	private List<BeanSeller> sellers;
	private int screenWidth;
	private boolean pending;
	protected static final int VIEW_TYPE = 0x0001;

	public DesignerAdapter(Context context, List<BeanSeller> sellers) {
		super(context);
		this.context11 = context;
		this.sellers = sellers;
		screenWidth = DisplayUtil.getMinScreenSide(context);
	}

	@Override
	public int getCount() {
		return this.sellers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_des;
	}

	@Override
	public View getItemView(final int position, View convertView,
                            ViewGroup parentView, ViewHolder holder) {

		final ImageView img = (ImageView) holder.findView(convertView, R.id.img);
		// 收藏的人数
		final View collectLayout = holder.findView(convertView, R.id.collectLayout);
		// 点赞的人数
		final View praiseLayout = holder.findView(convertView, R.id.praiseLayout);
		final TextView collectNum = (TextView) holder.findView(convertView, R.id.tv_collectNum);

		final View view_click = holder.findView(convertView, R.id.view_click);

		final View view_pics = holder.findView(convertView, R.id.view_pics);
		final View view_top = holder.findView(convertView, R.id.view_top);
		final CircleImageView img_des = (CircleImageView) holder.findView(convertView, R.id.img_des);
		final TextView des_name = (TextView) holder.findView(convertView, R.id.des_name);
		final TextView des_city = (TextView) holder.findView(convertView, R.id.des_city);
		final View view_price = holder.findView(convertView, R.id.view_price);
		final TextView money = (TextView) holder.findView(convertView, R.id.money);
		final RatingBar rb_start = (RatingBar) holder.findView(convertView, R.id.rb_start);
		final TextView tv_caseCount = (TextView) holder.findView(convertView,
				R.id.tv_caseCount);
		final SquareImageView img_case1 = (SquareImageView) holder.findView(convertView,
                R.id.img_case1);
		final SquareImageView img_case2 = (SquareImageView) holder.findView(convertView,
                R.id.img_case2);
		final SquareImageView img_case3 = (SquareImageView) holder.findView(convertView,
                R.id.img_case3);
		final SquareImageView img_case4 = (SquareImageView) holder.findView(convertView,
                R.id.img_case4);
		final View view_vip = holder.findView(convertView, R.id.view_vip);

		// Only the first row shows the top spacer. The else branch resets a reused row that once
		// held position 0.
		if (position == 0) {
			view_top.setVisibility(View.VISIBLE);
		} else {
			view_top.setVisibility(View.GONE);
		}
        // XBeanHelper turns the seller into a designer model that supplies the avatar, name,
        // verify flag, price and case pictures. Rating, city and case count come straight from the
        // seller.
        BeanSeller sellerBean = (BeanSeller) sellers.get(position);
        XBeanDesigner data = XBeanHelper.getInstance().getDesigner(sellerBean);
        ImageLoader2.getInstance().displayImage(data.getAvatar_url(), img_des, false);
        // The score is halved for the star bar, so a score of 9 gives a rating of 4.5.
        rb_start.setRating((float)(sellerBean.getScore()/2.0));
        des_name.setText(data.getRealname());
        if (data.getVerify()) {
            view_vip.setVisibility(View.VISIBLE);
        } else {
            view_vip.setVisibility(View.GONE);
        }
        // A missing city clears the text, so the reused row does not keep the previous designer's
        // city.
        if (sellerBean.getCity() != null) {
            des_city.setText(sellerBean.getCity().getName());
        } else {
            des_city.setText("");
        }

		// The price is cast to int. A zero result hides the whole price block; otherwise it shows
		// as, for example, 300 giving "300元/".
		int price = (int) data.getPrice();
		if (price == 0) {
			view_price.setVisibility(View.GONE);
		} else {
			view_price.setVisibility(View.VISIBLE);
			money.setText(price + "元/");
		}

        tv_caseCount.setText(sellerBean.getCase_count()+"");

				// At most the first four entries are shown, each URL passed through
				// getCusPictureUrlOneHundred. A null or empty list hides the whole picture strip.
				List<XBeanCaseAlbum> list_img = data.getList_img();
				if (list_img != null && list_img.size() > 0) {
                    view_pics.setVisibility(View.VISIBLE);

                    String url1 = XBeanHelper.getInstance().getCusPictureUrlOneHundred(list_img.get(0).getUrl());
                    ImageLoader2.getInstance().displayImage(url1, img_case1);

                    if(list_img.size() > 1){
                        String url2 = XBeanHelper.getInstance().getCusPictureUrlOneHundred(list_img.get(1).getUrl());
                        ImageLoader2.getInstance().displayImage(url2, img_case2);
                    }
                    if(list_img.size() > 2){
                        String url3 = XBeanHelper.getInstance().getCusPictureUrlOneHundred(list_img.get(2).getUrl());
                        ImageLoader2.getInstance().displayImage(url3, img_case3);
                    }
                    if(list_img.size() > 3){
                        String url4 = XBeanHelper.getInstance().getCusPictureUrlOneHundred(list_img.get(3).getUrl());
                        ImageLoader2.getInstance().displayImage(url4, img_case4);
                    }

                    // Slots 2 to 4 are first made visible and then the slots beyond the list size
                    // are hidden, because a reused row may still hold bitmaps in slots not
                    // reloaded above. INVISIBLE keeps their space, so two pictures leave slots 3
                    // and 4 blank but still laid out.
                    img_case2.setVisibility(View.VISIBLE);
                    img_case3.setVisibility(View.VISIBLE);
                    img_case4.setVisibility(View.VISIBLE);
                    if(list_img.size() == 1){
                        img_case2.setVisibility(View.INVISIBLE);
                        img_case3.setVisibility(View.INVISIBLE);
                        img_case4.setVisibility(View.INVISIBLE);
                    } else if(list_img.size() == 2){
                        img_case3.setVisibility(View.INVISIBLE);
                        img_case4.setVisibility(View.INVISIBLE);
                    } else if(list_img.size() == 3){
                        img_case4.setVisibility(View.INVISIBLE);
                    }
				} else {
                    view_pics.setVisibility(View.GONE);
				}

		// A new listener is set on every bind and replaces the one the reused row carried.
		view_click.setOnClickListener(new DesignerClickListener(this));

		return convertView;
	}

    /**
     * The resize is posted on the first case image, so it runs later on that view's UI-thread
     * queue, after the current binding has returned.
     */
    private void adjustSquareHeights(ImageView img_case1,ImageView img_case2,ImageView img_case3, ImageView img_case4) {
        img_case1.post(new SquareImageRunnable(this, img_case1,img_case2,img_case3,img_case4));
	}
}
