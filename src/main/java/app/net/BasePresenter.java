package app.net;

import android.content.Context;
import android.widget.Toast;

import app.dialog.PopupDialogs;
import app.util.AppGlobals;

import com.solnora.live.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import disposables.CompositeDisposable;
import disposables.Disposable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import picker.ImagePickUtil;

import popup.PopupConfig;

import reactive.Observer;

import streams.Subscription;

import subscriptions.SubscriptionHelper;

/**
 * Subscribes once, requests everything, and shows a shared loading popup for the life of the
 * request.
 */
public abstract class BasePresenter<T> implements Observer, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    public final AtomicLong requested = new AtomicLong();
    public Context context;
    public Boolean loadingEnabled = true;
    public boolean cancelableLoading = true;
    public BasePopupView popup;
    public final CompositeDisposable disposables = new CompositeDisposable(1);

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
        // The disposables are cleared only by the call that actually moved the subscription to
        // cancelled, so repeated dispose calls are no-ops.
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
        if (popup != null && popup.p()) {
            popup.f();
        }
    }

    @Override
    public final void onSubscribe(final Subscription subscription) {
        if (ImagePickUtil.once(this.subscription, subscription, this.getClass())) {
            // Requests made before subscription are accumulated and replayed once the subscription
            // arrives.
            final long requested = this.requested.getAndSet(0);
            if (requested != 0) {
                subscription.request(requested);
            }
            this.showLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ApiException) {
            showError(((ApiException) t));
        } else {
            // Errors that are not ApiException get wrapped with code 123 so showError always has a
            // code and message field.
            showError(new ApiException(t, 123));
        }
        t.printStackTrace();
    }

    public void showError(final ApiException error) {
        if (popup != null && popup.p()) {
            popup.f();
        }
        error.toString();
        if (context != null) {
            // Prefixing with an empty string turns a null displayMessage into the text "null"
            // rather than throwing.
            Toast.makeText(context, "" + error.displayMessage, 0).show();
        }
    }

    public void showLoading() {
        // Requests an unbounded amount, so the upstream is never limited by backpressure.
        SubscriptionHelper.deferredRequest(this.subscription, this.requested, Long.MAX_VALUE);
        if (context != null && loadingEnabled) {
            final Context ctx = context;
            final boolean cc = cancelableLoading;
            // Reuse the shared loading popup while it is still alive
            if (PopupDialogs.currentPopup != null && !PopupDialogs.currentPopup.o()) {
                if (!PopupDialogs.currentPopup.p()) {
                    PopupDialogs.currentPopup.u();
                }
            } else {
                final PopupConfig config = new PopupConfig();
                config.hasShadowBg = false;
                config.cancelable = cc;
                final String title = AppGlobals.getString2(R.string.t3);
                final LoadingPopupView.b_2 style = LoadingPopupView.b_2.Spinner;
                final LoadingPopupView view = new LoadingPopupView(ctx, 0);
                view.B = title;
                view.z();
                view.w = style;
                view.z();
                view.a = config;
                view.u();
                PopupDialogs.currentPopup = view;
            }
            this.popup = PopupDialogs.currentPopup;
        }
    }
}
