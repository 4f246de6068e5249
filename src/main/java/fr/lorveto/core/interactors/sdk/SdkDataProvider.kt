/*
 * Supplies PaylibData to an SDK; SdkDataInteractor implements it.
 */
package fr.lorveto.core.interactors.sdk

import fr.lorveto.core.entity.sdk.PaylibData
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SdkDataProvider {
    @Throws(BnpNetworkException::class)
    fun getSdkData(): PaylibData
}
