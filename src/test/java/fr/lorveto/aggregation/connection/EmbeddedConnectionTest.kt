/*
 * Runs EmbeddedConnector over a credentials repository that records each EmbeddedCredentials sent
 * and answers from the answers queue, and a presenter whose view logs into shown. The state holds
 * one bank with its openapi source, a login and a password. Between calls the tests change
 * multipleAccounts, bankCode, branchCode and decoupledRequired. The expected results show which
 * credentials class is built from that state, which texts resendSms shows, and how each
 * EmbeddedResult is reported.
 */
package fr.lorveto.aggregation.connection

import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedConnector
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedModeDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedView
import fr.lorveto.aggregation.interactor.connection.anotherMode.embedded.EmbeddedConnectionInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials.LoginCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials.WebsiteCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Connecting an external bank in embedded mode: the SMS code the bank sent is typed in the app and sent with the credentials. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedConnectionTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<EmbeddedCredentials>()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val account = AggregationAccount("A1", "Compte courant", "FR76 0001", "12,00 €")
    /**
     * initialize sets bank B40 with one openapi source; login and password are then added for the
     * simple credentials.
     */
    private val state = CredentialsState().apply {
        initialize(AggregationBank("B40", "Banque Beta", listOf(AggregationSource(1, "openapi", AuthMechanism.CREDENTIALS, emptyList())), emptyList(), null), null, null)
        login = "martin"
        password = "secret"
    }
    /**
     * Each fetch removes the first answer, so an empty queue throws IndexOutOfBoundsException.
     * Each test therefore queues exactly one answer per submitSmsCode call.
     */
    private var answers = mutableListOf<EmbeddedResult>()

    private val connector = EmbeddedConnector(EmbeddedConnectionInteractor(
        object : Dsp2CredentialsRepository {
            // Requests are recorded before answering, so sent[i] pairs with the i-th queued
            // answer.
            override fun fetchCredentials(request: EmbeddedCredentials): EmbeddedResult { sent += request; return answers.removeAt(0) }
        },
        EmbeddedPresenter(object : EmbeddedView {
            // Logged as "connected" because this callback receives the id and code after a Success
            // answer.
            override fun showSmsError(idConnection: Int, sms: String) { shown += "connected $idConnection $sms" }
            override fun showEmbeddedMode(embeddedMode: EmbeddedModeDisplayModel) {
                shown += with(embeddedMode) { "texts $embeddedTitleText|$embeddedTipText|$embeddedInformationNeededText|$embeddedButtonText" }
            }
            override fun showLoading() { shown += "waiting" }
            override fun showConnectionFailed() { shown += "failed" }
            // Receives the connection id from SuccessEmbeddedMode, 42 here.
            override fun showMessage(message: Int) { shown += "another code $message" }
        }, resources),
        state))

    /**
     * Builds the expected line from string resources in the order the view joins the four texts.
     */
    private fun texts(vararg ids: Int) = "texts " + ids.joinToString("|") { resources.getString(it) }

    @Test
    fun `the SMS code sent with the login connects the bank and keeps its accounts`() {
        answers.add(EmbeddedResult.Success(42, listOf(account)))
        // resendSms only shows texts and consumes no answer; before any state change these are the
        // standard four.
        connector.resendSms()
        connector.submitSmsCode(42, "123456")

        assertEquals(listOf(
            texts(AggregationStrings.embeddedTitle, AggregationStrings.connectionTip, AggregationStrings.embeddedInformationNeeded, AggregationStrings.connectionButton),
            "connected 42 123456"), shown)
        // A plain login bank gets LoginCredentials.Simple: id, code, source name, login, password.
        assertEquals(listOf(LoginCredentials.Simple(42, "123456", "openapi", "martin", "secret")), sent)
        assertEquals(listOf(account), state.bankToAggregate.sources.first().accountsList)
        assertEquals(42, state.connectionId)
    }

    @Test
    fun `a second code asked by the bank is sent under the key it named, by branch for a bank with branches, and a failure or a pending step is shown`() {
        // Answers are consumed in order: a request for another code under key otp, then an idle
        // step, then a Success with no accounts.
        answers.addAll(listOf(EmbeddedResult.SuccessEmbeddedMode(42, "otp"), EmbeddedResult.EmbeddedIdle, EmbeddedResult.Success(42, emptyList())))
        // SuccessEmbeddedMode(42, "otp") produces "another code 42" instead of a connection.
        connector.submitSmsCode(42, "111111")
        state.multipleAccounts = true   // a bank with branches and several sources
        state.bankCode = "CT"
        state.branchCode = "ctp"
        // This second send is built as WebsiteCredentials.Multiple from bankCode, the key otp
        // named by the previous answer, and branchCode; the EmbeddedIdle answer shows failed.
        connector.submitSmsCode(42, "222222")
        state.decoupledRequired = true
        // A Success while decoupledRequired is set shows waiting, not connected.
        connector.submitSmsCode(42, "333333")
        // After these state changes the same call shows the four alternative texts.
        connector.resendSms()

        assertEquals(listOf("another code 42", "failed", "waiting",
            texts(AggregationStrings.embeddedTitleAlternative, AggregationStrings.connectionTipAlternative,
                AggregationStrings.embeddedInformationNeededAlternative, AggregationStrings.connectionButtonAlternative)), shown)
        // sent[1] is the second send, the first made with multipleAccounts set.
        assertEquals(WebsiteCredentials.Multiple(42, "222222", "openapi", "CT", "otp", "ctp"), sent[1])
    }
}
