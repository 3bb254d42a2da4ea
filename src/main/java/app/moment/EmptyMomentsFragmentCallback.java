/*
 * A confirm listener that ignores its MomentsIndexFragment argument and does nothing on confirm.
 */
package app.moment;

import com.solnora.live.ui.moment.MomentsIndexFragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class EmptyMomentsFragmentCallback implements OnConfirmListener {

  public EmptyMomentsFragmentCallback(MomentsIndexFragment fragment) {
  }

  @Override
  public void onConfirm() {

  }
}
