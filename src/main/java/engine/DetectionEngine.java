package engine;

import com.lorratec.jni.NativeEngine;

/**
 * A session of the native recognition engine, opened on the models found under a data path.
 */
public final class DetectionEngine {

    public final int handle;
    // The document detector running on this engine's preview frames, if one was started.
    public DetectorConfig detectorConfig;

    public DetectionEngine(String dataPath) {
        this.handle = NativeEngine.InitializeEngine(dataPath);
    }
}
