/*
 * Runs DecoupledController over test validation and deletion repositories and a presenter whose
 * view logs into shown. The CredentialsState holds one bank whose only source is named openapi.
 * cancelChoice sends a DecoupledValidationRequest, and on Success the accounts and connection id
 * end up in the state. submitChoice asks for the connection to be deleted. The approved and
 * deleted flags choose each repository's answer, and the second test shows that decoupledRequired
 * turns a Success into the waiting screen.
 */
package fr.lorveto.aggregation.connection

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledController
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledView
import fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled.DecoupledConnectionInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledResult
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRequest
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DeleteConnectionResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** Connecting an external bank in decoupled mode: the app waits for the user's approval in the bank's app, or the user cancels. */
class DecoupledConnectionTest {

    private val shown = mutableListOf<String>()
    private val requests = mutableListOf<Any>()
    private val account = AggregationAccount("A1", "Compte courant", "FR76 0001", "12,00 €")
    /**
     * One bank B40 with a single openapi source; the request's source name and the stored accounts
     * both come from this first source.
     */
    private val state = CredentialsState().apply {
        initialize(AggregationBank("B40", "Banque Beta", listOf(AggregationSource(1, "openapi", AuthMechanism.CREDENTIALS, emptyList())), emptyList(), null), null, null)
    }
    /**
     * Both start true; the second test turns each off before the call that reads it.
     */
    private var approved = true
    private var deleted = true

    private val controller = DecoupledController(DecoupledConnectionInteractor(
        object : DecoupledValidationRepository {
            // Every request is recorded. Success echoes the request's connection id with the one
            // account, and otherwise the result is DecoupledIdle.
            override fun validateDecoupled(request: DecoupledValidationRequest): DecoupledResult {
                requests += request
                return if (approved) DecoupledResult.Success(request.idConnection, listOf(account)) else DecoupledResult.DecoupledIdle
            }
        },
        object : DecoupledRepository {
            // Records "delete <id>" and answers Accepted or Rejected from the deleted flag.
            override fun removeDecoupled(idConnection: Int): DeleteConnectionResult {
                requests += "delete $idConnection"
                return if (deleted) DeleteConnectionResult.Accepted else DeleteConnectionResult.Rejected
            }
        },
        DecoupledPresenter(object : DecoupledView {
            // The labels follow the calls each callback receives here: showErrorMessage after an
            // approved validation, and showSuccessMessage after an accepted deletion.
            override fun showErrorMessage(idConnection: Int) { shown += "approved $idConnection" }
            override fun showSuccessMessage() { shown += "cancelled" }
            override fun showLoading() { shown += "waiting" }
            override fun showConnectionFailed() { shown += "failed" }
        }),
        state))

    @Test
    fun `the approval in the bank's app brings the accounts, and the user can cancel the connection`() {
        controller.cancelChoice(42)   // the screen opens: wait for the approval
        controller.submitChoice(42)   // the user's cancel button

        // The validation request carries the connection id and the name of the bank's first
        // source; the deletion sends only the id.
        assertEquals(listOf(DecoupledValidationRequest(42, "openapi"), "delete 42"), requests)
        assertEquals(listOf("approved 42", "cancelled"), shown)
        // Accounts from the Success answer are stored on the first source of the bank in the
        // state.
        assertEquals(listOf(account), state.bankToAggregate.sources.first().accountsList)
        assertEquals(42, state.connectionId)
    }

    @Test
    fun `no approval or a refused deletion fail, and an approval while a new authentication is still needed keeps waiting`() {
        // DecoupledIdle is reported as failed, and so is the Rejected deletion two calls later.
        approved = false
        controller.cancelChoice(42)
        deleted = false
        controller.submitChoice(42)
        approved = true
        state.decoupledRequired = true
        // With decoupledRequired set, a Success shows waiting instead of the approval message.
        controller.cancelChoice(43)

        assertEquals(listOf("failed", "failed", "waiting"), shown)
        // The state still takes 43 from the last call, even though the screen keeps waiting.
        assertEquals(43, state.connectionId)
    }
}
