/*
 * Checks how EligibilityInteractor maps the eligibility answers. Each `check` builds a fresh
 * repository and cache over a data source that always returns the given answer and appends its
 * parameter to `sent`. So no cached answer from an earlier check is reused, and `sent` grows by
 * one entry per check.
 */
package fr.lorveto.pin_digitized

import androidx.collection.SimpleArrayMap
import fr.lorveto.pin_digitized.eligibility.data.DigitizedPinEligibilityParam
import fr.lorveto.pin_digitized.eligibility.data.DigitizedPinEligibilityRepository
import fr.lorveto.pin_digitized.eligibility.data.JsonDigitizedPinEligibilityResponse
import fr.lorveto.pin_digitized.eligibility.data.JsonDigitizedPinEligibilityResponse.JsonDigitizedPinEligible
import fr.lorveto.pin_digitized.eligibility.data.JsonDigitizedPinEligibilityResponse.JsonDigitizedPinFailure
import fr.lorveto.pin_digitized.eligibility.domain.EligibilityInteractor
import fr.lorveto.pin_digitized.eligibility.domain.models.EligibilityStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.user.repository.UserCredentialsRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class EligibilityInteractorTest {

    /**
     * Shared across checks, so the final assertion reads the first request.
     */
    private val sent = mutableListOf<DigitizedPinEligibilityParam>()

    /**
     * Answers only `getDeviceId` with "device-7". Any other method throws
     * UnsupportedOperationException.
     */
    private val credentials = Proxy.newProxyInstance(
        UserCredentialsRepository::class.java.classLoader, arrayOf(UserCredentialsRepository::class.java)
    ) { _, method, _ -> if (method.name == "getDeviceId") "device-7" else throw UnsupportedOperationException(method.name) } as UserCredentialsRepository

    /**
     * Each call wires a new data source, reporter, repository and cache, then asks for the
     * eligibility of "contract-1".
     */
    private fun check(answer: JsonDigitizedPinEligibilityResponse): EligibilityStatus {
        val dataSource = object : DataSource<DigitizedPinEligibilityParam, JsonDigitizedPinEligibilityResponse> {
            override fun validate(param: DigitizedPinEligibilityParam) {}
            // Always returns the answer given to `check`, whatever the parameter.
            override fun execute(param: DigitizedPinEligibilityParam) = answer.also { sent += param }
        }
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }
        val repository = DigitizedPinEligibilityRepository(dataSource, CacheManager(SimpleArrayMap(), 1000), reporter)
        return EligibilityInteractor(repository, credentials).checkEligibility("contract-1")
    }

    @Test
    fun `the server's answer and error codes map to the eligibility states`() {
        // Error code "010" is expected to mean eligible, even though it arrives as a failure.
        assertEquals(EligibilityStatus.EligibilityEligible, check(JsonDigitizedPinFailure(errorCode = "010")))
        assertEquals(EligibilityStatus.EligibilityFailure, check(JsonDigitizedPinFailure(errorCode = "016")))
        assertEquals(EligibilityStatus.EligibilityIneligible, check(JsonDigitizedPinFailure(errorCode = "013")))
        // A failure with no code and an eligible answer of false both give Unavailable.
        assertEquals(EligibilityStatus.EligibilityUnavailable, check(JsonDigitizedPinFailure(errorCode = null)))
        assertEquals(EligibilityStatus.EligibilityUnavailable, check(JsonDigitizedPinEligible(false)))
        // The request carries the contract id and the device id from the credentials.
        assertEquals(DigitizedPinEligibilityParam("contract-1", "device-7"), sent.first())
    }
}
