/*
 * Turns an option picked from a select popup into an action on one moment, for one of four
 * screens. Each constructor stores its screen in target, with a type code from 0 to 3. onSelect
 * switches on that code, casts target back and then switches on the picked index. Index 0 deletes
 * the moment after a confirm or reports it, depending on flag; index 1 follows or unfollows its
 * author; index 2 adds the author to the black list. Requests go through the screen's api,
 * RxUtil's scheduler and result transformers, and a screen-specific observer, and each
 * subscription is passed to the screen's addDisposable.
 */
package app.moment;

import android.app.Activity;
import android.content.Context;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.ReportActivity;
import com.solnora.live.ui.moment.CustomerMomentActivity;
import com.solnora.live.ui.moment.CustomerMomentDeleter;
import com.solnora.live.ui.moment.MomentsIndexDeleter;
import com.solnora.live.ui.moment.MomentsIndexFragment;
import com.solnora.live.ui.moment.TopicDetailActivity;
import com.solnora.live.ui.moment.TopicMomentDeleter;
import com.solnora.live.ui.video.FetchMomentCallback;
import com.solnora.live.ui.video.VideoMomentIndexFragment;

import com.lxj.xpopup.interfaces.OnSelectListener;
import app.dialog.PopupDialogs;
import app.live.video.VideoMomentIndexCallback;
import app.model.DynamicItem;
import app.model2.DynamicRef;
import app.util.AppGlobals;
import app.util.EventBus;

public final class MomentActionCallback implements OnSelectListener {

  /**
   * Chooses the branch of onSelect: 0 for CustomerMomentActivity, 1 for MomentsIndexFragment, 2
   * for TopicDetailActivity, 3 for VideoMomentIndexFragment. Any code that is not 0-2 takes the
   * default branch, and the constructors set only 0-3.
   */
  public final int type;
  /**
   * Held as Object and cast back in onSelect according to type, so type and target must always
   * come from the same constructor.
   */
  public final Object target;
  /**
   * On every screen, true makes option 0 ask for deletion and false makes it start ReportActivity
   * for the moment.
   */
  public final boolean flag;
  public final DynamicItem moment;
  /**
   * The adapter position of the moment, passed to the deleters and black-list observers of types
   * 0-2; the type-3 branch never reads it.
   */
  public final int position;

  public MomentActionCallback(CustomerMomentActivity activity, boolean flag, DynamicItem moment, int position) {
    type = 0;
    target = activity;
    this.flag = flag;
    this.moment = moment;
    this.position = position;
  }

  public MomentActionCallback(MomentsIndexFragment fragment, boolean flag, DynamicItem moment, int position) {
    type = 1;
    target = fragment;
    this.flag = flag;
    this.moment = moment;
    this.position = position;
  }

  public MomentActionCallback(TopicDetailActivity activity, boolean flag, DynamicItem moment, int position) {
    type = 2;
    target = activity;
    this.flag = flag;
    this.moment = moment;
    this.position = position;
  }

  public MomentActionCallback(VideoMomentIndexFragment fragment, boolean flag, DynamicItem moment, int position) {
    type = 3;
    target = fragment;
    this.flag = flag;
    this.moment = moment;
    this.position = position;
  }

