/*
 * Sends phone number registration requests through the inherited fetchAndTransform and maps each
 * reply to a PhoneNumberState for the PhoneNumberFlow interface. Each method builds a request
 * object from the caller's entity and passes it with a null second argument. The lambda given to
 * fetchAndTransform turns the reply into the result. getState, startWithParams and
 * startWithRequest catch BnpNetworkException and answer Loading, while dispatch lets failures
 * reach its caller. After a successful send, dispatch also drops the cached phone number status.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SavePhoneNumberWithCInputCreditCardCode
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SavePhoneNumberWithEmail
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.phonenumber.PhoneNumberCreditCard
import fr.lorveto.shared.entity.phonenumber.PhoneNumberMode
import fr.lorveto.shared.entity.phonenumber.PhoneNumberUpdate
import fr.lorveto.shared.entity.phonenumber.PhoneNumberWithEmail
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberState

class BnppPhoneNumberRepository(
        dataSource: DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : CachedRepository<BnppSaveNumberParameter, BnppSaveNumberResponse>(dataSource, cacheManager, exceptionLogger), PhoneNumberFlow {

    companion object {

        /**
         * Cache entry that dispatch removes after each request that does not throw.
         */
        private const val PHONE_NUMBER_STATUS_CACHE_KEY = "phoneNumberStatus"
    }

    override fun dispatch(phoneNumberUpdate: PhoneNumberUpdate) {
        val phoneCode = phoneNumberUpdate.phoneCode
        val phoneNumber = phoneNumberUpdate.phoneNumber
        val mode = phoneNumberUpdate.mode
        // Each mode maps to the request code sent with the number; for example, UPDATE sends "02".
        // The when has no else branch, so a new PhoneNumberMode value will not compile until it is
        // mapped here.
        val code = when(mode) {
            PhoneNumberMode.CREATION -> "01"
            PhoneNumberMode.UPDATE -> "02"
            PhoneNumberMode.NEW_CODE -> "07"
        }
        // The empty lambda discards the reply. If this call throws, the cache removal below is
        // skipped and the old status entry stays.
        fetchAndTransform(SaveNumberParameter(phoneNumber, phoneCode, code), null) {}

        cacheManager.remove(PHONE_NUMBER_STATUS_CACHE_KEY)
    }

    override fun getState(): PhoneNumberState {
        return try {
            // An empty number and empty phone code are sent with code "04". Any reply that gets
            // through fetchAndTransform counts as Verified. Only BnpNetworkException becomes
            // Loading; other exceptions propagate.
            fetchAndTransform(SaveNumberParameter("", "", "04"), null) {
                PhoneNumberState.Verified
            }

        } catch (ignored: BnpNetworkException) {
            PhoneNumberState.Loading
        }
    }

    override fun startWithParams(params: PhoneNumberWithEmail): PhoneNumberState {


        return try {
            fetchAndTransform(SavePhoneNumberWithEmail(params.phoneNumber, params.phoneCode, params.mode, params.idTransactionAF, params.emailAdress), null) {
                PhoneNumberState.Verified
            }

        } catch (ignored: BnpNetworkException) {
            PhoneNumberState.Loading
        }
    }

    override fun startWithRequest(params: PhoneNumberCreditCard): PhoneNumberState {

        return try {
            fetchAndTransform(SavePhoneNumberWithCInputCreditCardCode(params.phoneNumber, params.phoneCode, params.mode, params.idTransactionAF, params.creditCardCode, params.emailAddress), null) {
                // The reply's codeRetourCB selects the state: 0 gives Failed, 1 gives Verified and
                // 2 gives Idle. Any other value, such as 3, gives Loading.
                when (it.data.enregistrerNumero.codeRetourCB) {
                    0 -> PhoneNumberState.Failed
                    1 -> PhoneNumberState.Verified
                    2 -> PhoneNumberState.Idle
                    else -> {
                        PhoneNumberState.Loading
                    }
                }
            }

        } catch (ignored: BnpNetworkException) {
            PhoneNumberState.Loading
        }
    }
}
