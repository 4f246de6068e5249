package fr.lorveto.aggregationrepository.infrastructure.http.bnp

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Resolves the full terms-of-use link for the current session's profile in the requested format.
 */
interface CguUrlProvider {

    /**
     * @throws BnpNetworkException if couldn't get CGU link
     */
    @Throws(BnpNetworkException::class)
    fun getCguUrl(urlType: CguFormat): String

}
