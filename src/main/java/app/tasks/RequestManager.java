/*
 * Keeps one Volley request queue for the whole process, plus an image loader built on that queue,
 * created on the first getInstance call. Callers tag each request as they queue it, so cancelAll
 * can later drop that whole batch.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static RequestManager instance;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        // Passes the application context, so this long-lived singleton's queue holds no reference
        // to the calling activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // With the default entry size of one, this caps the image cache at 20 bitmaps and
            // evicts the least recently used first.
            private final LruCache<String, Bitmap> lruCache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return lruCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                lruCache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context is ignored
     * once one exists.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (null == instance)
            instance = new RequestManager(context);
        return instance;
    }

    public void addToRequestQueue(Request request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public void cancelAll(Object tag) {
        if (null != requestQueue)
            requestQueue.cancelAll(tag);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
