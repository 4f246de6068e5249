/*
 * Loads chart images into ImageViews from a memory cache, then a file cache, then the network.
 * displayImage records the URL each view last asked for and shows a memory hit at once; otherwise
 * it submits a PhotosLoader to a five-thread pool. The worker reads the cached file or downloads
 * into it, stores the result in memory, and posts a BitmapDisplayer to the handler, which shows
 * the bitmap or the stub drawable. At each stage imageViews is checked again, so a view rebound to
 * another URL never receives a stale image.
 */
package com.brataza.cci.mobile.module.core.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brataza.cci.mobile.module.core.utils.imageloader.impl.TxHTTPHelperImpl;
import com.brataza.cci.tx.service.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class has the implementation details for retrieving image from the server if it is not available in cache.
 */
public class TxImageDownloader {
    public static final String TAG = "ImageDownloaderImpl";
    public TxCCImageLoaderMemoryCache memoryCache = new TxCCImageLoaderMemoryCache();
    public TxCCImageLoaderFileCache fileCache;
    /**
     * Weak keys let views be collected; each value is the latest URL requested for that view, read
     * by worker threads, hence the synchronized wrapper.
     */
    public Map<ImageView, String> imageViews = Collections
            .synchronizedMap(new WeakHashMap<ImageView, String>());
    public ExecutorService executorService;
    /**
     * Bound to the looper of the thread that builds the downloader, so the first getInstance call
     * must happen on the UI thread for BitmapDisplayer to touch views there.
     */
    public Handler handler = new Handler();
    /**
     * This holds the stub id passed by the latest call; each queued load keeps its own copy.
     */
    public int stub_id;
    /**
     * Single instance for this class
     */
    public static TxImageDownloader instance;

    /**
     * Responsible for creating the single instance of this class
     */
    public static TxImageDownloader getInstance(final Context context) {
        // Later calls return the first instance and ignore the context passed in.
        if (instance == null) {
            instance = new TxImageDownloader(context);
        }
        return instance;
    }

    public TxImageDownloader(final Context context) {
        fileCache = new TxCCImageLoaderFileCache(context);
        // At most five downloads run at once; further loads wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(5);
    }

