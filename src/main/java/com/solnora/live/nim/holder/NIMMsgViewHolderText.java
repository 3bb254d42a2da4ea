/*
 * Binds text chat messages. inflateContentView looks up the body, translation, divider, icon and
 * container views. bindContentView first styles them by message direction, then applies
 * call-record and translation handling from the message extensions, and finally sets the
 * emoji-rendered content and the click listeners. Call-record messages are those whose remote
 * extension has "videoMsg" or "missCall" equal to "1"; they show an icon. On the sending side, a
 * missed call is also deleted from local chat history during binding. A translation stored under
 * the local extension key "msgTranL" is shown below a divider, for received messages only.
 */
package com.solnora.live.nim.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnora.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.Map;

import com.solnora.live.nim.adapter.MsgAdapter;

import app.emoticon.EmojiTextUtils;

import app.util.AppGlobals;

public class NIMMsgViewHolderText extends MsgViewHolderBase {
  public TextView bodyTextView;
  private TextView mBodyTranTextView;
  private View mLine;
  private ImageView mImageView;
  private LinearLayout mLlContainer;

  public NIMMsgViewHolderText(MsgAdapter adapter) {
    super(adapter);
  }

  @Override
  public int getContentResId() {
    return R.layout.j3;
  }

  @Override
  public void inflateContentView() {
    // All five lookups must succeed before bindContentView runs, because it uses every one of
    // these fields without null checks.
    bodyTextView = findViewById(R.id.nim_message_item_text_body);
    mLine = findViewById(R.id.view_diver_line);
    mBodyTranTextView = findViewById(R.id.nim_message_item_text_trans);
    mImageView = findViewById(R.id.iv_video);
    mLlContainer = findViewById(R.id.ll_tv_container);
  }

  @Override
  public void bindContentView() {

    // This runs before the content is set. Any text layoutDirection writes into bodyTextView is
    // therefore replaced by the emoji-rendered content below; only the colors, paddings and
    // visibilities it sets remain.
    layoutDirection();

    bodyTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onItemClick();
      }
    });

    String text = getDisplayText();
    // longClickListener comes from the base holder, so long-press handling is shared with the
    // other message types.
    bodyTextView.setOnLongClickListener(longClickListener);
    EmojiTextUtils.setEmojiText(AppGlobals.getContext(), bodyTextView, text, 0);
  }

  @Override
  public int leftBackground() {
    // Both sides return 0. The bubble background is set instead on mLlContainer inside
    // layoutDirection, using q0 for received messages and q1 for sent ones.
    return 0;
  }

  @Override
  public int rightBackground() {
    return 0;
  }


  @Override
  public void onItemClick() {
  }

  @SuppressWarnings("deprecation")
  private void layoutDirection() {
    // Received messages get 15dp padding on the left and 10dp on the right with black text. Sent
    // messages get the mirror image, 10dp left and 15dp right, with white text.
    boolean isReceived = isReceivedMessage();
    if (isReceived) {
      mIvTran.setVisibility(View.VISIBLE);
      mLlContainer.setBackgroundResource(R.drawable.q0);
      bodyTextView.setTextColor(Color.BLACK);
      bodyTextView.setPadding(AppGlobals.dpToPx(15), AppGlobals.dpToPx(8), AppGlobals.dpToPx(10), AppGlobals.dpToPx(8));
      mBodyTranTextView.setPadding(AppGlobals.dpToPx(15), AppGlobals.dpToPx(8), AppGlobals.dpToPx(10), AppGlobals.dpToPx(8));
      mBodyTranTextView.setTextColor(Color.BLACK);
    } else {
      mIvTran.setVisibility(View.GONE);
      mLlContainer.setBackgroundResource(R.drawable.q1);
      bodyTextView.setTextColor(Color.WHITE);
      bodyTextView.setPadding(AppGlobals.dpToPx(10), AppGlobals.dpToPx(8), AppGlobals.dpToPx(15), AppGlobals.dpToPx(8));
      mBodyTranTextView.setPadding(AppGlobals.dpToPx(10), AppGlobals.dpToPx(8), AppGlobals.dpToPx(15), AppGlobals.dpToPx(8));
      mBodyTranTextView.setTextColor(Color.WHITE);
    }

    //限制视频文字
    Map<String, Object> extension = message.getRemoteExtension();
    if (extension != null) {
      // String.valueOf turns a missing key into the string "null". An absent flag therefore just
      // fails the "1" comparisons below.
      String videoMsg = String.valueOf(extension.get("videoMsg"));
      String isMissCall = String.valueOf(extension.get("missCall"));//1 为未接通
      if ("1".equals(videoMsg) || "1".equals(isMissCall)) {
        bodyTextView.setText("           ");
        mImageView.setVisibility(View.VISIBLE);
        if (message.getDirect() == MsgDirectionEnum.In) {//接收方
          // For a received call record, a missed call gets icon pv and red text; an answered one
          // gets icon pu and black text.
          if ("1".equals(isMissCall)) {
            mImageView.setImageResource(R.drawable.pv);
            bodyTextView.setTextColor(Color.RED);
          } else {
            mImageView.setImageResource(R.drawable.pu);
            bodyTextView.setTextColor(Color.BLACK);
          }
        } else {//发送方
          if ("1".equals(isMissCall)) {//发送方 显示未接通则不显示 未接通，删除
            mImageView.setVisibility(View.GONE);
            //删除
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            bodyTextView.setText("           ");
          } else {
            mImageView.setImageResource(R.drawable.pw);
          }
        }
      } else {
        mImageView.setVisibility(View.GONE);
      }
    } else {
      // With no remote extension, the translation, divider and icon are hidden here. The
      // translation block below still decides the translation's visibility on its own.
      mBodyTranTextView.setText("");
      mBodyTranTextView.setVisibility(View.GONE);
      mLine.setVisibility(View.GONE);
      mImageView.setVisibility(View.GONE);
    }

    //翻译文字
    Map<String, Object> localExtension = message.getLocalExtension();
    // A translation is shown only for incoming messages with a non-null "msgTranL". Showing it
    // also hides mIvTran, so that control disappears once a translation exists.
    if (message.getDirect() == MsgDirectionEnum.In && localExtension != null && localExtension.get("msgTranL") != null) {
      String s = String.valueOf(localExtension.get("msgTranL"));
      EmojiTextUtils.setEmojiText(AppGlobals.getContext(), mBodyTranTextView, s, 0);
      mBodyTranTextView.setVisibility(View.VISIBLE);
      mIvTran.setVisibility(View.GONE);
      mLine.setVisibility(View.VISIBLE);
    } else {
      mBodyTranTextView.setText("");
      mBodyTranTextView.setVisibility(View.GONE);
      mLine.setVisibility(View.GONE);
    }
  }

  public String getDisplayText() {
    // Returns the raw message content. bindContentView renders this string, emoji included.
    return message.getContent();
  }
}
