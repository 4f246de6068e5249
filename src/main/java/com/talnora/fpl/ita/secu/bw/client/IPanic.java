package com.talnora.fpl.ita.secu.bw.client;

/**
 * Told when the security library panics (registered through TRCAPI.registerPanic).
 */
public interface IPanic {

	void onPanic();
}