    public void displayImage(final String url, final ImageView imageView, final ProgressBar progressBar,
                             final int stub_id) {
        this.stub_id = stub_id;
        progressBar.setVisibility(View.VISIBLE);
        // Recorded before the cache lookup, so any queued load for this view with an older URL is
        // dropped when it checks imageViews.
        imageViews.put(imageView, url);
        final Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            setChartView(imageView, progressBar);
            imageView.setImageBitmap(bitmap);
            imageView.setTag("chart_image");
        } else {
            // On a miss the progress bar stays visible until BitmapDisplayer hides it.
            queuePhoto(url, imageView, progressBar);
        }
    }

    /**
     * To control the Visibility of view
     */
    private void setChartView(final ImageView imageView, final ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

    }

    private void queuePhoto(final String url, final ImageView imageView, final ProgressBar progressBar) {
        final PhotoToLoad p = new PhotoToLoad(url, imageView, progressBar);
        executorService.submit(new PhotosLoader(p));
    }

    private Bitmap getBitmap(final String url) {
        // If the cached file does not decode, the same file becomes the download target.
        final File f = fileCache.getFile(url);
        // from SD cache
        final Bitmap b = decodeFile(f);
        if (b != null)
            return b;

        // From web
        try {
            Bitmap bitmap = null;
            final TxHTTPHelper mwHttpHelper = new TxHTTPHelperImpl();
            final InputStream inputStream = mwHttpHelper.sendRequestServer(url);
            // If the copy fails partway, the partly written file is deleted below.
            final OutputStream os = new FileOutputStream(f);
            try {
                CopyStream(inputStream, os);
            } finally {
                // Runs even when copying throws, so the connection and file stream are released
                // before the catch below deletes the file.
                mwHttpHelper.abortConnection();
                os.close();
            }
            // Decoding from the file rather than the network stream means what is shown is exactly
            // what was cached.
            bitmap = decodeFile(f);
            return bitmap;
        } catch (final Exception ex) {
            Logger.e(TAG, "error", ex);
            f.delete();
            return null;
        } catch (final OutOfMemoryError e) {
            // Clearing the memory cache frees space for later loads; null makes the view fall back
            // to its stub.
            memoryCache.clear();
            return null;
        }
    }

    // decodes the image stored in the given file
    private Bitmap decodeFile(final File f) {

        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // A missing file throws here and ends as null, which getBitmap treats as a cache miss.
            final FileInputStream stream1 = new FileInputStream(f);
            try {
                // The wrapper makes skips asked for by the decoder advance fully instead of
                // stopping early.
                final Bitmap bitmap = BitmapFactory.decodeStream(new FlushedInputStream(stream1));
                return bitmap;
            } finally {
                stream1.close();
            }
        } catch (final IOException e) {
            Logger.e(TAG, "Error", e);
        } catch (final OutOfMemoryError e) {
            memoryCache.clear();
        }
        return null;
    }

    // Task for the queue
    public class PhotoToLoad {
        public String url;
        public ImageView imageView;
        public ProgressBar progressBar;
        /**
         * Copied from the outer field when the task is built, so a later displayImage call with
         * another stub does not change this load.
         */
        public int stubId = stub_id;

        public PhotoToLoad(final String u, final ImageView i, final ProgressBar progressBar) {
            url = u;
            imageView = i;
            this.progressBar = progressBar;
        }
    }

    public class PhotosLoader implements Runnable {
        public PhotoToLoad photoToLoad;

        public PhotosLoader(final PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            try {
                // Checked before downloading so a view already rebound to another URL costs no
                // network work.
                if (imageViewReused(photoToLoad))
                    return;
                final Bitmap bmp = getBitmap(photoToLoad.url);
                // Cached even if the view has moved on, so a later request for this URL is a
                // memory hit.
                memoryCache.put(photoToLoad.url, bmp);
                // Checked again because the view may have been rebound while the download ran.
                if (imageViewReused(photoToLoad))
                    return;
                final BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
                handler.post(bd);
            } catch (final Exception e) {
                Logger.e(TAG, "Error", e);
            }
        }
    }

    private boolean imageViewReused(final PhotoToLoad photoToLoad) {
        final String tag = imageViews.get(photoToLoad.imageView);
        return (tag == null || !tag.equals(photoToLoad.url));
    }

    // Displays the bitmap image in the UI thread
    public class BitmapDisplayer implements Runnable {
        public Bitmap bitmap;
        public PhotoToLoad photoToLoad;

        public BitmapDisplayer(final Bitmap b, final PhotoToLoad p) {
            bitmap = b;
            photoToLoad = p;
        }

        @Override
        public void run() {
            // A third check, on the handler thread, covers a rebind between posting and running.
            if (imageViewReused(photoToLoad))
                return;
            if (bitmap != null) {
                setChartView(photoToLoad.imageView, photoToLoad.progressBar);
                photoToLoad.imageView.setImageBitmap(bitmap);
                photoToLoad.imageView.setTag("chart_image");
            } else {
                setChartView(photoToLoad.imageView, photoToLoad.progressBar);
                photoToLoad.imageView.setImageResource(photoToLoad.stubId);
                photoToLoad.imageView.setTag("chart_default");
            }
        }
    }

    public void clearCache() {
        memoryCache.clear();
        fileCache.clear();
    }

    public static void CopyStream(final InputStream is, final OutputStream os) {
        final int buffer_size = 1024;
        try {
            final byte[] bytes = new byte[buffer_size];
            while (true) {
                // Reads up to 1024 bytes per pass; for a 2500-byte body the writes might be 1024,
                // 1024 and 452 before read returns -1.
                final int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
            }
        } catch (final Exception ex) {
            Logger.e(TAG, "Error", ex);
            // Rethrown unchecked so the catch in getBitmap deletes the partial file.
            throw new RuntimeException(ex);
        }
    }

    public static class FlushedInputStream extends FilterInputStream {
        public FlushedInputStream(final InputStream inputStream) {
            super(inputStream);
        }

        @Override
        public long skip(final long n) throws IOException {
            long totalBytesSkipped = 0L;
            while (totalBytesSkipped < n) {
                long bytesSkipped = in.skip(n - totalBytesSkipped);
                // A zero skip may mean a stall rather than EOF, so one byte is read to tell them
                // apart; with n of 10, a skip of 4 then 0 reads one byte, giving 5, and the loop
                // goes on.
                if (bytesSkipped == 0L) {
                    final int b = read();
                    if (b < 0) {
                        break; // we reached EOF
                    } else {
                        bytesSkipped = 1; // we read one byte
                    }
                }
                totalBytesSkipped += bytesSkipped;
            }
            return totalBytesSkipped;
        }
    }
}
