/*
 * Provides the splash SplashPresenter by passing eleven collaborators, in the order received, to
 * SplashModule.createSplashPresenter. The versioning, device, connectivity, error, key-pass,
 * feature-flag, configuration and push-token dependencies pass through unchanged. The class adds
 * no logic beyond rejecting a null result.
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.checkscan.JalriLorConfig;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar;
import fr.lorveto.android.common.splashscreen.SplashPresenter2;
import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassFacade;

public final class SplashStateFactory {
	public static SplashPresenter provideState(
			SplashModule module,
			VersioningInteractor versioningInteractor,
			SplashPresenter2 launchPresenter,
			DeviceInfoManager deviceManager,
			ConnectivityStatus connectivityStatus,
			ErrorProvider errorProvider,
			KeyPassFacade keyPassFacade,
			KeypassRewriteManager keyPassRewriteManager,
			FeatureFlipper featureFlipper,
			VersioningHandler versioningHandler,
			JalriLorConfig jalriLorConfig,
			FcmTokenRegistrar fcmTokenRegistrar) {
		// checkNotNullFromProvides throws NullPointerException when createSplashPresenter returns
		// null, so a caller never receives a null presenter from this method.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSplashPresenter(
				versioningInteractor,
				launchPresenter,
				deviceManager,
				connectivityStatus,
				errorProvider,
				keyPassFacade,
				keyPassRewriteManager,
				featureFlipper,
				versioningHandler,
				jalriLorConfig,
				fcmTokenRegistrar));
	}
}
