/*
 * Submits a new phone number with its code through the inherited load and returns the transaction
 * id from the response. No cache key is given, because each submission is a separate request.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.profile.ProfilePhoneRepository
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberAskAFParam
import fr.lorveto.bellaren.network.model.bnp.strongauthent.PhoneNumberStringAuthentResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class PhoneNumberRepositoryImpl(
        dataSource: DataSource<KeypassPhoneNumberAskAFParam, PhoneNumberStringAuthentResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<KeypassPhoneNumberAskAFParam, PhoneNumberStringAuthentResponse, String>(dataSource, cacheManager, exceptionLogger), ProfilePhoneRepository {

    override fun updatePhone(
            newPhoneNumber: String,
            phoneCode: String
    ): String {
        return load(KeypassPhoneNumberAskAFParam(newPhoneNumber, phoneCode))
    }

    override fun buildCacheKey(param: KeypassPhoneNumberAskAFParam) = null

    /**
     * Only the transaction id is returned, and every other field of the response is dropped.
     */
    override fun transformResponse(response: PhoneNumberStringAuthentResponse): String = response.data.idTransaction

}
