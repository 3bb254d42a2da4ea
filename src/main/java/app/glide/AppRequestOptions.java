/*
 * Subclass of Glide's RequestOptions in which each override delegates to the parent and casts the
 * result to AppRequestOptions, so chained calls keep the subclass type at compile time. The casts
 * hold because the parent returns either this object or a clone, and clone keeps the runtime
 * class. AppRequestManager.setRequestOptions copies plain RequestOptions into a new instance
 * through applyOptions, so the defaults it stores are of this class. Because the class is final,
 * no further subclass can change the type these casts check.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions{
    /**
     * Starts with no options set, so applyOptions on a new instance carries over exactly the
     * fields set on its argument.
     */
    public AppRequestOptions() {
    }

    public AppRequestOptions applyOptions(BaseRequestOptions<?> other) {
        // AppRequestManager uses this to convert other options; it makes the same parent call as
        // apply() and merges the fields set on other into this object.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions autoClone() {
        // In Glide this enables automatic cloning and locks the options, so later changes return a
        // modified copy and leave this instance unchanged; callers must use the returned object.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which data loads with these options write to and read from the disk cache.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public AppRequestOptions dontTransform() {
        // Removes all transformations, including ones added earlier in the chain by centerCrop,
        // fitCenter and the like.
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @Override
    public AppRequestOptions encodeQuality(int value) {
        return (AppRequestOptions) super.encodeQuality(value);
    }

    @Override
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    public AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public AppRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @Override
    public AppRequestOptions frame(long value) {
        // The value is a frame time in microseconds for video models.
        return (AppRequestOptions) super.frame(value);
    }

    @Override
    public AppRequestOptions lock() {
        // After locking, changing these options throws IllegalStateException unless autoClone is
        // on.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
        // With true, a model that is not cached ends as a failed load instead of being fetched.
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        // Optional form: resource classes without a matching transformation are left as they are
        // instead of failing the load.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        // Target size in pixels; Glide also accepts Target.SIZE_ORIGINAL here to keep the source
        // size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <T> AppRequestOptions set(@NonNull Option<T> option,
            @NonNull T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        // The key is mixed into cache keys, so changing it stops earlier cached entries from
        // matching.
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float value) {
        // Glide requires a value from 0 to 1 and throws IllegalArgumentException otherwise; 0.5
        // halves the target width and height.
        return (AppRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions timeout(int value) {
        return (AppRequestOptions) super.timeout(value);
    }

    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @Deprecated
    public final AppRequestOptions transforms(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public AppRequestOptions clone() {
        // Returns a copy with its own option state, starting unlocked and without auto-clone.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions error(@DrawableRes int resId) {
        return (AppRequestOptions) super.error(resId);
    }

    @Override
    public AppRequestOptions fallback(int resId) {
        return (AppRequestOptions) super.fallback(resId);
    }

    @Override
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public AppRequestOptions override(int size) {
        // Square override, the same as override(size, size).
        return (AppRequestOptions) super.override(size);
    }

    @Override
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    /**
     * Several transformations run in the order given, each on the result of the previous one.
     */
    @Override
    @SafeVarargs
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        // Applies only to resources of resourceClass; because this transform is not optional, a
        // load whose resource class has no matching transformation fails.
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }
}
