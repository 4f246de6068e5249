/*
 * Contract for a component that fills in a SplashActivity's dependencies.
 */
package net.norvemex.mescomptes.splashscreen;

public interface SplashInjector {
	void inject(SplashActivity activity);
}
