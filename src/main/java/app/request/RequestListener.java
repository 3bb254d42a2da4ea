package app.request;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Callbacks for load results; each receives the model and target involved.
 */
public interface RequestListener<R> {
    /**
     * @param resource 目标资源的对象
     * @param model 模型
     * @param target 目标
     * @param dataSource 从哪里加载
     * @param isFirstResource 是否是第一资源
     */
    boolean onResourceReady(R resource, Object model, Target<R> target,
        DataSource dataSource, boolean isFirstResource);

    /**
     * Called when a load fails, with the load exception and whether this was the first resource.
     */
    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
