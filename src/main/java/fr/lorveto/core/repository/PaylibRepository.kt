package fr.lorveto.core.repository

import fr.lorveto.core.entity.sdk.PaylibData
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Gestion du profile consomateur pour la connexion au pspId
 */
interface PaylibRepository {

    /**
     * Implementations may throw DefaultException, which SdkDataInteractor treats as missing data.
     */
    @Throws(BnpNetworkException::class)
    fun getData(): PaylibData

}