  @Override
  public final void onSelect(int which, String text) {
    switch(type) {
      case 0: {
        CustomerMomentActivity cus = (CustomerMomentActivity)this.target;
        boolean flag = this.flag;
        DynamicItem moment = this.moment;
        int position = this.position;
        // which is the index of the picked option; any value other than 0, 1 or 2 does nothing.
        switch(which) {
          case 0:
            if (flag) {
              String dynamicId = moment.dynamicId;
              Activity activity = cus.activity;
              // Deletion happens only through the confirm dialog; CustomerMomentDeleter receives
              // the dynamicId and the position.
              PopupDialogs.showConfirmWithCallback(activity, activity.getString(R.string.d7), new CustomerMomentDeleter(cus, dynamicId, position));
            } else {
              String dynamicId = moment.dynamicId;
              // Concatenating with "" always yields a String; a null dynamicId becomes the text
              // "null".
              ReportActivity.start(cus.activity, "" + dynamicId);
            }
            break;
          case 1:
            // followMySelf picks the request: true sends cancelFollow and false sends addFollow,
            // both for the author's customerId. The observer gets the same DynamicItem.
            if (moment.followMySelf) {
              cus.addDisposable(cus.api
                  .cancelFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new CustomerUnfollowObserver(cus, cus.activity, moment)));
            } else {
              cus.addDisposable(cus.api
                  .addFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new CustomerFollowObserver(cus, cus.activity, moment)));
            }
            break;
          case 2:
            // customerInfoDto must be non-null for options 1 and 2, since its customerId is read
            // before any request is built.
            String customerId = moment.customerInfoDto.customerId;
            cus.addDisposable(cus.api
                .addToBlackList(AppGlobals.accessId, customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CustomerDeleteObserver(cus, cus.activity, false, position)));
            break;
        }
        return;
      }
      // Same three options as type 0, with the fragment's context in place of an activity and the
      // Moment observers in place of the Customer ones.
      case 1: {
        MomentsIndexFragment fragment = (MomentsIndexFragment)this.target;
        boolean flag = this.flag;
        DynamicItem moment = this.moment;
        int position = this.position;
        switch(which) {
          case 0:
            if (flag) {
              String dynamicId = moment.dynamicId;
              Context context = fragment.context;
              PopupDialogs.showConfirmWithCallback(context, context.getString(R.string.d7), new MomentsIndexDeleter(fragment, dynamicId, position));
            } else {
              String dynamicId = moment.dynamicId;
              ReportActivity.start(fragment.context, "" + dynamicId);
            }
            break;
          case 1:
            if (moment.followMySelf) {
              fragment.addDisposable(fragment.api
                  .cancelFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new MomentUnfollowObserver(fragment, fragment.context, moment)));
            } else {
              fragment.addDisposable(fragment.api
                  .addFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new MomentFollowObserver(fragment, fragment.context, moment)));
            }
            break;
          case 2:
            String customerId = moment.customerInfoDto.customerId;
            fragment.addDisposable(fragment.api
                .addToBlackList(AppGlobals.accessId, customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MomentDeleteObserver(fragment, fragment.context, false, position)));
            break;
        }
        return;
      }
      // On this screen the shown observers keep the moment current: TopicFollowObserver and
      // TopicUnfollowObserver set followMySelf, so the next option 1 sends the opposite request.
      case 2: {
        TopicDetailActivity activity = (TopicDetailActivity)this.target;
        boolean flag = this.flag;
        DynamicItem moment = this.moment;
        int position = this.position;
        switch(which) {
          case 0:
            if (flag) {
              String dynamicId = moment.dynamicId;
              Activity activity1 = activity.activity;
              PopupDialogs.showConfirmWithCallback(activity1, activity1.getString(R.string.d7), new TopicMomentDeleter(activity, dynamicId, position));
            } else {
              String dynamicId = moment.dynamicId;
              ReportActivity.start(activity.activity, "" + dynamicId);
            }
            break;
          case 1:
            if (moment.followMySelf) {
              activity.addDisposable(activity.api
                  .cancelFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new TopicUnfollowObserver(activity, activity.activity, moment)));
            } else {
              activity.addDisposable(activity.api
                  .addFollow(AppGlobals.accessId, moment.customerInfoDto.customerId)
                  .compose(RxUtil.rxSchedulerHelper())
                  .compose(RxUtil.handleResult())
                  .subscribeWith(new TopicFollowObserver(activity, activity.activity, moment)));
            }
            break;
          case 2:
            String customerId = moment.customerInfoDto.customerId;
            // TopicRemoveObserver removes the stored position from the adapter on success, so that
            // position must still point at this moment when the response arrives.
            activity.addDisposable(activity.api
                .addToBlackList(AppGlobals.accessId, customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new TopicRemoveObserver(activity, activity.activity, false, position)));
            break;
        }
        return;
      }
      // Every type other than 0-2 lands here, which with these constructors means only type 3.
      default: {
        VideoMomentIndexFragment fragment1 = (VideoMomentIndexFragment)this.target;
        boolean flag = this.flag;
        DynamicItem moment = this.moment;
        switch(which) {
          case 0:
            if (flag) {
              String dynamicId = moment.dynamicId;
              Context context = fragment1.context;
              // Unlike the other branches, this deleter gets only the dynamicId and no position.
              PopupDialogs.showConfirmWithCallback(context, context.getString(R.string.d7), new FetchMomentCallback(fragment1, dynamicId));
            } else {
              // Before ReportActivity starts, a DynamicRef with the moment's id is emitted on the
              // subject of the EventBus singleton.
              EventBus bus = EventBus.Holder.INSTANCE;
              DynamicRef ref = new DynamicRef(moment.dynamicId);
              bus.subject.onNext(ref);
              ReportActivity.start(fragment1.context, "" + moment.dynamicId);
            }
            return;
          case 1:
            // Option 1 runs whatever the click listener of mIvAddFollow does, and followMySelf is
            // not read here.
            fragment1.mIvAddFollow.performClick();
            return;
          case 2:
            String customerId = moment.customerInfoDto.customerId;
            String dynamicId = moment.dynamicId;
            fragment1.addDisposable(fragment1.api
                .addToBlackList(AppGlobals.accessId, customerId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new VideoMomentIndexCallback(fragment1, fragment1.context, false, dynamicId)));
            return;
          default:
            return;
        }
      }
    }
  }
}
