/*
 * Runs one native document capture off the UI thread. The first buffer passed to execute goes to
 * NativeStreamCapture with the config's capture handle, and the result, wrapped with the frame
 * size and orientation, reaches the listener in onPostExecute.
 */
package com.jalrilor.sdk;

import android.os.AsyncTask;

import com.lorratec.jni.NativeStreamCapture;

import engine.CaptureResult;
import engine.DetectorConfig;

public final class DocumentCaptureTask extends AsyncTask<byte[], Integer, CaptureResult> {

    public final DetectorConfig config;
    public final DocumentDetectorListener listener;

    public boolean cancelled = false;

    public DocumentCaptureTask(DetectorConfig config, DocumentDetectorListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void onCancelled() {
        cancelled = true;
    }

    @Override
    public final CaptureResult doInBackground(byte[]... buffer) {

        if (!cancelled) {
            // Capture document
            float[] result = null;
            try {
                result = NativeStreamCapture.Capture( config.captureHandle, buffer[0]);
                return new CaptureResult( result, config.frameWidth, config.frameHeight, config.frameOrientation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null is returned on cancellation, when the native call throws, or when no buffer was
        // passed, because buffer[0] sits inside the try. onPostExecute ignores null, so the
        // listener hears nothing in any of these cases.
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
    }

    @Override
    public final void onPostExecute(CaptureResult result) {
        if(result != null && listener != null ){
            listener.onDocumentDetectorTaskCaptureResult(result);
        }
    }
}
