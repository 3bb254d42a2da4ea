/*
 * Binds comment rows of layout fh from DynamicDetail.DynamicReviewItem. Each row shows the
 * commenter's thumbnail avatar, name with flag emoji, age, sex icon and badge, and time. The
 * content text is rebuilt as a span: a reply prefix with a clickable CommentUserSpan when another
 * user is addressed, or plain coloured text otherwise. The content, reply icon, avatar and report
 * views register child clicks for the host to handle.
 */
package com.solnora.live.ui.adapter;

import app.ui.misc.CommentUserSpan;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import androidx.core.content.ContextCompat;

import app.model.DynamicDetail;
import app.util.AppGlobals;
import app.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;

import com.solnora.live.util.easyglide.EasyGlide;

import java.util.List;

public class MomentCommentsAdapter extends BaseQuickAdapter {

    public MomentCommentsAdapter(List data) {
        super(R.layout.fh, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DynamicDetail.DynamicReviewItem dynamicReviewItem = (DynamicDetail.DynamicReviewItem)item;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_header);
        EasyGlide.loadImage(mContext, AppUtils.toThumbnailUrl(dynamicReviewItem.customerInfo.photo), imageView, R.color.jl);
        // Sex is tested with endsWith("1"), and the result drives both the sex icon and the badge
        // background. A null sex would throw here.
        boolean male = dynamicReviewItem.customerInfo.sex.endsWith("1");
        // The plain reviewText set on tv_content here is replaced below by the styled span text,
        // so the span build is the final content.
        helper.setText(R.id.tv_nickname, dynamicReviewItem.customerInfo.nickName + " " + dynamicReviewItem.customerInfo.queryCountryDto.nationalFlagEmoji)
              .setText(R.id.tv_content, dynamicReviewItem.reviewText)
              .setText(R.id.tv_time, AppUtils.formatTimestampString(dynamicReviewItem.createdDate))
              .setText(R.id.item_tv_age, dynamicReviewItem.customerInfo.age + "")
              .setImageResource(R.id.iv_sex, male ? R.drawable.kd : R.drawable.kc)
              .setBackgroundRes(R.id.layout_age_sex, male ? R.drawable.tj : R.drawable.tl)
              .addOnClickListener(R.id.tv_content)
              .addOnClickListener(R.id.iv_review)
              .addOnClickListener(R.id.iv_header)
              .addOnClickListener(R.id.iv_moment_report);
        TextView tvComment = helper.getView(R.id.tv_content);
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());//这行必须加否则不生效
        // A transparent highlight stops the whole clickable span from flashing a coloured
        // background when it is tapped.
        tvComment.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        // True when the comment addresses another user, which selects the reply-format span below.
        boolean onlyPublicComment = dynamicReviewItem.interactiveCustomerInfo != null;
        CommentUserSpan commentUserSpan = new CommentUserSpan(this, dynamicReviewItem);
        // No addressed user: only the review text, in colour ed.
        if (!onlyPublicComment) {
            SpanUtils builder = new SpanUtils();
            builder.append(dynamicReviewItem.reviewText);
            builder.setForegroundColor(mContext.getResources().getColor(R.color.ed));
            builder.create();
            tvComment.setText(builder.create());
        } else {
            // Reply format: string ww, then the addressed nickname in colour jo carrying the click
            // span, then ": " and the review text in colour ed. In SpanUtils, each setter styles
            // the part appended just before it.
            SpanUtils builder = new SpanUtils();
            builder.append(AppGlobals.getString2(R.string.ww));
            builder.append(dynamicReviewItem.interactiveCustomerInfo.nickName);
            builder.setForegroundColor(mContext.getResources().getColor(R.color.jo));
            builder.setClickSpan(commentUserSpan);
            builder.append(": " + dynamicReviewItem.reviewText);
            builder.setForegroundColor(mContext.getResources().getColor(R.color.ed));
            builder.create();
            tvComment.setText(builder.create());
        }
    }
}
