/*
 * Creates a DetectionEngine on demand and passes the signed-in session's email to SetLicense,
 * returning null when there is no session or the email is empty. Its methods are synchronized on
 * the holder, so concurrent callers share one engine. extractModels unzips the FR.zip asset into
 * the app's files folder through an UnzipTask that is given the holder and the listener.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.lorratec.jni.NativeEngine;

import java.io.IOException;
import java.io.InputStream;

import engine.DetectionEngine;

public final class NativeEngineHolder {

    public boolean needsInit = true;
    public DetectionEngine engine;
    public String dataPath;

    public static NativeEngineHolder INSTANCE;

    public synchronized DetectionEngine getEngine(String dataPath) {
        // Setting needsInit to true forces a new engine on the next call, even if one exists.
        if (engine == null || needsInit) {
            if (AuthManager.getInstance().session != null && !TextUtils.isEmpty(AuthManager.getInstance().session.email)) {
                // Uses the argument, not the dataPath field, which this method leaves unchanged.
                this.engine = new DetectionEngine(dataPath);
                NativeEngine.SetLicense(engine.handle, AuthManager.getInstance().session.email);
                needsInit = false;
            } else {
                return null;
            }
        }

        return engine;
    }

    public synchronized DetectionEngine getEngine() {
        if (TextUtils.isEmpty(dataPath)) {
            return null;
        }
        return getEngine(dataPath);
    }

    public synchronized void extractModels(Context context, EngineSetupListener listener) throws IOException {
        final InputStream inputStream = context.getAssets().open("FR.zip");
        final String outputPath = context.getFilesDir().getAbsolutePath();
        final UnzipTask unzipTask = new UnzipTask(inputStream, outputPath, new ApiComponents(this, listener));
        unzipTask.execute();
    }
}
