/*
 * Runs once the source file is available. If the session already holds a decoded image, it
 * delivers that image and skips decoding. Otherwise it records the start time, sizes the request
 * from the session's ImageConfig and executes it.
 */
package com.jalrilor.sdk;

import java.io.File;

public final class ImageSizeTask implements FileCallbackBase {

    public final DecodeRequest request;
    public final DecodeSession session;

    public ImageSizeTask(DecodeRequest request, DecodeSession session) {
        this.request = request;
        this.session = session;
    }

    @Override
    public final void onFileReady(File file) {
        this.request.file = file;
        final DecodedImage image = this.session.image;
        if (image != null) {
            this.session.deliverImage(image);
            return;
        }
        this.session.startTime = System.currentTimeMillis();
        final ImageConfig config = this.session.config;
        if (config.scaled) {
            // The memory budget times the scale ratio, minus 0.5 and then rounded. When unscaled,
            // the target is -1 and the fallback size is the maximum.
            this.request.targetSize = Math.round(ImageUtils.getMemoryClassMb(this.session.context) * config.scale.getRatio() - 0.5f);
            this.request.maxSize = config.scale.getSize();
        } else {
            this.request.targetSize = -1;
            this.request.maxSize = config.fallbackSize;
        }
        this.request.execute();
    }
}
