/*
 * Provides one shared Volley image loader for news views. getInstance builds the instance on first
 * use. The constructor creates a disk cache under the app cache directory, starts a request queue
 * over an HttpURLConnection-based stack, and pairs the queue with an in-memory bitmap cache in an
 * ImageLoader. loadWebImage hands each URL to a NetworkImageView with that loader. clearCache
 * calls evictAll on the bitmap cache the loader reads from and leaves the disk cache alone.
 */
package com.brataza.cci.mobile.module.news.common.imagging.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.brataza.cci.mobile.module.news.common.imagging.NewsImageLoader;

import java.io.File;

public class NewsImageLoaderImpl implements NewsImageLoader {

    public Context context;
    public ImageLoader imageLoader;
    public static NewsImageLoaderImpl _instance;
    public NewsBitmapLruCache newsBitmapLruCache;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * callers share one request queue and one bitmap cache.
     */
    public static NewsImageLoaderImpl getInstance() {
        if (_instance == null) {
            _instance = new NewsImageLoaderImpl();

        }
        return _instance;
    }


    /**
     * ApplicationContextHolder must already hold the application context, because both the cache
     * directory and the package manager are read from it.
     */
    public NewsImageLoaderImpl() {
        this.context = ApplicationContextHolder.getInstance().getApplicationContext();
        newsBitmapLruCache = new NewsBitmapLruCache();

        // Instantiate the cache
        File cacheDir = new File(context.getCacheDir(), "volley");


        // Don't forget to start the volley request queue
        String userAgent = "volley/0";
        try {
            String network = context.getPackageName();
            PackageInfo queue = context.getPackageManager().getPackageInfo(network, 0);
            userAgent = network + "/" + queue.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }


        int sdkVersion = Build.VERSION.SDK_INT;
        HurlStack stack = new HurlStack();


        Network network = new BasicNetwork(stack);
        // DiskBasedCache keeps responses in the "volley" subfolder of the app cache directory, so
        // a repeated image URL can be answered from disk instead of the network.
        RequestQueue newsImageQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);

        // The queue has to be started before the ImageLoader is used; starting it launches
        // Volley's dispatcher threads that carry out the requests.
        newsImageQueue.start();
        imageLoader = new ImageLoader(newsImageQueue, newsBitmapLruCache);
    }

    @Override
    public void clearCache() {
        newsBitmapLruCache.evictAll();
    }


    @Override
    public void loadWebImage(NetworkImageView networkImageView, String apiUrl, Integer defaultImageResId, Integer errorImageResId) {


        // Returns without doing anything when the view or the URL is null, so callers may pass
        // either without checking.
        if ((networkImageView == null) || (apiUrl == null)) {
            return;
        }
        networkImageView.setImageUrl(apiUrl, imageLoader);

        // A null resource id leaves the view's current default or error image as it was.
        if (defaultImageResId != null) {

            networkImageView.setDefaultImageResId(defaultImageResId);
        }

        if (errorImageResId != null) {
            networkImageView.setErrorImageResId(errorImageResId);

        }
    }

}
