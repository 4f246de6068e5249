/*
 * Turns a media-store content URI into a File by looking up its DATA column. It checks that the
 * file exists and, unless size checks are skipped, that its size does not exceed the configured
 * limit. On a failed check it records a DecodedImage error on the request. It then passes the
 * file, or null, to the callback as an UploadCallback.
 */
package com.jalrilor.sdk;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File resolver implementation which works with media store URIs.
 */
public final class MediaUriResolver extends UploadHandler {

    public MediaUriResolver() { }

    /**
     * True only for the content scheme combined with the "media" authority; any other pair returns
     * false.
     */
    @Override public final boolean isMediaUri(Uri uri) {
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        if (scheme.equals(ContentResolver.SCHEME_CONTENT) && authority.equals("media")) {
            return true;
        }
        return false;
    }

    @Override public final String getName() {
        return MediaUriResolver.class.getName();
    }

    @Override public final void resolveFile(FileCallbackBase callback) {
        Uri uri = request.uri;
        ContentResolver content = request.context.getContentResolver();
        String path = null;
        // Projects just the DATA column, the file system path of the media item.
        Cursor cursor = content.query(uri, new String[] { MediaStore.Images.Media.DATA },
                null, null, null);
        if (null != cursor) {
            // An empty cursor gives -1, so path stays null and the callback later receives null
            // with no error set.
            int column = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.Media.DATA) : -1;
            if (column >= 0) {
                path = cursor.getString(column);
            }
            // Closed whether or not a path was found.
            cursor.close();
        }
        File file = null;
        if (null != path) {
            file = new File(path);
            if (!file.exists()) {
                request.error = new DecodedImage(1);
                file = null;
            } else if (!request.config.skipSizeCheck && ( (file.length() / 1024) > request.config.maxSizeKb) ) {
                request.error = new DecodedImage(2);
                file = null;
            }
        }
        ((UploadCallback)callback).onFileReady(file);
    }

    @Override public final void onFileSaved(File file) { }
}
