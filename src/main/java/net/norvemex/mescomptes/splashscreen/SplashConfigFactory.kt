/*
 * Builds a ShortcutPublisher by copying the host and the RIB, help, paylib P2P and transfer
 * deep-link paths from a GreenDeeplinkProvider, along with the given device manager. Each call
 * creates a new publisher.
 */
package net.norvemex.mescomptes.splashscreen

import fr.lorveto.android.common.splashscreen.ShortcutPublisher
import fr.lorveto.shared.android.managers.DeviceInfoManager
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider

class SplashConfigFactory {
    fun createSplashConfig(
        deepLinkProvider: GreenDeeplinkProvider,
        deviceManager: DeviceInfoManager
    ): ShortcutPublisher {
        return ShortcutPublisher(
            deepLinkHost = deepLinkProvider.host,
            ribDeepLinkPath = deepLinkProvider.pathRib,
            helpDeepLinkPath = deepLinkProvider.pathHelp,
            paylibP2PDeepLinkPath = deepLinkProvider.pathPaylibP2p,
            transferDeepLinkPath = deepLinkProvider.pathTransfer,
            deviceManager = deviceManager
        )
    }
}
