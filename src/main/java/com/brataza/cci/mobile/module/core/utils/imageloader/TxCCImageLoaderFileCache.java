package com.brataza.cci.mobile.module.core.utils.imageloader;

import android.content.Context;

import java.io.File;

/**
 * On-disk image cache of TxImageDownloader in the app's cache folder, one file per URL named by the URL's hash
 * (declared nowhere in the first commit; members are those TxImageDownloader uses).
 */
public class TxCCImageLoaderFileCache {

    private final File cacheDir;

    public TxCCImageLoaderFileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "TxImageLoader");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }
}
