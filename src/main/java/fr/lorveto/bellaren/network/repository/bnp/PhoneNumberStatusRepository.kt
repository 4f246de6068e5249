/*
 * Reads the customer's mobile phone status and details through CachedRepository, using Unit as the
 * request and one fixed cache key for every read. Each reader maps the same response differently:
 * getPendingStatus to a PhoneStatus, result to a PhoneNumberResult, and loadInfo to a full
 * PhoneNumberInfo. getPendingStatus and result turn network failures into null or Loading, while
 * loadInfo lets them propagate; clear drops the entry stored under that key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.phonenumber.PhoneNumberResult
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class PhoneNumberStatusRepository(dataSource: DataSource<Unit, BnppPhoneNumberStatusReponse>,
                                  cacheManager: CacheManager,
                                  private val phoneNumberStatusMapper: PhoneNumberStatusMapper,
                                  private val localDateConverter: LocalDateConverter,
                                  exceptionLogger: ErrorReporter)
    : CachedRepository<Unit, BnppPhoneNumberStatusReponse>(dataSource, cacheManager, exceptionLogger), PhoneNumberSessionRepository {
    companion object {
        /**
         * Passed to every fetch in this class and removed by clear.
         */
        private const val PHONE_NUMBER_STATUS_CACHE_KEY = "phoneNumberStatus"
    }

    /**
     * Fails with SimpleNetworkException when the data or recupererNumero block is missing, or when
     * either date string cannot be parsed.
     */
    fun mapPhoneNumberStatus(response: BnppPhoneNumberStatusReponse): PhoneNumberInfo {
        return response.data?.recupererNumero
                   ?.let {
                       PhoneNumberInfo(phoneNumberStatusMapper.toPhoneNumberStatus(it.statutMobile),
                                       it.indicatifPays,
                                       it.numMobileAnonyme,
                                       it.intituleCourrier,
                                       it.adresse,
                                       it.codePostal,
                                       it.nomCommune,
                                       localDateConverter.parse(it.dateFinCodeActivation) ?: throw SimpleNetworkException("bad dateFinCodeActivation format"),
                                       localDateConverter.parse(it.dateDuJour) ?: throw SimpleNetworkException("bad dateDuJour format"))

                   }
               ?: throw SimpleNetworkException("no phone number status data")
    }

    /**
     * Returns null both when the response has no phone number block and when a BnpNetworkException
     * is raised.
     */
    override fun getPendingStatus(): PhoneStatus? {
            return try {
                fetchAndTransform(Unit, PHONE_NUMBER_STATUS_CACHE_KEY) { response ->
                    response.data?.recupererNumero
                        ?.let {
                            phoneNumberStatusMapper.toPhoneNumberStatus(it.statutMobile)
                        }
                }
            } catch (e: BnpNetworkException) {
                null
            }
        }

    override val result: PhoneNumberResult
        get() {
            return try {
                fetchAndTransform(Unit, PHONE_NUMBER_STATUS_CACHE_KEY) { response ->
                    response.data?.recupererNumero?.let {
                        // Only a NOT_CONFIRMED status yields Success with numMobileAnonyme; any
                        // other status gives Failure, and a response without the phone number
                        // block gives Loading.
                        if (phoneNumberStatusMapper.toPhoneNumberStatus(it.statutMobile) == PhoneStatus.NOT_CONFIRMED) {
                            PhoneNumberResult.Success(it.numMobileAnonyme)
                        } else {
                            PhoneNumberResult.Failure
                        }
                    } ?: PhoneNumberResult.Loading
                }
            } catch (e: BnpNetworkException) {
                // A network failure also reports Loading rather than Failure.
                PhoneNumberResult.Loading
            }
        }

    /**
     * Unlike the other readers, exceptions from the fetch or from mapPhoneNumberStatus reach the
     * caller.
     */
    override fun loadInfo(): PhoneNumberInfo {
        return fetchAndTransform(Unit, PHONE_NUMBER_STATUS_CACHE_KEY) { response ->
            mapPhoneNumberStatus(response)
        }
    }

    override fun clear() {
        cacheManager.remove(PHONE_NUMBER_STATUS_CACHE_KEY)
    }
}
