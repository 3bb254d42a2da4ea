/*
 * Binds the chat screen's views into the fields of a ChatActivity and sends taps on the clickable
 * ones to that activity's single onClick(View) method. The constructor looks up each id under the
 * given source view and casts it to the type of the field it fills. For each clickable id it also
 * keeps the view in one of this object's View fields and attaches a debouncing listener. unbind()
 * undoes all of this: it clears the activity's fields and removes every listener. It can succeed
 * only once, because it nulls target first, and the constructor needs a source view that already
 * contains every id it asks for.
 */
package com.solnora.live.ui.msg;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solnora.live.R;
import com.solnora.live.nim.emoji.EmoticonPickerView;
import com.solnora.live.widget.CommonShapeButton;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object as the handle it calls
 * unbind() on when its views go away.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in, or null once unbind() has run; unbind() uses that
     * null to refuse a second call.
     */
    public ChatActivity target;

    /**
     * Each clickable view is kept here as well as in the activity, so unbind() can detach its
     * listener. The back button is held only in backView, because the activity has no field for
     * it.
     */
    public View audioView;
    public View keyboardView;
    public View imageView;
    public View sendView;
    public View emojiView;
    public View videoFileView;
    public View menuView;
    public View videoView;
    public View giftView;
    public View invIosVideoView;
    public View topMsgContainerView;
    public View backView;

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent from source. castView throws the same way when the view found is not of the given
        // class, so the layout and the field types must agree.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_audio, "field 'mIvAudio' and method 'onClick'");
        target.mIvAudio = butterknife.internal.Utils.castView(view, R.id.iv_audio, "field 'mIvAudio'", ImageView.class);
        audioView = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely on one it is
        // still handling, so quick repeated taps reach onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // Every clickable view goes to the same handler, so the activity has to tell them
                // apart by view id.
                target.onClick(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_keyboard, "field 'mIvKeyboard' and method 'onClick'");
        target.mIvKeyboard = butterknife.internal.Utils.castView(view, R.id.iv_keyboard, "field 'mIvKeyboard'", ImageView.class);
        keyboardView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = butterknife.internal.Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views that take no clicks are found and cast in one expression, and no local reference
        // is kept because nothing has to be detached from them later.
        target.mBtnRec = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_rec, "field 'mBtnRec'"), R.id.btn_rec, "field 'mBtnRec'", Button.class);
        target.mEditTextMessage = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.editTextMessage, "field 'mEditTextMessage'"), R.id.editTextMessage, "field 'mEditTextMessage'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_send, "field 'mIvSend' and method 'onClick'");
        target.mIvSend = butterknife.internal.Utils.castView(view, R.id.iv_send, "field 'mIvSend'", ImageView.class);
        sendView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRlInput = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rl_input, "field 'mRlInput'"), R.id.rl_input, "field 'mRlInput'", RelativeLayout.class);
        target.mLlBtm = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ll_btm, "field 'mLlBtm'"), R.id.ll_btm, "field 'mLlBtm'", LinearLayout.class);
        target.mCmTimer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cm_timer, "field 'mCmTimer'"), R.id.cm_timer, "field 'mCmTimer'", Chronometer.class);
        target.mTvTimerTip = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_timer_tip, "field 'mTvTimerTip'"), R.id.tv_timer_tip, "field 'mTvTimerTip'", TextView.class);
        target.mLlTipContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ll_tip_container, "field 'mLlTipContainer'"), R.id.ll_tip_container, "field 'mLlTipContainer'", LinearLayout.class);
        target.mFlRecContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.fl_rec_container, "field 'mFlRecContainer'"), R.id.fl_rec_container, "field 'mFlRecContainer'", FrameLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
        target.mIvEmoji = butterknife.internal.Utils.castView(view, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
        emojiView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_video_file, "field 'mIvVideoFile' and method 'onClick'");
        target.mIvVideoFile = butterknife.internal.Utils.castView(view, R.id.iv_video_file, "field 'mIvVideoFile'", ImageView.class);
        videoFileView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Cast to the project's own CommonShapeButton, so a plain Button under btn_gf would fail
        // the cast.
        target.mBtnGf = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_gf, "field 'mBtnGf'"), R.id.btn_gf, "field 'mBtnGf'", CommonShapeButton.class);
        target.mEmoView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.emo_view, "field 'mEmoView'"), R.id.emo_view, "field 'mEmoView'", EmoticonPickerView.class);
        target.mTvTitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onClick'");
        target.mIvMenu = butterknife.internal.Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onClick'");
        // iv_video and iv_gift are cast to LottieAnimationView, so the layout must declare that
        // widget for both ids, not a plain ImageView.
        target.mIvVideo = butterknife.internal.Utils.castView(view, R.id.iv_video, "field 'mIvVideo'", LottieAnimationView.class);
        videoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
        target.mIvGift = butterknife.internal.Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", LottieAnimationView.class);
        giftView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRcvList = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rcv_list, "field 'mRcvList'"), R.id.rcv_list, "field 'mRcvList'", RecyclerView.class);
        target.mLlMsgExtContainer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ll_msg_ext_container, "field 'mLlMsgExtContainer'"), R.id.ll_msg_ext_container, "field 'mLlMsgExtContainer'", LinearLayout.class);
        target.mFlMute = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.fl_mute, "field 'mFlMute'"), R.id.fl_mute, "field 'mFlMute'", FrameLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_inv_ios_video, "field 'mIvInvIOS' and method 'onClick'");
        target.mIvInvIOS = butterknife.internal.Utils.castView(view, R.id.iv_inv_ios_video, "field 'mIvInvIOS'", ImageView.class);
        invIosVideoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // A LinearLayout container, not only an icon, takes clicks here, and its taps reach the
        // same onClick as the buttons.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_top_msg_container, "field 'mLlTopMsgContainer' and method 'onClick'");
        target.mLlTopMsgContainer = butterknife.internal.Utils.castView(view, R.id.ll_top_msg_container, "field 'mLlTopMsgContainer'", LinearLayout.class);
        topMsgContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTopMsg = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_top_msg, "field 'mTvTopMsg'"), R.id.tv_top_msg, "field 'mTvTopMsg'", TextView.class);
        target.mTvMute = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_mute, "field 'mTvMute'"), R.id.tv_mute, "field 'mTvMute'", TextView.class);
        target.mSVGAImageView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.svga_show, "field 'mSVGAImageView'"), R.id.svga_show, "field 'mSVGAImageView'", SVGAImageView.class);
        // Bound for its click only, which is why the description names just the method and no
        // field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Reverses the constructor and must run after it; calling it twice throws.
     */
    @Override public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as cleared before the fields are touched, so any later call fails at
        // the check above.
        this.target = null;

        // Nulling these fields drops the activity's references to the old views. Activity code
        // that reads one of them after unbind() therefore gets a NullPointerException.
        target.mIvAudio = null;
        target.mIvKeyboard = null;
        target.mIvImage = null;
        target.mBtnRec = null;
        target.mEditTextMessage = null;
        target.mIvSend = null;
        target.mRlInput = null;
        target.mLlBtm = null;
        target.mCmTimer = null;
        target.mTvTimerTip = null;
        target.mLlTipContainer = null;
        target.mFlRecContainer = null;
        target.mIvEmoji = null;
        target.mIvVideoFile = null;
        target.mBtnGf = null;
        target.mEmoView = null;
        target.mTvTitle = null;
        target.mIvMenu = null;
        target.mIvVideo = null;
        target.mIvGift = null;
        target.mRcvList = null;
        target.mLlMsgExtContainer = null;
        target.mFlMute = null;
        target.mIvInvIOS = null;
        target.mLlTopMsgContainer = null;
        target.mTvTopMsg = null;
        target.mTvMute = null;
        target.mSVGAImageView = null;

        // Each anonymous listener captures the activity, so removing it breaks the link from the
        // view back to the activity before this binding lets go of the view.
        audioView.setOnClickListener(null);
        audioView = null;
        keyboardView.setOnClickListener(null);
        keyboardView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
        videoFileView.setOnClickListener(null);
        videoFileView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        invIosVideoView.setOnClickListener(null);
        invIosVideoView = null;
        topMsgContainerView.setOnClickListener(null);
        topMsgContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
