/*
 * Connects MatchFragment2 to its layout. The constructor finds each required view under source,
 * casts it and stores it in the fragment's field. The five clickable views get a
 * DebouncingOnClickListener that forwards to MatchFragment2.onClick. Those five views are also
 * kept here so unbind can take their listeners off after nulling every fragment field, and unbind
 * can run only once.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

public class MatchFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public MatchFragment2 fragment;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners and drop the references.
   */
  public View matchBgView;

  public View mathCardView;

  public View mathRuleView;

  public View matchBackView;

  public View selButtonView;

  public MatchFragment2_ViewBinding(final MatchFragment2 fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, using the
    // description string to name the field and method; castView fails the same way on a wrong view
    // type.
    view = Utils.findRequiredView(source, R.id.iv_match_bg, "field 'mIvMatchBg' and method 'onClick'");
    fragment.mIvMatchBg = Utils.castView(view, R.id.iv_match_bg, "field 'mIvMatchBg'", ImageView.class);
    matchBgView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // Views with no click handling are found and cast in one expression and need no stored
    // reference.
    fragment.mIvHandGif = Utils.castView(Utils.findRequiredView(source, R.id.iv_hand_gif, "field 'mIvHandGif'"), R.id.iv_hand_gif, "field 'mIvHandGif'", ImageView.class);
    fragment.mTvTipsHands = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips_hand, "field 'mTvTipsHands'"), R.id.tv_tips_hand, "field 'mTvTipsHands'", TextView.class);
    fragment.mTvMatchTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'"), R.id.tv_match_title, "field 'mTvMatchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_math_card, "field 'mIvMathCard' and method 'onClick'");
    fragment.mIvMathCard = Utils.castView(view, R.id.iv_math_card, "field 'mIvMathCard'", ImageView.class);
    mathCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mTvMathCardNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_math_card_num, "field 'mTvMathCardNum'"), R.id.tv_math_card_num, "field 'mTvMathCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_math_rule, "field 'mIvMathRule' and method 'onClick'");
    fragment.mIvMathRule = Utils.castView(view, R.id.iv_math_rule, "field 'mIvMathRule'", ImageView.class);
    mathRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mLlMatchTopc = Utils.castView(Utils.findRequiredView(source, R.id.fl_match_top_c, "field 'mLlMatchTopc'"), R.id.fl_match_top_c, "field 'mLlMatchTopc'", FrameLayout.class);
    fragment.mFlMatchTop = Utils.castView(Utils.findRequiredView(source, R.id.fl_match_top, "field 'mFlMatchTop'"), R.id.fl_match_top, "field 'mFlMatchTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_match_back, "field 'mIvMatchBack' and method 'onClick'");
    fragment.mIvMatchBack = Utils.castView(view, R.id.iv_match_back, "field 'mIvMatchBack'", ImageView.class);
    matchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_btn_sel, "field 'mCBtnSel' and method 'onClick'");
    fragment.mCBtnSel = Utils.castView(view, R.id.v_btn_sel, "field 'mCBtnSel'", CommonShapeButton.class);
    selButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MatchFragment2 target = this.fragment;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this the fragment's view fields are null, which MatchFragment2.onHiddenChanged checks
    // through mIvMathCard.
    target.mIvMatchBg = null;
    target.mIvHandGif = null;
    target.mTvTipsHands = null;
    target.mTvMatchTitle = null;
    target.mIvMathCard = null;
    target.mTvMathCardNum = null;
    target.mIvMathRule = null;
    target.mLlMatchTopc = null;
    target.mFlMatchTop = null;
    target.mIvMatchBack = null;
    target.mCBtnSel = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    matchBgView.setOnClickListener(null);
    matchBgView = null;
    mathCardView.setOnClickListener(null);
    mathCardView = null;
    mathRuleView.setOnClickListener(null);
    mathRuleView = null;
    matchBackView.setOnClickListener(null);
    matchBackView = null;
    selButtonView.setOnClickListener(null);
    selButtonView = null;
  }
}
