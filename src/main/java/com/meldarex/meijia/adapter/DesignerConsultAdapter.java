/*
 * Lists consult questions for a designer, each row showing the asker's name and avatar, the
 * question text, a type label, answer count, creation time and an optional picture. As a
 * ViewHolderBaseAdapter it names its row layout in getLayoutId and fills the row in getItemView,
 * looking up views through holder.findView. Each bind resolves the asker through XBeanHelper and
 * attaches a ConsultClickListener, which reads the adapter's context8 field to open the answers.
 */
package com.meldarex.meijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.bean.XBeanQuestion;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.CircleImageView;

import java.util.Collections;
import java.util.List;

public class DesignerConsultAdapter extends ViewHolderBaseAdapter {
    /**
     * Package-visible so ConsultClickListener can start activities from it.
     */
    Context context8;
    private List<BeanQuestion> questions;

    public DesignerConsultAdapter(Context context, List<BeanQuestion> questions) {
        super(context);
        this.context8 = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_designerconsult;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        CircleImageView imgHead = (CircleImageView) holder.findView(convertView, R.id.img_head);
        TextView tvName = (TextView) holder.findView(convertView, R.id.tv_name);
        TextView tvTitle = (TextView) holder.findView(convertView, R.id.tv_title);
        ImageView imgInfo = (ImageView) holder.findView(convertView, R.id.img_info);
        TextView tvType = (TextView) holder.findView(convertView, R.id.tv_type);
        TextView tvNum = (TextView) holder.findView(convertView, R.id.tv_num);
        TextView tvTime = (TextView) holder.findView(convertView, R.id.tv_time);

        BeanQuestion question = questions.get(position);
        // The asker is an owner, or a seller who asked from the case viewer; the question helper
        // names either by user_type.
        XBeanQuestion asker = XBeanHelper.getInstance().getQuestionList(Collections.singletonList(question)).get(0);

        tvName.setText(asker.getU_uName());
        ImageLoader2.getInstance().displayImage(asker.getU_uAvatarUrl(), imgHead, false);

        String questionTitle = question.getContent();
        // A blank question text hides the title and a non-blank one shows it again, so a recycled
        // row never keeps the other state.
        if (TextDateUtil.isBlank(questionTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(questionTitle);
        }
        // Prefixing an empty string passes text, so the CharSequence overload of setText is used
        // rather than the resource-id one.
        tvNum.setText("" + question.getAnswer_count());
        String type = question.getType();
        // Each known type code maps to a fixed display label. A blank or unknown type leaves
        // tvType empty, so a recycled row does not keep the previous question's label.
        tvType.setText("");
        if (!TextDateUtil.isBlank(type)) {
            if ("Design".equals(type)) {
                tvType.setText("设计咨询");
            } else if ("Construction".equals(type)) {
                tvType.setText("施工咨询");
            } else if ("QuotedPrice".equals(type)) {
                tvType.setText("报价咨询");
            } else if ("Selection".equals(type)) {
                tvType.setText("选材咨询");
            } else if ("FengShui".equals(type)) {
                tvType.setText("风水咨询");
            }
        }
        BeanUserFile picture = question.getPictrue();
        // With no picture the preview is hidden. Otherwise it is shown again and loads the URL
        // that XBeanHelper.getCusPictureUrlTwoHundred derives from the picture's URL.
        if (picture == null) {
            imgInfo.setVisibility(View.GONE);
        } else {
            imgInfo.setVisibility(View.VISIBLE);
            String pictureUrl = picture.getUrl();
            String cusPictureUrlTwoHundred = XBeanHelper.getInstance().getCusPictureUrlTwoHundred(pictureUrl);
            ImageLoader2.getInstance().displayImage(cusPictureUrlTwoHundred, imgInfo);
        }
        // Creation time is shown as the raw string, without TextDateUtil formatting.
        tvTime.setText(question.getCreated_at());
        // The listener captures the question, asker and picture of this bind, so it stays correct
        // after recycling.
        convertView.setOnClickListener(new ConsultClickListener(this, question, asker, picture));
        return convertView;
    }
}
