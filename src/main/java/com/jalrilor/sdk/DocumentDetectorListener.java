/*
 * Receives the capture result produced by a document detector task.
 */
package com.jalrilor.sdk;

import engine.CaptureResult;

public interface DocumentDetectorListener {
    void onDocumentDetectorTaskCaptureResult(CaptureResult captureResult);
}
