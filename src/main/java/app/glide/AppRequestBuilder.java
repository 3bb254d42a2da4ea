/*
 * Extends Glide's RequestBuilder so that chained option calls keep yielding this subclass. Each
 * override passes its arguments to the inherited method and casts the result back to
 * AppRequestBuilder. The cast holds as long as the inherited method returns either this builder or
 * a copy made by clone, which keeps the runtime class. Most overrides still declare RequestBuilder
 * as their return type, so their cast is only a run-time check. The extra methods after transform,
 * and clone(), declare AppRequestBuilder, so callers can keep chaining on them without casting.
 * AppRequestManager.as creates these builders.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {


    /**
     * Passes everything straight to RequestBuilder; the subclass declares no fields, so a copy
     * needs nothing beyond what the parent copies.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Appends the listener through addListener, keeping those already added, unlike listener(),
     * which replaces them; this variant is typed as plain RequestBuilder.
     */
    public RequestBuilder<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder: fields set on the argument take over, and
        // fields it leaves unset keep their current values.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> autoClone() {
        // In Glide this also locks the options, and each later option change then works on a copy,
        // which is why every wrapper returns the result instead of relying on this.
        return (AppRequestBuilder<TranscodeType>) super.autoClone();
    }

    public RequestBuilder<TranscodeType> b_5(@Nullable BaseRequestOptions<?> options) {
        // Makes the same inherited apply call as apply(), so it merges options the same way; only
        // the nullable annotation on its parameter differs.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public RequestBuilder<TranscodeType> centerCrop() {
        // Non-optional transforms such as this one make a load fail for a resource class that has
        // no matching transformation; the optional variants skip such classes instead.
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public RequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public RequestBuilder<TranscodeType> dontTransform() {
        // Removes every transformation set so far in the chain, including a center crop or fit
        // center chosen earlier.
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    public RequestBuilder<TranscodeType> encodeQuality(int value) {
        return (AppRequestBuilder<TranscodeType>) super.encodeQuality(value);
    }

    @Override
    public RequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (AppRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    public RequestBuilder<TranscodeType> frame(long value) {
        // The value is a video frame time in microseconds, used when the model is a video.
        return (AppRequestBuilder<TranscodeType>) super.frame(value);
    }

    @Override
    public RequestBuilder<TranscodeType> lock() {
        // Once locked, further option changes throw IllegalStateException unless autoClone is on;
        // clone() gives an unlocked copy to keep editing.
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces every listener added so far with this one, whereas a() and addListener()
        // append.
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, a model that is not already cached ends as a failed load instead of being
        // fetched.
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional form: applies only where a matching transformation exists for the resource
        // class and leaves other resource types untouched.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public <T> RequestBuilder<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public RequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Integer integer) {
        // The Integer model is treated as an Android resource id.
        return (AppRequestBuilder<TranscodeType>) super.load(integer);
    }

    @Override
    public RequestBuilder<TranscodeType> override(int size) {
        // Square target, equivalent to override(size, size).
        return (AppRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type; whether it loads depends on the model loaders registered with
        // Glide.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public <T> RequestBuilder<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a changed key stops earlier cached results
        // from matching.
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public RequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide accepts values from 0 to 1 and rejects others; 0.5 halves the target width and
        // height.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public RequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // Used when resolving resource drawables, such as placeholders given by resource id.
        return (AppRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public RequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (AppRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    @Override
    public RequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated in the parent as well; the varargs transform does the same work.
        return (AppRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public RequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public RequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy keeps the runtime class, so the cast holds; it has its own option state and
        // starts unlocked.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // Resource-id form of error(); errorResource makes the same call but returns
        // AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations run in the order given, each working on the output of the
        // previous one.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Same call as error(int), but typed as AppRequestBuilder so the chain can continue with the
     * subclass-only methods.
     */
    public AppRequestBuilder<TranscodeType> errorResource(int resId){
        return (AppRequestBuilder<TranscodeType>) super.error(resId);
    }

    public AppRequestBuilder<TranscodeType> placeholderResource(int resId){
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resId);
    }

    /**
     * Subclass-typed twin of centerCrop(); the parent method does the cropping.
     */
    public AppRequestBuilder<TranscodeType> asCenterCrop(){
        return  (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public AppRequestBuilder<TranscodeType> asCircleCrop(){
        return  (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Appends the listener like a(), but returns AppRequestBuilder.
     */
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener){
        return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * Returns the raw AppRequestBuilder type, so TranscodeType is no longer part of the static
     * type after this call; the work is done by the varargs transform.
     */
    public AppRequestBuilder transformations(Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder) super.transform(transformations);
    }

    /**
     * Subclass-typed twin of diskCacheStrategy().
     */
    public AppRequestBuilder<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?,? super TranscodeType> transitionOptions) {
        // Sets how the resource appears once ready, for example a cross fade; the ? super
        // TranscodeType bound lets options written for a supertype be reused.
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }
}
