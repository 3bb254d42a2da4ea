package com.solnora.live.http.rx;

import app.model.ApiResponse;
import app.net.ApiErrorMapper;
import app.net.ApiException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The steps every API call goes through: where it runs, and how its ApiResponse envelope is
 * opened.
 */
public final class RxUtil {

    private RxUtil() {
    }

    /** Runs the call on the IO scheduler and delivers its results on the main thread. */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn places the request on IO; observeOn hands results to the main thread, where
        // views may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the call and delivers its results on the IO scheduler (a step inside a longer chain). */
    public static <T> FlowableTransformer<T, T> rxSchedulerIo() {
        // Results stay on IO, so subscribers must not touch views directly.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Passes on the data of a reply whose code is 0, and turns any other code into an
     * ApiException carrying the code, the message and the data. Errors of the call itself are
     * mapped to ApiException by ApiErrorMapper. A success without data passes on the envelope
     * itself, since a stream cannot carry null.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<ApiResponse<T>, T> handleResult() {
        // onErrorResumeNext sits after flatMap, so the ApiException built below passes through
        // ApiErrorMapper as well as errors of the call.
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 0) {
                T data = response.getData();
                return createData(data != null ? data : (T) response);
            }
            return Flowable.<T>error(new ApiException(null, response.getCode(),
                    response.getMessage(), response.getData()));
        }).onErrorResumeNext(new ApiErrorMapper<T>());
    }

    /** A stream that emits the one value and completes. */
    public static <T> Flowable<T> createData(T t) {
        // A null t would make the emitter signal a NullPointerException instead of a value;
        // handleResult never passes null.
        return Flowable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
