/*
 * Builds the PaylibData for an SDK and tolerates missing data. A DefaultException from the
 * repository yields default data. If telematicId is still null, it is filled from the session
 * profile's identifier when a session exists.
 */
package fr.lorveto.core.interactors.sdk

import fr.lorveto.core.entity.sdk.PaylibData
import fr.lorveto.core.repository.PaylibRepository
import fr.lorveto.core.repository.exception.DefaultException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException

open class SdkDataInteractor(private val paylibRepository: PaylibRepository,
                        private val sessionRepository: SessionStore):SdkDataProvider {

    @Throws(BnpNetworkException::class)
    override fun getSdkData() : PaylibData{
        var paylibData:PaylibData
        try {
            paylibData = paylibRepository.getData()
        } catch (exc:DefaultException){
            // Only DefaultException is replaced by this default instance; other exception types
            // are not caught here.
            paylibData = PaylibData(null, false)
        }

        if(paylibData.telematicId == null) {
            try {
                // copy keeps every other field and replaces only telematicId.
                paylibData = paylibData.copy(telematicId = sessionRepository.profile.identifier)
            } catch (exc: SessionException) {
                // No session: telematicId stays null
            }
        }

        return paylibData
    }
}
