/*
 * Shows a plain text message in a bubble whose background, text colour and padding follow the
 * message direction, with emoji rendering and tappable links.
 */
package com.solnora.live.nim.holder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;

import app.emoticon.EmojiTextUtils;
import app.util.AppGlobals;
import com.solnora.live.nim.adapter.MsgAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {


    public MsgViewHolderText(MsgAdapter adapter) {
        super(adapter);
    }

    public TextView bodyTextView;

    @Override
    public int leftBackground() {
        return R.drawable.q2;
    }

    @Override
    public int rightBackground() {
        return R.drawable.q4;
    }

    @Override
    public int getContentResId() {
        return R.layout.j3;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);

    }

    @Override
    public void bindContentView() {

        layoutDirection();

        // Taps on the text are forwarded to this holder's onItemClick, and long presses use the
        // listener supplied by the base class.
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // getDisplayText is public, so a subclass can show something other than the raw message
        // content through the same rendering.
        EmojiTextUtils.setEmojiText(AppGlobals.getContext(), bodyTextView, getDisplayText(), 0);
        // LinkMovementMethod makes clickable spans in the rendered text respond to taps.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    public String getDisplayText() {
        return message.getContent();
    }

    private void layoutDirection() {
        // Received bubbles get black text with 15dp left and 10dp right padding. Sent bubbles get
        // white text with those sides swapped. Both use 8dp top and bottom.
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(R.drawable.q0);
            bodyTextView.setTextColor(Color.BLACK);
            bodyTextView.setPadding(AppGlobals.dpToPx(15), AppGlobals.dpToPx(8), AppGlobals.dpToPx(10), AppGlobals.dpToPx(8));
        } else {

            bodyTextView.setBackgroundResource(R.drawable.q1);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(AppGlobals.dpToPx(10), AppGlobals.dpToPx(8), AppGlobals.dpToPx(15), AppGlobals.dpToPx(8));

        }
    }
}
