/*
 * Lists potential customers with avatar, nickname and address, and opens a private letter to a
 * customer when their row is tapped. It binds through ViewHolderBaseAdapter's getLayoutId and
 * getItemView and unwraps each BeanCustomers to its BeanBuyer. The buyer is handed to a
 * PotentialCustomerClickListener, which reads the inherited context field.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanBuyer;
import com.meldarex.meijia.bean.BeanCustomers;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

public class PotentialCustomerAdapter extends ViewHolderBaseAdapter {

    private List<BeanCustomers> buyers;

    public PotentialCustomerAdapter(Context context, List<BeanCustomers> buyers) {
        super(context);
        // Sets the inherited context field, which PotentialCustomerClickListener uses to start the
        // letter screen.
        this.context = context;
        this.buyers = buyers;
    }

    @Override
    public int getCount() {
        return buyers.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_potentialcustomers;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        // Views are found with findViewById on every bind rather than through the holder.
        CircleImageView userPic = (CircleImageView) convertView.findViewById(R.id.img);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView tvType = (ImageView) convertView.findViewById(R.id.tv_type);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_address);

        BeanBuyer buyer = buyers.get(position).getBuyer();

        tvName.setText(buyer.getNickname());
        tvAddress.setText(buyer.getAddress());

        BeanUserFile avatar = buyer.getAvatar();
        // A buyer with no avatar passes an empty URL to the loader instead of null.
        String url = "";
        if (avatar != null) {
            url = avatar.getUrl();
        }
        ImageLoader2.getInstance().displayImage(url, userPic, false);

        convertView.setOnClickListener(new PotentialCustomerClickListener(this, buyer));
        return convertView;
    }
}
