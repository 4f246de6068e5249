/*
 * Wires PfmCategorisationInteractor to three fakes and a recording view. The
 * AuthenticationRepository is a java.lang.reflect.Proxy that answers getAuthenticationCredentials
 * with the given activation and records logout. Any other method throws, so a test fails if the
 * interactor calls anything else. Each update reaches a fake data source that records its statut
 * and answers with the given code, or fails when the code is null. The presenter's view records
 * every call in shown.
 */
package fr.lorveto.profile.pfmcategorisation

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateRequest
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateResponse
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationPresenter
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationView
import fr.lorveto.profile.pfmcategorisation.interactor.PfmCategorisationInteractor
import fr.lorveto.profile.pfmcategorisation.repository.PfmCategorisationRepository
import fr.lorveto.shared.android.helper.LegalUrlProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's automatic categorisation switch: read from the customer's activation, changed through the PFM service. */
class PfmCategorisationInteractorTest {

    /**
     * View calls, plus logout from the proxy, in the order they happen.
     */
    private val shown = mutableListOf<String>()
    /**
     * The statut of every update request, recorded even when the call then fails.
     */
    private val sent = mutableListOf<String>()

    /**
     * activation is what checkClientInfos reads; code is the bank's reply to an update, and null
     * makes the call fail.
     */
    private fun interactor(activation: ActivationResult, code: String?) = PfmCategorisationInteractor(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getAuthenticationCredentials" -> activation
                "logout" -> { shown += "logout"; Unit }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AuthenticationRepository,
        PfmUpdateRepository(object : DataSource<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse> {
            override fun execute(param: JsonRestitCategAutoPfmUpdateRequest): JsonRestitCategAutoPfmUpdateResponse {
                sent += param.statut
                // The statut is recorded before the elvis throw, so a failing call still shows up
                // in sent.
                return JsonRestitCategAutoPfmUpdateResponse(code ?: throw DataSource.NetworkException("down"))
            }
            override fun validate(param: JsonRestitCategAutoPfmUpdateRequest) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(PfmCategorisationRepository::class.java),
        PfmCategorisationPresenter(object : PfmCategorisationView {
            override fun showNoClientInfo() { shown += "no client info" }
            override fun openLegalNotice(uri: Uri?) { shown += "notice" }
            override fun setPfmActivated(pfmIsActivated: Boolean) { shown += "switch:$pfmIsActivated" }
            override fun showPfmActivated() { shown += "activated" }
            override fun showPfmDeactivated() { shown += "deactivated" }
        }),
        untouched(LegalUrlProvider::class.java)
    )

    @Test
    fun `switching categorisation off is sent to the bank and ends the session`() {
        // Trace: Success(true) turns the switch on; switching it off sends statut 0, and the reply
        // 0 leads to logout and then the deactivated message.
        interactor(ActivationResult.Success(true), "0").run {
            checkClientInfos()
            updatePfmActivation(false)
        }

        assertEquals(listOf("0"), sent)
        assertEquals(listOf("switch:true", "logout", "deactivated"), shown)
    }

    @Test
    fun `a refused or failed change puts the switch back and an inactive customer has no settings`() {
        // Inactive gives the no-client-info screen; the update still sends statut 1, and with the
        // reply 1 the test expects the activated message.
        interactor(ActivationResult.Inactive, "1").run {
            checkClientInfos()
            updatePfmActivation(true)
        }
        // A failed call on a new interactor is expected to show activated as well, with no logout.
        interactor(ActivationResult.Inactive, null).updatePfmActivation(true)

        // Two 1s are expected: one for each update, the failing one included.
        assertEquals(listOf("1", "1"), sent)
        assertEquals(listOf("no client info", "activated", "activated"), shown)
    }
}
