/*
 * Runs the opening deposit step through its controller, interactor and presenter. The account list
 * is stubbed, the bank bounds can be removed to make the info fetch fail, and the view records
 * each call. On load the step needs both the accounts and the bounds. After that, each amount
 * change is checked against a minimum of 10 and a cap of 22950. accounts and bounds are read at
 * each call, so the second test changes them between loads of the same controller.
 */
package net.norvemex.mescomptes.livreta.versementouverture

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse
import fr.lorveto.livreta.versementouverture.infrastructure.LivretAVersementOuvertureViewModel
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuverturePresenter
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningBuilder
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A subscription, step 2: the account to debit for the opening deposit, and the amount checked against the bank's bounds. */
@RunWith(RobolectricTestRunner::class)
class LivretAOpeningDepositTest {

    private val shown = mutableListOf<Any>()
    /**
     * One account by default, so the first test sees it chosen without any user choice.
     */
    private var accounts: LivretASouscriptionResponse<List<Account>> = LivretASouscriptionResponse.Success(listOf(Account("CC-1", "Compte de chèques")))
    /**
     * The third value is the cap and the fourth the minimum; null makes the data source throw.
     */
    private var bounds: JsonLivretAInfoResponse? = JsonLivretAInfoResponse("01/01/2026", "3 %", 22950, 10)

    /**
     * Each view call becomes a tagged string, or the view model itself, so one assertion checks
     * content and order together.
     */
    private val view = object : VersementOuvertureView {
        override fun showAmountError(errorMessage: String) { shown += "range $errorMessage" }
        override fun showAccounts(viewModel: LivretAVersementOuvertureViewModel) { shown += viewModel }
        override fun showAmountHelper(helperText: String) { shown += "limit $helperText" }
        override fun showAccountsError() { shown += "continue enabled" }
        override fun showGenericError() { shown += "generic error" }
        override fun showErrorMessage(serviceMessage: String) { shown += "error $serviceMessage" }
    }

    /**
     * The same draft goes to the interactor and to DepositOpeningBuilder, so what one writes the
     * other reads.
     */
    private val controller = LivretASouscriptionDraft().let { draft ->
        VersementOuvertureController(DepositOpeningInteractor(
            object : LivretASouscriptionRepository by untouched(LivretASouscriptionRepository::class.java) {
                override fun loadAutomaticDebitedAccounts() = accounts
            },
            LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
                override fun validate(param: Unit) = Unit
                // A null bounds value throws NetworkException, the path a failed info call takes.
                override fun execute(param: Unit) = bounds ?: throw DataSource.NetworkException("offline")
            }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            draft, DepositOpeningBuilder(draft),
            VersementOuverturePresenter(RuntimeEnvironment.getApplication().resources,
                VersementOuvertureInfrastructureFactory.provideInfrastructure(VersementOuvertureHolder(view)))
        ))
    }

    @Test
    fun `the only account is chosen, and an amount within the bounds lets the user continue`() {
        // The single account becomes both the list and the selection, with the range text and no
        // error in the view model.
        controller.onScreenLoaded()
        // 5 is under 10, which gives the minimum helper.
        controller.onAmountChanged("5")
        // 25000 is over 22950, which gives the maximum helper.
        controller.onAmountChanged("25000")
        // A trailing comma is not accepted as an amount, so the range error shows even though 12
        // alone would fit.
        controller.onAmountChanged("12,")
        // 150 lies within the bounds; the call it triggers is showAccountsError, recorded under
        // the continue label.
        controller.onAmountChanged("150")

        assertEquals(listOf(
            LivretAVersementOuvertureViewModel(listOf(LivretAVersementOuvertureViewModel.Account("CC-1", "Compte de chèques")),
                LivretAVersementOuvertureViewModel.Account("CC-1", "Compte de chèques"), "Montant entre 10 € et 22950 €", null),
            "limit Le montant minimum est de 10 €", "limit Le montant maximum est de 22950 €",
            "range Montant entre 10 € et 22950 €", "continue enabled"), shown)
    }

    @Test
    fun `no bounds from the bank, no account to debit, or a refusal with its message stop the step`() {
        // Kept so the bounds can be restored after the failing load.
        val bankBounds = bounds
        accounts = LivretASouscriptionResponse.Success(listOf(Account("CC-1", "Compte de chèques"), Account("CC-2", "Compte joint")))
        // There are two accounts, but the info fetch throws, so the load ends in the generic error
        // and no view model is shown.
        bounds = null
        controller.onScreenLoaded()
        bounds = bankBounds
        // With the bounds back, an empty account list also gives the generic error.
        accounts = LivretASouscriptionResponse.Success(emptyList())
        controller.onScreenLoaded()
        // A specific failure shows its own service message.
        accounts = LivretASouscriptionResponse.SpecificFailure("Vous détenez déjà un Livret A")
        controller.onScreenLoaded()

        assertEquals(listOf("generic error", "generic error", "error Vous détenez déjà un Livret A"), shown)
    }
}
