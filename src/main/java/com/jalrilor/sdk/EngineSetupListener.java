package com.jalrilor.sdk;

import engine.DetectionEngine;

/**
 * Engine setup listener
 *
 */
public interface EngineSetupListener {

    /**
     * Called when the engine is set
     * @param engine engine object
     */
    void onSetupEngine(DetectionEngine engine);
}
