/*
 * Static registry of progress callbacks keyed by string, held in a ConcurrentHashMap shared across
 * threads, along with the shared OkHttpClient and default listener.
 */
package app.glide;

import android.text.TextUtils;

import okhttp3.OkHttpClient;

import java.util.concurrent.ConcurrentHashMap;


public class ProgressRegistry {
    public static ConcurrentHashMap<String, ProgressCallback> listeners = new ConcurrentHashMap<>();
    public static OkHttpClient client;
    public static final ProgressResponseBody.ProgressListener defaultListener = DefaultProgressListener.PROGRESS_LISTENER;


    public ProgressRegistry(){

    }

    public static ProgressCallback getListener(String key){
        // ConcurrentHashMap rejects null keys, and TextUtils.isEmpty is also true for null, so
        // this check keeps a null key from throwing here and in removeListener.
        if (!TextUtils.isEmpty(key)
            && listeners != null
            && listeners.size() != 0
                && listeners.get(key) != null) {
            return listeners.get(key);
        }
        return null;
    }

    public static void removeListener(String key){
        if(!TextUtils.isEmpty(key)){
            listeners.remove(key);
        }
    }
}
