package app.moment;

import com.solnora.live.ui.moment.MomentPopMsgView;

import app.callback.ActionCallback;

/**
 * Dialog callback whose confirm does nothing; the view passed in is not kept.
 */
public class PopMsgEmptyCallback implements ActionCallback {

  public PopMsgEmptyCallback(MomentPopMsgView popMsgView) {
  }

  @Override
  public void onConfirm() {

  }
}
