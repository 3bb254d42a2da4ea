/*
 * Makes Glide hand out AppRequestBuilder instances and store its default options as
 * AppRequestOptions. Every builder of this manager is created in the overridden as(). In Glide,
 * asBitmap, asDrawable, asFile and asGif build through as(), so they return AppRequestBuilder and
 * the casts below hold. Each load overload starts from asDrawable.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Creates the subclass here; the casts in this class and in its callers depend on it.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder)super.asDrawable();
    }

    @Override
    public RequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>)super.asFile();
    }

    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return  (AppRequestBuilder<GifDrawable>)super.asGif();
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(file);
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Integer integer) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(integer);
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(model);
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(string);
    }

    @Override
    public synchronized RequestManager setDefaultRequestOptions(@NonNull RequestOptions toSet) {
        // Replaces the defaults rather than merging with them, and routes through
        // setRequestOptions so the conversion there also applies.
        setRequestOptions(toSet);
        return this;
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options already of the subclass are stored as they are; any other RequestOptions is
        // copied into a new AppRequestOptions through apply, so a plain RequestOptions carrying
        // centerCrop becomes an AppRequestOptions carrying centerCrop.
        if (requestOptions instanceof AppRequestOptions){
            super.setRequestOptions(requestOptions);
        }else{
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    /**
     * Same as load(Integer), but typed as AppRequestBuilder; the Integer is a drawable resource
     * id.
     */
    public AppRequestBuilder<Drawable> loadResourceId(@Nullable Integer resourceId){
        return (AppRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }
    public AppRequestBuilder<Drawable> loadDrawableFromString(@Nullable java.lang.String string){
        return (AppRequestBuilder<Drawable>) asDrawable().load(string);
    }
}
