/*
 * Factory functions for the tracking setup. One wraps the application name in an
 * ApplicationNameProvider, one builds a CelebrusApi backed by CelebrusManager, and one gets a
 * NotificationManagerCompat from a context. The provider and notification manager built here match
 * the types that createCelebrusTracker takes as inputs, so callers can build them first and pass
 * them in.
 */
package net.norvemex.mescomptes.celebrus

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import fr.lorveto.android.common.celebrus.CelebrusConfig
import fr.lorveto.celebrus.ApplicationNameProvider
import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.CelebrusAppNameTransformer
import fr.lorveto.celebrus.CelebrusManager
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

object CelebrusModule {
    fun createUserAgentBuilder(
        applicationName: ApplicationName
    ): ApplicationNameProvider =
        ApplicationNameProvider(applicationName)

    /**
     * Forwards every argument unchanged to CelebrusManager. The constructor takes endPointStore
     * before baseUrl, which is the reverse of this function's parameter order, so keep the two
     * aligned when editing either signature.
     */
    fun createCelebrusTracker(
        celebrusConfig: CelebrusConfig,
        sessionRepository: SessionStore,
        featureFlipper: FeatureFlipper,
        applicationNameTransformer: CelebrusAppNameTransformer,
        applicationName: ApplicationName,
        notificationManager: NotificationManagerCompat,
        oneTrustWrapperContract: ConsentManager,
        context: Context,
        userAgentBuilder: ApplicationNameProvider,
        baseUrl: String,
        endPointStore: EndpointResolver
    ): CelebrusApi =
        CelebrusManager(
            celebrusConfig,
            sessionRepository,
            featureFlipper,
            applicationNameTransformer,
            applicationName,
            notificationManager,
            oneTrustWrapperContract,
            context,
            userAgentBuilder,
            endPointStore,
            baseUrl
        )

    /**
     * The context passed in is the only input, and the result is whatever
     * NotificationManagerCompat.from returns for it.
     */
    fun getNotificationManager(applicationContext: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(applicationContext)
}
