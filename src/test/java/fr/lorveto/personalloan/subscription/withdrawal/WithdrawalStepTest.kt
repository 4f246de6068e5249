/*
 * Tests the withdrawal step. WithdrawalController drives WithdrawalStepInteractor, which loads the
 * eligible accounts for the project id in LoanState and keeps the chosen account and day there.
 * WithdrawalPresenter builds the step model and toggles submit. The fake view records each submit
 * state in order, counts loader calls and keeps the last step model. The offered days are 4, 10
 * and 15, and submit needs both an account and one of those days.
 */
package fr.lorveto.personalloan.subscription.withdrawal

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.PersonalLoanStepWithdrawalViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalPresenter
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalView
import fr.lorveto.personalloan.subscription.withdrawal.interactor.WithdrawalStepInteractor
import fr.lorveto.personalloan.subscription.withdrawal.repository.JsonPersonalLoanAccountResponse
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan subscription: the account the monthly payments are taken from and the day of the month. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalStepTest {

    private val app = RuntimeEnvironment.getApplication()
    private val submit = mutableListOf<Boolean>()
    private var step: PersonalLoanStepWithdrawalViewModel? = null
    private var loaders = 0
    /**
     * Two accounts, so none is chosen until the user picks one; the second test replaces this with
     * one account and then none.
     */
    private var accountsJson = """[{"idKacCavEligible":"K1","cavEligibleRib":"****1234"},{"idKacCavEligible":"K2","cavEligibleRib":"****5678"}]"""
    private val state = LoanState().apply { insuranceName = "PRJ-1" }
    private val controller = WithdrawalController(WithdrawalStepInteractor(
        state,
        PersonalLoanAccountRepository(object : DataSource<String, JsonPersonalLoanAccountResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): JsonPersonalLoanAccountResponse =
                NetworkObjectMapper.mapper.readValue(accountsJson, JsonPersonalLoanAccountResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }),
        WithdrawalPresenter(app.resources, object : WithdrawalView {
            override fun showLoader() { loaders++ }
            override fun showStep(withdrawalStepViewModel: PersonalLoanStepWithdrawalViewModel) { step = withdrawalStepViewModel }
            override fun setSubmitEnabled(enabled: Boolean) { submit += enabled }
        })
    ))

    @Test
    fun `both an offered account and an offered day are needed, and they are shown again as chosen`() {
        // After reset and a first load, the step lists both accounts with none selected.
        controller.reset()
        controller.load()
        assertEquals(listOf("4", "10", "15"), step!!.quantiemViewModels.map { it.id })
        assertEquals(listOf(app.getString(AppResourceIds.withdrawalAccountLabel, "****1234"), app.getString(AppResourceIds.withdrawalAccountLabel, "****5678")), step!!.accountViewModels.map { it.label })
        assertNull(step!!.selectedAccountViewModel)

        // With the account alone submit stays off. Then 10 turns it on, the unknown dix turns it
        // off and 15 back on, and it stays on after reloading.
        controller.onAccountSelected("K2")
        controller.onQuantiemSelected("10")
        controller.onQuantiemSelected("dix")
        controller.onQuantiemSelected("15")
        controller.load()
        assertEquals(listOf(false, false, true, false, true, true), submit)
        assertEquals("K2", step!!.selectedAccountViewModel!!.cavEligibleRib)
        // The reloaded step keeps the choices: account K2, and day 15 in the title resource.
        assertEquals(app.getString(AppResourceIds.withdrawalQuantiemTitle, 15), step!!.selectedQuantiemViewModel!!.title)
    }

    @Test
    fun `a lone account is chosen for the borrower, a day not offered is dropped, no account means waiting`() {
        accountsJson = """[{"idKacCavEligible":"K1","cavEligibleRib":"****1234"}]"""
        // 12 is not one of the offered days, so the load is expected to clear it to null.
        state.candidateDuration = 12
        controller.load()
        // The lone account id K1 is expected in selectedSimulationId, and it is shown as selected
        // without any user action.
        assertEquals(listOf("K1", null), listOf(state.selectedSimulationId, state.candidateDuration))
        assertEquals("K1", step!!.selectedAccountViewModel!!.cavEligibleRib)

        // With no account the view shows a loader instead of a step: one showLoader call is
        // expected across both loads.
        accountsJson = "[]"
        controller.reset()
        controller.load()
        assertEquals(1, loaders)
    }
}
