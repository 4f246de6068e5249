/*
 * Accepts only file-scheme URIs. On upload it flags a missing file with ValidationError 1, or,
 * unless ignoreSize is set, a file over maxSizeKb with ValidationError 2. In every case it still
 * passes the file to the chain's onFileReady, so any error travels on the request.
 */
package com.jalrilor.sdk;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

/**
 * A handler to check that the file being uploaded
 * is actually within the maximum override file size
 * parameter.
 */
public final class FileSizeUploadHandler extends UploadHandler {

    @Override
    public final boolean canHandle(final Uri uri) {
        final String scheme = uri.getScheme();
        return ContentResolver.SCHEME_FILE.equals(scheme);
    }

    @Override
    public final void handleUpload(final UploadChain chain) {
        final UploadRequest request = this.request;
        final File file = new File(request.uri.getPath());
        if (!file.exists()) {
            request.error = new ValidationError(1);
        } else if (!request.settings.ignoreSize) {
            // Integer division drops the remainder: 5,120,500 bytes gives 5000 KB, so a file up to
            // 1023 bytes past the limit passes.
            final long sizeKB = file.length() / 1024;
            if (sizeKB > request.settings.maxSizeKb) {
                request.error = new ValidationError(2);
            }
        }
        ((UploadCallback) chain).onFileReady(file);
    }

    @Override
    public final void onFileReady(final File file) {
        // nothing to do here
    }

    @Override
    public final String getHandlerName() {
        return FileSizeUploadHandler.class.getName();
    }
}
