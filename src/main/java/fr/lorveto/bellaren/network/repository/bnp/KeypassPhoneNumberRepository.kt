/*
 * Registers a phone number and keeps polling until the server reports a final outcome.
 * updateProfile resets the retry state, stores the params and calls load. Each response reaches
 * validateResponse through transformResponse. On codeRetourAF 0 it sleeps and calls load again
 * with the same params, nesting the next call inside the current one. The state in params,
 * retryCount and polling is shared across these calls, and stop can end the loop from another
 * thread.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.profile.ProfileUpdateRepository
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberParams
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.util.Sleeper

class KeypassPhoneNumberRepository(datasource: DataSource<KeypassPhoneNumberParams, KeypassPhoneNumberResponse>,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter,
                                   private val delayer: Sleeper) : ResponseRepository<KeypassPhoneNumberParams,
        KeypassPhoneNumberResponse, Unit>(datasource, cacheManager, exceptionLogger), ProfileUpdateRepository {

    /**
     * Assigned in updateProfile before the first load; scheduleRetry reads it to repeat the
     * identical request.
     */
    private lateinit var params: KeypassPhoneNumberParams
    private var retryCount = 0
    /**
     * Volatile so that a stop call from another thread is seen by the thread sleeping in
     * scheduleRetry.
     */
    @Volatile
    private var polling = true

    override fun updateProfile(transaction: String, code: String, phoneNumber: String) {
        // Resetting here gives each registration the full retry budget and cancels the effect of
        // an earlier stop.
        retryCount = 0
        polling = true
        params = KeypassPhoneNumberParams(phoneNumber, code, transaction)
        load(params)
    }

    private fun validateResponse(response: KeypassPhoneNumberResponse) {
        when (response.data.enregistrerNumero.codeRetourAF) {
            // Code 0 means not finished yet and triggers another poll, code 1 ends normally, and
            // code 2 fails the registration.
            0 -> scheduleRetry()
            1 -> Unit
            2 -> throw PhoneNumberRegistrationFailedException()
            else -> throw UnknownRegistrationCodeException()
        }
    }

    private fun scheduleRetry() {
        // At most 60 retries of 5000 ms each, about five minutes. Once retryCount has reached 60,
        // the next code 0 throws RepositoryException.
        if (retryCount >= 60) {
            throw RepositoryException()
        }

        retryCount++
        delayer.sleep(5000)
        // Checked only after the sleep, so a stop during the wait still lets the sleep finish. It
        // then skips the next request, and updateProfile returns without an error.
        if (polling) {
            load(params)
        }
    }

    override fun buildCacheKey(param: KeypassPhoneNumberParams): Nothing? {
        return null
    }

    override fun transformResponse(response: KeypassPhoneNumberResponse) {
        validateResponse(response)
    }

    override fun stop() {
        polling = false
    }
}
