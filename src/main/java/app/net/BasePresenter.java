/*
 * Subscriber base for Flowable requests, leaving onNext to subclasses. On subscription it requests
 * unbounded demand and, when a context is set and loading is enabled, shows a loading popup shared
 * through PopupDialogs.currentPopup. Completion dismisses that popup, and errors go through
 * showError, which dismisses it and toasts the message. Requests made before onSubscribe are kept
 * in requested and forwarded once the subscription arrives.
 */
package app.net;

import android.content.Context;
import android.widget.Toast;

import app.dialog.PopupDialogs;
import app.util.AppGlobals;

import com.solnora.live.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import com.lxj.xpopup.core.PopupInfo;

import org.reactivestreams.Subscription;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class BasePresenter<T> implements FlowableSubscriber<T>, Disposable {

    /**
     * Holds the single upstream subscription; the CANCELLED marker here is what isDisposed checks.
     */
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    public final AtomicLong requested = new AtomicLong();
    public Context context;
    /**
     * Boxed, so a null value would throw on unboxing in showLoading.
     */
    public Boolean loadingEnabled = true;
    public boolean cancelableLoading = true;
    public BasePopupView popup;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter() {
    }

    public BasePresenter(final Context context) {
        this.context = context;
    }

    public BasePresenter(final Context context, final boolean cancelable) {
        this.context = context;
        this.cancelableLoading = cancelable;
    }

    public BasePresenter(final Context context, final boolean cancelable, final boolean loadingEnabled) {
        this.context = context;
        this.cancelableLoading = cancelable;
        this.loadingEnabled = loadingEnabled;
    }

    @Override
    public final void dispose() {
        // cancel returns true only for the first cancellation, so the composite is disposed at
        // most once.
        if (SubscriptionHelper.cancel(this.subscription)) {
            this.disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (popup != null && popup.isShow()) {
            popup.dismiss();
        }
    }

    @Override
    public final void onSubscribe(final Subscription subscription) {
        // setOnce cancels and reports a second subscription, so only the first one proceeds.
        if (EndConsumerHelper.setOnce(this.subscription, subscription, this.getClass())) {
            // getAndSet(0) keeps requests accumulated before subscription from being forwarded
            // twice.
            final long requested = this.requested.getAndSet(0);
            if (requested != 0) {
                subscription.request(requested);
            }
            this.showLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        // A foreign error is wrapped with code 123 and no displayMessage, so the toast reads
        // "null".
        if (t instanceof ApiException) {
            showError(((ApiException) t));
        } else {
            showError(new ApiException(t, 123));
        }
        t.printStackTrace();
    }

    public void showError(final ApiException error) {
        if (popup != null && popup.isShow()) {
            popup.dismiss();
        }
        error.toString();
        if (context != null) {
            // Duration 0 is Toast.LENGTH_SHORT; concatenation turns a null message into "null".
            Toast.makeText(context, "" + error.displayMessage, 0).show();
        }
    }

    public void showLoading() {
        // Unbounded demand is requested first, so emission starts whether or not a popup can be
        // shown.
        SubscriptionHelper.deferredRequest(this.subscription, this.requested, Long.MAX_VALUE);
        if (context != null && loadingEnabled) {
            final Context ctx = context;
            final boolean cc = cancelableLoading;
            // Reuse the shared loading popup while it is still alive
            if (PopupDialogs.currentPopup != null && !PopupDialogs.currentPopup.isDismiss()) {
                if (!PopupDialogs.currentPopup.isShow()) {
                    PopupDialogs.currentPopup.show();
                }
            } else {
                final PopupInfo config = new PopupInfo();
                config.hasShadowBg = false;
                config.isDismissOnBackPressed = cc;
                final String title = AppGlobals.getString2(R.string.t3);
                final LoadingPopupView.Style style = LoadingPopupView.Style.Spinner;
                final LoadingPopupView view = new LoadingPopupView(ctx, 0);
                view.title = title;
                view.setup();
                view.loadingStyle = style;
                view.setup();
                view.popupInfo = config;
                view.show();
                // Storing the view in the static field lets later presenters reuse it instead of
                // stacking popups.
                PopupDialogs.currentPopup = view;
            }
            // Every presenter points at the same popup, so the first one to complete or fail
            // dismisses it for all.
            this.popup = PopupDialogs.currentPopup;
        }
    }
}
