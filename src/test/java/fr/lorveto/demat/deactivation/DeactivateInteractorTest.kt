/*
 * Runs DeactivateInteractor through the real repository over a data source whose answer comes from
 * a replaceable lambda. It collects each request's caller code and each result sent to the
 * presenter. A new interactor is built for each call with the profile type under check, while
 * answer, callers and results stay shared, so one assertion covers all the calls in order.
 * Throwing from the lambda makes execute throw, which is how the HTTP error cases are reached.
 */
package fr.lorveto.demat.deactivation

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.deactivation.domain.DematDeactivateRequest
import fr.lorveto.demat.deactivation.domain.JsonDematDesactivateResponse
import fr.lorveto.demat.deactivation.infrastructure.DematDeactivationRepositoryImpl
import fr.lorveto.demat.deactivation.interactor.DeactivateInteractor
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.demat.deactivation.interactor.DeactivateResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Turning paperless statements off: the bank's update type, or its refusal, becomes the screen's result. */
class DeactivateInteractorTest {

    /**
     * The update type returned by the next call. It is reassigned between calls and may throw
     * instead of returning.
     */
    private var answer: () -> String = { "D" }
    private val callers = mutableListOf<String>()
    private val results = mutableListOf<DeactivateResult>()

    /**
     * The session is built from the given profile type, which decides the caller code sent.
     */
    private fun interactor(segment: ProfileType) = DeactivateInteractor(
        DematDeactivationRepositoryImpl(
            object : DataSource<DematDeactivateRequest, JsonDematDesactivateResponse> {
                override fun validate(param: DematDeactivateRequest) {}
                override fun execute(param: DematDeactivateRequest): JsonDematDesactivateResponse {
                    callers += param.caller
                    return JsonDematDesactivateResponse(answer())
                }
            },
            CacheManager(SimpleArrayMap(), 1000),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) {}
                override fun logWarning(tag: String, message: String) {}
                override fun logInfo(tag: String, message: String) {}
            },
            sessionOf(segment),
        ),
        object : fr.lorveto.demat.deactivation.interactor.DeactivatePresenter {
            override fun present(result: DeactivateResult) { results += result }
        },
        untouched(FeatureFlipper::class.java),
    )

    @Test
    fun `each update type gives its result, the caller code following the segment`() {
        // Three calls with three different update types. Their results are asserted in call order
        // below.
        interactor(ProfileType.PRO).deactivate()
        answer = { "O" }
        interactor(ProfileType.PART).deactivate()
        answer = { "" }
        interactor(ProfileType.PART).deactivate()

        assertEquals(listOf(DeactivateResult.OnlineStatementByDefault, DeactivateResult.OnlineStatementByContract, DeactivateResult.AlreadyDone), results)
        // A PRO profile sends MCPPRO and a PART profile sends MCPPRI.
        assertEquals(listOf("MCPPRO", "MCPPRI", "MCPPRI"), callers)
    }

    @Test
    fun `a 400 means already deactivated, other failures and unknown update types are failures`() {
        // A 400 error is expected to give Unavailable rather than a failure.
        answer = { throw OkHttpError(400, null, "bad request") }
        interactor(ProfileType.PART).deactivate()
        answer = { throw OkHttpError(500, null, "server") }
        interactor(ProfileType.PART).deactivate()
        answer = { "Z" }
        interactor(ProfileType.PART).deactivate()

        assertEquals(DeactivateResult.Unavailable, results[0])
        // A 500 error is expected to come back wrapped: the failure's throwable has the
        // OkHttpError as its cause.
        assertTrue(((results[1] as DeactivateResult.Failure).throwable.cause as OkHttpError).httpErrorCode == 500)
        // An update type the repository does not map is expected to fail with
        // DeactivationNetworkException.
        assertTrue((results[2] as DeactivateResult.Failure).throwable is DeactivateRepository.DeactivationNetworkException)
    }
}
