/*
 * Lists questions and their replies in one flat list, and each element chooses its own layout.
 * Elements with isChild true become reply rows. Other elements become question rows, which show an
 * extra panel when the question has replies. Every row gets a click listener that opens
 * AnswerListActivity for its element, and question rows also pass their picture. setQuestions
 * replaces the data and refreshes; a null list shows as empty.
 */
package com.meldarex.meijia.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.msg.InspirationFragmentActivity;
import com.meldarex.meijia.bean.XBeanQuestion;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.List;

/**
 * com.meldarex.meijia.adapter QuestionAdapter: 我要提问适配器
 */
public class QuestionAdapter extends BaseAdapter {

    /**
     * Null until setQuestions is called. getCount and getItem treat null as no rows.
     */
    private List<XBeanQuestion> questions;

    /**
     * Package-private so QuestionClickListener and QuestionPicClickListener can start
     * AnswerListActivity from it.
     */
    InspirationFragmentActivity activity;

    public QuestionAdapter(InspirationFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions == null ? null : questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Reads the list directly, so position must be within its size.
        final XBeanQuestion question = questions.get(position);

        // Each element picks its layout by its own flag, so questions and replies can appear in
        // any order in the list.
        if(question.isChild()){
            QuestionViewHolder viewHolder = new QuestionViewHolder();
            view = View.inflate(activity, R.layout.item_reply,null);
            viewHolder.replyAvatar = ((CircleImageView) view.findViewById(R.id.rImg));
            viewHolder.replyTypeIcon = ((ImageView) view.findViewById(R.id.img_isDesigner));
            viewHolder.replyName = ((TextView) view.findViewById(R.id.tv_rName));
            viewHolder.replyTime = ((TextView) view.findViewById(R.id.tv_rTime));
            viewHolder.replyContent = ((TextView) view.findViewById(R.id.tv_rContent));
             view.setTag(viewHolder);

            // In reply rows, the avatar and name come from the P_ getters, the badge from
            // getR_type, and the replied-to name below from getR_uName.
            ImageLoader2.getInstance().displayAvatar(question.getP_uAvatarUrl(),viewHolder.replyAvatar,false);
            viewHolder.replyName.setText(question.getP_uName());
            viewHolder.replyTime.setText(question.getCreated_at());
            String typeStr = question.getR_type();
            // Exact match on the role string. Any other value, including null, hides the badge and
            // frees its space.
            if("Designer".equals(typeStr)){
                viewHolder.replyTypeIcon.setVisibility(View.VISIBLE);
                viewHolder.replyTypeIcon.setImageResource(R.drawable.icon_designer);
            }else if("DecorationCompany".equals(typeStr)){
                viewHolder.replyTypeIcon.setVisibility(View.VISIBLE);
                viewHolder.replyTypeIcon.setImageResource(R.drawable.icon_zhungxiu);
            }else{
                viewHolder.replyTypeIcon.setVisibility(View.GONE);
            }
            // Builds "回复" + replied-to name in grey + ":" + content as HTML. Both values are
            // HTML-escaped so user text cannot add markup, and a null value prints as the text
            // "null".
            if(question.isHavaReply()){
                StringBuffer buff = new StringBuffer();
                buff.append("<font color=#333333>回复</font>")
                        .append("<font color=#999999>")
                        .append(TextUtils.htmlEncode(String.valueOf(question.getR_uName())))
                        .append("</font>")
                        .append("<font color=#333333>:")
                        .append(TextUtils.htmlEncode(String.valueOf(question.getContent())))
                        .append("</font>");
                viewHolder.replyContent.setText(Html.fromHtml(buff.toString()));
            }else{
                viewHolder.replyContent.setText(question.getContent());
            }

            // Reply rows carry no picture and open the answer list without a "pic" extra.
            view.setOnClickListener(new QuestionClickListener(this,question));
        }else {
            QuestionViewHolder viewHolder = new QuestionViewHolder();
            view = View.inflate(activity, R.layout.item_review,null);
            // Question rows use item_review, whose view ids differ from the reply layout's ids, so
            // the holder fills a separate set of fields.
            viewHolder.avatar = ((CircleImageView) view.findViewById(R.id.head));
            viewHolder.typeIcon = ((ImageView) view.findViewById(R.id.img_type));
            viewHolder.name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.time = ((TextView) view.findViewById(R.id.tv_time));
            viewHolder.content = ((TextView) view.findViewById(R.id.tv_content));
            viewHolder.layout = ((RelativeLayout)view.findViewById(R.id.gLayout));
            view.setTag(viewHolder);

            //显示图片
            ImageLoader2.getInstance().displayAvatar(question.getU_uAvatarUrl(), viewHolder.avatar,false);

            viewHolder.name.setText(question.getU_uName());
            viewHolder.content.setText(question.getContent());
            viewHolder.time.setText(question.getCreated_at());
            String typeStr = question.getU_type();
            if("Designer".equals(typeStr)){
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
                viewHolder.typeIcon.setImageResource(R.drawable.icon_designer);
            }else if("DecorationCompany".equals(typeStr)){
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
                viewHolder.typeIcon.setImageResource(R.drawable.icon_zhungxiu);
            }else{
                viewHolder.typeIcon.setVisibility(View.GONE);
            }

            // The gLayout panel shows only for questions that have replies. GONE removes its space
            // otherwise.
            if(question.isU_haveChild()){
                viewHolder.layout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.layout.setVisibility(View.GONE);
            }

            // Top-level rows open the answer list with the question's picture as the "pic" extra.
            view.setOnClickListener(new QuestionPicClickListener(this, question));
        }
        return view;
    }

    private class QuestionViewHolder{

        /**
         * 用户头像
         */
        CircleImageView avatar;

        /**
         * 用户类型
         */
        ImageView typeIcon;

        /**
         * 用户姓名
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

        /**
         * 图片
         */
        RelativeLayout layout;

        /**
         * 回复用户头像
         */
        CircleImageView replyAvatar;

        /**
         * 回复用户类型
         */
        ImageView replyTypeIcon;

        /**
         * 回复用户姓名
         */
        TextView replyName;

        /**
         * 回复时间
         */
        TextView replyTime;

        /**
         * 回复内容
         */
        TextView replyContent;

    }

    /**
     * Accepts null, which then shows as an empty list.
     */
    public void setQuestions(List<XBeanQuestion> questions){
        this.questions = questions;
        notifyDataSetChanged();
    }
}
