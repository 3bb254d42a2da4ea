/*
 * Static helpers for the app: reflective provider construction, locale lookup and switching, a
 * small emission serializer for Reactive Streams subscribers, a cubic easing function, an arrow
 * rotation animation, toasts and a typed Glide entry point. The locale helpers share the static
 * app field with LocaleUtils. changeLocale updates resources and stores the choice, while
 * getCurrentLocale and applyAppLocale read the app's locale back. The three emit methods share one
 * wip counter and one AtomicThrowable per subscriber. A terminal signal raised while onNext runs
 * is delivered by the thread that ran onNext, after it returns.
 */
package app.dispatch;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import app.glide.AppRequestManager;
import app.locale.ConfigLocale;
import app.locale.LocaleUtils;
import app.util.AppGlobals;
import com.bumptech.glide.Glide;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicInteger;

public class AppUtils {
    /**
     * Builds an instance through cls's public no-argument constructor after checking that cls is a
     * subclass of type. Any failure, including the ClassCastException from asSubclass, is wrapped
     * in a ServiceConfigurationError naming cls.
     */
    public static <T> T newProvider(Class<?> cls, Class<T> type) {
        try {
            return (T) cls.asSubclass(type).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception exc) {
            throw new ServiceConfigurationError("Provider " + cls.getName() + " could not be instantiated.", exc);
        }
    }

    public static final int resolveAttrValue(Context context2, int attrResId, AttributeSet defValue) {
        return 0;
    }

    /**
     * Must be assigned before changeLocale is called with any other context, because that path
     * calls getResources on it.
     */
    public static Application app;

    /**
     * Falls back to English when LocaleUtils has no locale for the app.
     */
    public static Locale getCurrentLocale() {
        Locale local = LocaleUtils.getLocale(app);
        return local == null ? Locale.ENGLISH : local;
    }

    /**
     * Indexes 1 to 13 select a fixed locale. Any other index, including 0 or a negative one,
     * returns Locale.CHINESE. For example, 2 gives English and 0 gives Chinese.
     */
    public static Locale getLocaleByIndex(int index) {
        switch (index) {
            case 1: {
                return Locale.TRADITIONAL_CHINESE;
            }
            case 2: {
                return Locale.ENGLISH;
            }
            case 3: {
                return Locale.KOREA;
            }
            case 4: {
                return Locale.GERMANY;
            }
            case 5: {
                return Locale.FRANCE;
            }
            case 6: {
                return Locale.JAPAN;
            }
            case 7: {
                return new Locale("vi");
            }
            case 8: {
                return new Locale("es", "ES");
            }
            case 9: {
                return new Locale("pt", "PT");
            }
            case 10: {
                return new Locale("ar", "AE");
            }
            case 11: {
                return new Locale("ru", "rRU");
            }
            case 12: {
                return new Locale("cs", "rCZ");
            }
            case 13: {
                return new Locale("kk", "rKZ");
            }
        }
        return Locale.CHINESE;
    }

