/*
 * Provides the splash ShortcutPublisher by asking SplashConfigFactory.createSplashConfig for one
 * built from the deeplink provider and device info manager. A null result makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.splashscreen.ShortcutPublisher;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;

public final class SplashNavigatorFactory {
    public static ShortcutPublisher provideSplashNavigator(
            SplashConfigFactory splashLoaderModule, GreenDeeplinkProvider deeplinkProvider,
            DeviceInfoManager
                    deviceInfoManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                        splashLoaderModule.createSplashConfig(
                                deeplinkProvider,
                                deviceInfoManager));
    }
}
