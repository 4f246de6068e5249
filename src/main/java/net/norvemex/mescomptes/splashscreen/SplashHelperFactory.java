/*
 * Produces the SplashLoader by passing the executor and presenter to
 * SplashModule.createSplashTask, and throws NullPointerException if that call returns null.
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.splashscreen.SplashLoader;

import java.util.concurrent.Executor;

public final class SplashHelperFactory {
	public static SplashLoader provideHelper(
			SplashModule instance,
			Executor executor,
			SplashPresenter helper) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSplashTask(executor, helper));
	}
}
