/*
 * Shows one question thread as a list. Position 0 becomes a header with the question's author,
 * time, text and an optional picture. Every later position becomes a reply row with avatar, name,
 * time, role badge and content. Each getView call inflates a new row. setAnswers replaces the data
 * and refreshes the list. HeaderImageSizer and ImageUrlsClickListener work on the header picture
 * through this adapter: the first sizes it from the activity's screen, and the second calls back
 * into openImageViewer when the picture is tapped.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.msg.SmallToMaxActivity;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanAnswer;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * com.meldarex.meijia.adapter AnswerAdapter:
 */
public class AnswerAdapter extends BaseAdapter {

    /**
     * Package-private so HeaderImageSizer can read it to measure the screen. It is also the
     * context for inflating rows and starting the image viewer.
     */
    Activity activity;

    /**
     * Starts empty, so getCount is 0 until setAnswers runs. setAnswers may store null, and
     * getCount and getItem treat null as an empty list.
     */
    private List<XBeanAnswer> answers = new ArrayList<XBeanAnswer>();

    public AnswerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers == null ? null : answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position; no id from the data is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        // Reads the list directly, so position must be within its size.
        XBeanAnswer answer = answers.get(position);
        // The first element is always drawn with the header layout, whatever its content.
        if(position==0){
            view = View.inflate(activity,R.layout.item_question_head,null);
            CircleImageView imgFace = ((CircleImageView) view.findViewById(R.id.img_face));
            TextView tvName = (TextView) view.findViewById(R.id.tv_nickname);
            TextView tvTime = ((TextView) view.findViewById(R.id.tv_time));
            TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
            ImageView imgPiv = ((ImageView) view.findViewById(R.id.img_pic));

            //测量图片大小
            imgPiv.post(new HeaderImageSizer(this, imgPiv));

            ImageLoader2.getInstance().displayAvatar(answer.getU_avatar_url(), imgFace,false);
            tvName.setText(answer.getU_name());
            tvTime.setText(answer.getCreated_at());
            tvContent.setText(answer.getContent());

            BeanUserFile pic = answer.getPic();
            if (pic != null){
                String url = pic.getUrl();
                ImageLoader2.getInstance().displayImage(url,imgPiv);
                // A one-element array, so the viewer opened by the click shows this single picture
                // at index 0.
                String[] urls = {url};
                imgPiv.setOnClickListener(new ImageUrlsClickListener(this,urls));
            }else {
                // GONE rather than INVISIBLE, so a question without a picture leaves no blank
                // space in the header.
                imgPiv.setVisibility(View.GONE);
            }
        }else {
            AnswerViewHolder viewHolder = new AnswerViewHolder();
            view = View.inflate(activity,R.layout.item_reply,null);
            viewHolder.avatar = ((CircleImageView) view.findViewById(R.id.rImg));
            viewHolder.typeIcon = ((ImageView) view.findViewById(R.id.img_isDesigner));
            viewHolder.name = (TextView) view.findViewById(R.id.tv_rName);
            viewHolder.time = ((TextView) view.findViewById(R.id.tv_rTime));
            viewHolder.content = ((TextView) view.findViewById(R.id.tv_rContent));
            view.setTag(viewHolder);

            ImageLoader2.getInstance().displayAvatar(answer.getU_avatar_url(),viewHolder.avatar,false);

            viewHolder.name.setText(answer.getU_name());
            viewHolder.time.setText(answer.getCreated_at());
            String typeStr = answer.getUser_type();
            // Exact, case-sensitive match. Any other role, including null, hides the badge.
            if("Designer".equals(typeStr)){
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
                viewHolder.typeIcon.setImageResource(R.drawable.icon_designer);
            }else if("DecorationCompany".equals(typeStr)){
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
                viewHolder.typeIcon.setImageResource(R.drawable.icon_zhungxiu);
            }else{
                viewHolder.typeIcon.setVisibility(View.GONE);
            }
            // For a reply addressed to someone, builds HTML of the form "回复" + replied-to name in
            // grey + ":" + content. Both user values are HTML-escaped, so tags typed by users show
            // as text. String.valueOf turns a null value into the text "null".
            if(answer.isHavaReply()){
                StringBuffer buff = new StringBuffer();
                buff.append("<font color=#333333>回复</font>")
                        .append("<font color=#999999>")
                        .append(TextUtils.htmlEncode(String.valueOf(answer.getR_name())))
                        .append("</font>")
                        .append("<font color=#333333>:")
                        .append(TextUtils.htmlEncode(String.valueOf(answer.getContent())))
                        .append("</font>");
                viewHolder.content.setText(Html.fromHtml(buff.toString()));
            }else{
                viewHolder.content.setText(answer.getContent());
            }
        }
        return view;
    }

    private class AnswerViewHolder{
        /**
         * 用户头像
         */
        CircleImageView avatar;

        /**
         * 用户类型（设计师，装修公司）
         */
        ImageView typeIcon;

        /**
         * 用户名
         */
        TextView name;

        /**
         * 时间
         */
        TextView time;

        /**
         * 内容
         */
        TextView content;
    }

    public void setAnswers(List<XBeanAnswer> answers) {
        // Accepts null, which getCount then reports as 0 rows.
        this.answers = answers;
        notifyDataSetChanged();
    }

    /**
     * Reached from ImageUrlsClickListener. It passes the URL array and start index to the viewer
     * under the keys "image_urls" and "image_index".
     */
    final void openImageViewer(int index, String[] urls) {
        //图片放大
        Intent imgIntent = new Intent(activity,SmallToMaxActivity.class);
        imgIntent.putExtra("image_urls", urls);
        imgIntent.putExtra("image_index", index);
        activity.startActivity(imgIntent);
    }

}
