/*
 * A confirm listener that ignores its MomentPopMsgView argument and does nothing when confirm is
 * pressed.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentPopMsgView;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class PopMsgEmptyCallback implements OnConfirmListener {

  public PopMsgEmptyCallback(MomentPopMsgView popMsgView) {
  }

  @Override
  public void onConfirm() {

  }
}
