/*
 * Builds versioning collaborators from dependencies the caller supplies; it holds no state, so
 * each call returns a new instance wired only to the arguments given.
 */
package fr.lorveto.android.common.versioning

import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class VersioningFactory {

    /**
     * Returns a VersioningHandler built from the endpoint resolver and the feature flipper.
     */
    fun createProviderInstaller(
        endPointStore: EndpointResolver,
        featureFlipper: FeatureFlipper
    ): VersioningHandler = VersioningHandler(endPointStore, featureFlipper)

    /**
     * Arguments are forwarded in the order the VersioningInteractor constructor takes them.
     */
    fun createVersioningInteractor(
        repository: VersioningRepository,
        sessionRepository: SessionStore,
        urlRepository: VersioningUrlRepository
    ): VersioningInteractor = VersioningInteractor(
        repository,
        sessionRepository,
        urlRepository
    )

}
