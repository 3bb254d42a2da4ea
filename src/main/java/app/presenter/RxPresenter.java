package app.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base MVP presenter: holds its screen and every request it started, so release() can cancel them
 * all when the screen goes away.
 */
public class RxPresenter<V extends BaseView> {
    public V view;
    public CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        // Made on first use.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /** Drops the screen and cancels every request still running. */
    public void release() {
        view = null;
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added later, so after release
            // addDisposable cancels a new request at once.
            compositeDisposable.dispose();
        }
    }
}