    /**
     * A zero wip means no onNext is running, so the terminal signal is sent here. Otherwise the
     * count is left raised and tryEmitNext sends it after its onNext returns.
     */
    public static void drainComplete(Subscriber<?> sub, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(error);
            if (ex != null) {
                sub.onError(ex);
            } else {
                sub.onComplete();
            }
        }
    }

    /**
     * Emits only when the error is accepted into the error holder and no emission is running. A
     * rejected error goes to RxJavaPlugins.onError instead of being dropped.
     */
    public static void tryEmitError(Subscriber<?> sub, Throwable cause, AtomicInteger wip,
        AtomicThrowable error) {
        if (ExceptionHelper.addThrowable(error, cause)) {
            if (wip.getAndIncrement() == 0) {
                sub.onError(ExceptionHelper.terminate(error));
                return;
            }
            return;
        }
        RxJavaPlugins.onError(cause);
    }

    /**
     * Delivers the value only if this call moves wip from 0 to 1. Otherwise the value is not
     * passed to the subscriber.
     */
    public static <T> void tryEmitNext(Subscriber<? super T> sub, T value, AtomicInteger wip,
        AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            sub.onNext(value);
            // A non-zero count after the decrement means drainComplete or tryEmitError ran during
            // onNext. Their terminal signal is sent here, onError if an error was collected.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(error);
                if (ex != null) {
                    sub.onError(ex);
                } else {
                    sub.onComplete();
                }
            }
        }
    }

    /**
     * endValue acts as the total change added to startValue. With start 0, end 10 and duration 1:
     * time 0.25 gives localTime 0.5 and 5 * 0.125 = 0.625; time 0.5 gives localTime 1, so the
     * second branch gives 5 * (-1 + 2) = 5; time 1 gives 5 * 2 = 10.
     */
    public static float easeInOutCubic(float time, float startValue, float endValue,
        float duration) {
        float localTime = time / (duration / 2f);
        float localEndValue = endValue / 2f;
        if (localTime < 1) {
            return localEndValue * localTime * localTime * localTime + startValue;
        }
        float localTime2 = localTime - 2f;
        return localEndValue * (localTime2 * localTime2 * localTime2 + 2f) + startValue;
    }

    /**
     * Opening turns the view's rotation from 0 to 180 degrees, and closing turns it from 180 back
     * to 0. Both run linearly over 250 ms from a fixed start angle, not from the view's current
     * angle.
     */
    public static void rotateArrow(ImageView imageView, boolean shouldRotateOpen) {
        float from = 0f;
        float to = 180f;
        if (!shouldRotateOpen) {
            from = 180f;
            to = 0f;
        }
        ObjectAnimator arrowAnim = ObjectAnimator.ofFloat(imageView, "rotation", from, to);
        arrowAnim.setDuration(250);
        arrowAnim.setInterpolator(new LinearInterpolator());
        arrowAnim.start();
    }

    /**
     * Returns false and changes nothing when the context's configuration already has this locale.
     * Otherwise it updates the context's resources, and the application's resources too when the
     * context differs. It then records the locale in LocaleUtils, stores it and notifies
     * ConfigLocale, and returns true.
     */
    public static boolean changeLocale(Context context, Locale locale) {
        if (ConfigLocale.localeOf(context.getResources().getConfiguration()).equals(locale)) {
            return false;
        }
        ConfigLocale.localeOf(context.getResources().getConfiguration());
        ConfigLocale.updateResources(context.getResources(), locale);
        Application application = AppUtils.app;
        if (context != application) {
            ConfigLocale.updateResources(application.getResources(), locale);
        }
        LocaleUtils.locale = locale;
        // persist the choice so it survives restarts
        context.getSharedPreferences("language_setting", 0).edit().putString("key_language", locale.getLanguage())
                .putString("key_country", locale.getCountry()).apply();
        ConfigLocale.onLocaleChanged(context);
        return true;
    }

    /**
     * Shows a short toast on the global context. Any exception thrown while building or showing it
     * is swallowed.
     */
    public static void showToastRes(int resId) {
        try {
            Toast.makeText(AppGlobals.getContext(), resId, 0).show();
        } catch (Exception e) {
        }
    }

    public static void showToastText(CharSequence text) {
        try {
            Toast.makeText(AppGlobals.getContext(), text, 0).show();
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites the resources' configuration in place only when its locale differs from the app's
     * current locale.
     */
    public static void applyAppLocale(Context context) {
        Resources resources = context.getResources();
        if (!ConfigLocale.localeOf(resources.getConfiguration()).equals(getCurrentLocale())) {
            Locale locale = getCurrentLocale();
            Configuration configuration = resources.getConfiguration();
            ConfigLocale.setLocale(configuration, locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Casts the manager from Glide.with, so a ClassCastException follows if Glide returns another
     * type.
     */
    public static AppRequestManager glide(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
