/*
 * An EditText that can keep a topic title as a prefix of its text and counts what it holds against
 * a 140-character cap. setCurrentTopicBean inserts, replaces or removes that prefix and redraws it
 * as an image span showing "#" plus the title. afterTextChanged drops the topic once the text
 * stops starting with it, refreshes countView and cuts over-long text. onSelectionChanged keeps
 * the cursor after the prefix. topicText and topicBean are the shared state: topicText is the
 * current title, and topicBean's title length tells how many leading characters belong to the old
 * prefix.
 */
package com.solnora.live.ui.moment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import app.model.TopicGroupList;
import app.moment.FaceImageSpan;
import app.moment.TextAppearanceDrawable;

import com.solnora.live.R;

public class AitEditTextView extends EditText implements TextWatcher {

    public String topicText = "";
    /**
     * Must be set before any text change, because afterTextChanged writes to it with no null
     * check.
     */
    public TextView countView;
    public TopicGroupList.TopicGroupItem topicBean;
    public AitEditTextView(Context context) {
        super(context);
        addTextChangedListener(this);
    }

    public AitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public AitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (after == 0 && count > 0) {
            TextUtils.isEmpty(topicText);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(topicText)) {
            String sText = s.toString();
            int len = topicText.length();
            // The topic survives only while the text still begins with topicText. A shorter text
            // or a changed prefix clears both topic fields.
            if (sText.length() >= len ) {
                String sub = sText.substring(0, len);
                if (!sub.equals(topicText)) {
                    topicBean = null;
                    topicText = "";
                }
            }  else {
                topicBean = null;
                topicText = "";
            }

        }

        // With a topic, the prefix is left out of the count: a 5-character title in a 25-character
        // text shows "20/140".
        if (!TextUtils.isEmpty(topicText)) {
            int count = s.length() - topicText.length();
            countView.setText(count + "/140");
        } else {
            countView.setText(s.length() + "/140");
        }
        // The cap counts the whole text, prefix included. setText here runs afterTextChanged again
        // on the 140-character text, and that inner call writes its own count over "140/140".
        if (s.length() > 140) {
            countView.setText("140/140");
            CharSequence subSequence = getText().subSequence(0, 140);
            setText(subSequence);
            setSelection(length());

        }

    }


    public String getTopicString() {
        return topicText;
    }

    /**
     * Returns the text after the topic prefix. For example, topic "abc" with text "abchello" gives
     * "hello".
     */
    public String getContent() {
        if (!TextUtils.isEmpty(topicText)) {
           return getText().toString().substring(topicText.length());
        }
        return getText().toString();
    }

    public String getKeyWordString() {
        return topicText;
    }



    /**
     * topicText changes first, but the old topicBean is still needed to know how many leading
     * characters to replace or delete, so topicBean is assigned only after the edit.
     */
    public void setCurrentTopicBean(TopicGroupList.TopicGroupItem bean) {
        if (bean != null) {
            topicText = bean.title;
        } else {
            topicText = "";
        }
        if (bean != null) {
            if (topicBean != null) {
                //不为空，替换之前的话题
                getText().replace(0, topicBean.title.length(), bean.title);
            } else {
                //插入到第一个
                getText().insert(0, bean.title);
            }
        } else {
            if (topicBean != null) {
                getText().delete(0, topicBean.title.length());
            }
        }
        topicBean = bean;
        // Rebuilds the whole text so the new prefix gets its span. The text now starts with
        // topicText, so the afterTextChanged run caused by setText keeps the topic.
        setText(getTopicString(getText().toString(), topicText, topicBean != null ? topicBean.topicId : 0));
        setSelection(length());

    }



    /**
     * A cursor or selection that starts at or before the end of the first occurrence of topicText
     * is moved to just after it, so the prefix can't be edited in place. For example, topic "abc"
     * at index 0 gives max 3, and a tap at 1 jumps to 3.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (!TextUtils.isEmpty(topicText)) {
            String allText = getText().toString();
            int index = allText.indexOf(topicText);
            int len = topicText.length();
            int max = index + len;
            if (index == -1) return;

            if (selStart <= max) {
                setSelection(max);
            }
        }
    }

    /**
     * Returns originString with its first topicKeyword.length() characters covered by a
     * FaceImageSpan. The span draws "#" plus the keyword in bold, centred and in colour b2, sized
     * to the drawable's intrinsic width and height. With an empty keyword the text comes back with
     * no span.
     */
    public CharSequence getTopicString(String originString, String topicKeyword , int topicId) {
        SpannableString spannableString = new SpannableString(originString);
        Context context = getContext();
        if (!TextUtils.isEmpty(topicKeyword)) {
            String key = "#";
            key = key + topicKeyword;
            int color = context.getResources().getColor(R.color.b2);
            TextAppearanceDrawable drawable = new TextAppearanceDrawable(context);
            drawable.setText(key);
            drawable.applyTypeface(Typeface.DEFAULT_BOLD);
            drawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
            drawable.setTextColor(ColorStateList.valueOf(color));
            drawable.updateColor(drawable.getState());
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            spannableString.setSpan(new FaceImageSpan(drawable, 0, topicKeyword, topicId), 0, topicKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }


    public TopicGroupList.TopicGroupItem getTopicBean() {
        return topicBean;
    }
}
