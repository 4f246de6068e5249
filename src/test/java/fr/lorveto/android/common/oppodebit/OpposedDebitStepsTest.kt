/*
 * Runs the direct-debit opposition flow on one shared OpposedDebitInteractor backed by in-memory
 * repositories, calling each screen's presenter in the order a user would: account choice, step 1,
 * step 2's debit list and selection, step 3's details, then step 4's page. The chosen account and
 * debit are held in the interactor's OpposedDebitSession, so each step sees only what an earlier
 * step selected. Views append one line per call to shown, and the bank-facing repositories append
 * what they receive to sent; both logs are compared whole and in order.
 */
package fr.lorveto.android.common.oppodebit

import fr.lorveto.android.common.oppodebit.choice.ChoiceView
import fr.lorveto.android.common.oppodebit.step1.Step1Presenter2
import fr.lorveto.android.common.oppodebit.step1.Step1View
import fr.lorveto.android.common.oppodebit.step2.Step2View
import fr.lorveto.android.common.oppodebit.step3.Step3View
import fr.lorveto.android.common.oppodebit.step4.OpposedDebitStep4PresenterImpl
import fr.lorveto.android.common.oppodebit.step4.OpposedDebitStep4View
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitOperationsHeaderViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep2ViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep4ViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.oppodebit.OpposedAccount
import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedDebitSaveConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.core.entity.oppodebit.OpposedPrepa
import fr.lorveto.core.entity.oppodebit.OpposedUser
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.core.interactors.oppodebit.OpposedDebitSession
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import net.norvemex.mescomptes.oppodebit.choice.AccountIconChoicePresenter
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Texts
import net.norvemex.mescomptes.oppodebit.step3.DateFormattingStep3Presenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/** Opposing a direct debit: the accounts by holder, the chosen account, its pending and recorded debits, the chosen debit sent to the bank, and the page that completes the opposition. */
@RunWith(RobolectricTestRunner::class)
class OpposedDebitStepsTest {

    private val shown = mutableListOf<String>()
    /**
     * Holds the cache reset marker and each configuration handed to the bank repositories, in call
     * order.
     */
    private val sent = mutableListOf<Any>()
    private val app = RuntimeEnvironment.getApplication()
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()
    /**
     * When true, getDebitsByIban throws BadResponseException instead of returning the debits.
     */
    private var failing = false

    /**
     * alex's flag is true where camille's is false; in the choice list alex's group is titled
     * Compte joint de and carries the joint icon.
     */
    private val camille = OpposedUser("MARTIN", "CAMILLE", false)
    private val alex = OpposedUser("DURAND", "ALEX", true)
    /**
     * A var read by getOppoDebits on each call, so reassigning it changes what later steps find;
     * camille's two accounts appear together under one holder entry.
     */
    private var accounts = listOf(
        OpposedAccount(camille, "Compte courant", "N00012345678", "FR76IBAN1", false),
        OpposedAccount(alex, "Compte joint", "N00055554444", "FR76IBAN2", true),
        OpposedAccount(camille, "Compte pro", "N00099990000", "FR76IBAN3", false))
    /**
     * d1's flag is false and it is listed under the no-recorded-debit header; d2 and d3 share
     * creditor, identifier, amount and reference but fall in different months. The repository
     * returns copies whose id is the IBAN, a slash and the original id, so d2 of FR76IBAN1 becomes
     * FR76IBAN1/d2.
     */
    private val debits = listOf(
        OpposedOperation("d1", LocalDate.of(2026, 12, 20), "EDF", "FR12ZZZ000111", BigDecimal("45.20"), false, "REF1"),
        OpposedOperation("d2", LocalDate.of(2026, 11, 5), "ORANGE", "FR12ZZZ000222", BigDecimal("29.99"), true, "REF2"),
        OpposedOperation("d3", LocalDate.of(2026, 10, 5), "ORANGE", "FR12ZZZ000222", BigDecimal("29.99"), true, "REF2"))
    /**
     * Returned unchanged by requestOppoDebit and expected back inside the save configuration that
     * step 4 builds.
     */
    private val prepa = OpposedPrepa("R", "01/12/2026", "31/12/2026", "0", "0", "0", "0", null, "T1")

    private val interactor = OpposedDebitInteractor(
        object : OppoDebitCacheRepository { override fun resetCache() { sent += "cache reset" } },
        object : OppoDebitListRepository { override fun getOppoDebits() = accounts },
        OpposedDebitSession(),
        object : OppoDebitRepository {
            override fun getDebitsByIban(iban: String) = if (failing) throw BadResponseException("debits") else debits.map { it.copy(id = "$iban/${it.id}") }
        },
        object : OppoDebitUrlRepository {
            // Records the save configuration and returns a fixed URL, which step 4 logs as its
            // page.
            override fun buildOppoDebitUrl(configuration: OpposedDebitSaveConfiguration): String { sent += configuration; return "https://bank.example/oppo/T1" }
        },
        object : OppoDebitConfigRepository {
            override fun requestOppoDebit(configuration: OpposedDebitPrepaConfiguration): OpposedPrepa { sent += configuration; return prepa }
        }
    )

    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // The display code is the exception's simple class name, so assertions name the failure
        // type; authenticationError gives disabled, which step 1 shows when the feature is off.
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        override fun authenticationError() = ErrorDisplayModel("disabled", "", "", null)
    }

    /**
     * Every boolean feature reads as the given value, and every int feature keeps its default.
     */
    private fun flipper(on: Boolean) = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = on
    }, false, emptyList(), sessionOf(ProfileType.PART))

    private val choice = AccountIconChoicePresenter(object : ChoiceView {
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        override fun showAccounts(accounts: List<OpposedDebitSelectionViewModel>) { shown += "choice:$accounts" }
    }, errors, app.resources, interactor)

    private val step1View = object : Step1View {
        override fun showUnavailable() { shown += "unavailable" }
        // The assertions show the number as received here without the leading N of the account
        // number.
        override fun showAccount(account: OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel) { shown += "account:${account.label}/${account.number}" }
        override fun showFeatureDisabled(error: ErrorDisplayModel) { shown += "feature:${error.code}" }
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        override fun showNotOpposed() { shown += "single account" }
    }

    private val step2 = OpposedDebitStep2Texts(object : Step2View {
        override fun showAccount(account: OpposedDebitStep2ViewModel) {
            // Headers are logged with a leading #, and operations as id, name, formatted amount
            // and short date.
            shown += "debits:" + account.operationsList.joinToString { if (it is OpposedDebitOperationsHeaderViewModel) "#${it.label}" else (it as OpposedDebitOperationViewModel).run { "$id $name $amount $date" } }
        }
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        override fun hideLoading() { shown += "nothing" }
        override fun showReady() { shown += "ready" }
    }, errors, app.resources, AccountNumberFormatter(app), interactor, dates, money)

    private val step3 = DateFormattingStep3Presenter(object : Step3View {
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        override fun showDetails(details: OpposedDebitStep3ViewModel?) { shown += details!!.run { "details:$name $number $contractReference $date $amount" } }
    }, interactor, money, dates, errors)

    private val step4 = OpposedDebitStep4PresenterImpl(object : OpposedDebitStep4View {
        override fun showAccountNumber(viewModel: OpposedDebitStep4ViewModel?) { shown += "page:${viewModel!!.number}" }
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
    }, interactor, errors)

    @Test
    fun `a debit of the chosen account is opposed through the four steps`() {
        // Lists each holder line followed by that holder's accounts.
        choice.onNext()
        // Before any choice, step 1 shows the joint account.
        Step1Presenter2(step1View, errors, interactor, flipper(true)).start()
        // Selects the account by its IBAN, so the next step 1 shows Compte courant.
        choice.showMessage("FR76IBAN1")
        Step1Presenter2(step1View, errors, interactor, flipper(true)).start()
        // Loads the debits of FR76IBAN1: d1 under the no-recorded-debit header, then d2 and d3,
        // each under a recorded-since header naming the first day of its own month, 1 November and
        // 1 October.
        step2.onNext()
        // Picks d2 by its prefixed id, and the view reports ready.
        step2.showMessage("FR76IBAN1/d2")
        step3.onNext()
        // Builds the save configuration and shows the URL returned for it.
        step4.start()

        // The selected debit as the repository returned it, with the prefixed id.
        val d2 = debits[1].copy(id = "FR76IBAN1/d2")
        assertEquals(listOf(
            "choice:[ChoiceOpposedDebitUserViewModel(name=Compte de CAMILLE MARTIN, type=${R.drawable.ic_solo_account}), " +
                "OpposedDebitAccountViewModel(label=Compte courant, number=N00012345678, iban=FR76IBAN1), OpposedDebitAccountViewModel(label=Compte pro, number=N00099990000, iban=FR76IBAN3), " +
                "ChoiceOpposedDebitUserViewModel(name=Compte joint de ALEX DURAND, type=${R.drawable.ic_joint_account}), OpposedDebitAccountViewModel(label=Compte joint, number=N00055554444, iban=FR76IBAN2)]",
            "account:Compte joint/00055554444",
            "account:Compte courant/00012345678",
            "debits:#Aucun prélèvement enregistré, FR76IBAN1/d1 EDF ${money.formatCurrency(BigDecimal("45.20"))} ${dates.formatSmallDate(LocalDate.of(2026, 12, 20))}, " +
                "#Prélèvements enregistrés depuis ${dates.formatFullYearMonthText(LocalDate.of(2026, 11, 1))}, FR76IBAN1/d2 ORANGE ${money.formatCurrency(BigDecimal("29.99"))} ${dates.formatSmallDate(d2.date)}, " +
                "#Prélèvements enregistrés depuis ${dates.formatFullYearMonthText(LocalDate.of(2026, 10, 1))}, FR76IBAN1/d3 ORANGE ${money.formatCurrency(BigDecimal("29.99"))} ${dates.formatSmallDate(LocalDate.of(2026, 10, 5))}",
            "ready",
            "details:ORANGE FR12ZZZ000222 REF2 ${dates.formatSmallDate(d2.date)} ${money.formatCurrency(BigDecimal("29.99"))}",
            "page:https://bank.example/oppo/T1"), shown)
        // One cache reset, then the preparation request with the debit's creditor identifier, name
        // and reference, its date as 05/11/2026, the amount 29.99 and the IBAN, then the save
        // configuration joining the IBAN, d2 and prepa.
        assertEquals(listOf("cache reset",
            OpposedDebitPrepaConfiguration("FR12ZZZ000222", "ORANGE", "REF2", "05/11/2026", "29.99", "FR76IBAN1"),
            OpposedDebitSaveConfiguration("FR76IBAN1", d2, prepa)), sent)
    }

    @Test
    fun `the flow is closed when the feature is off, without accounts, for a single account, and a debit not listed or a bank failure is an error`() {
        // With the feature off, step 1 reports the authenticationError code.
        Step1Presenter2(step1View, errors, interactor, flipper(false)).start()
        accounts = emptyList()
        // With no account at all, step 1 reports the flow as unavailable.
        Step1Presenter2(step1View, errors, interactor, flipper(true)).start()
        accounts = accounts + OpposedAccount(camille, "Compte courant", "N00012345678", "FR76IBAN1", false)
        // With a single account, step 1 calls showNotOpposed.
        Step1Presenter2(step1View, errors, interactor, flipper(true)).start()
        // No debit has the id d9, so the selection fails with NoOpposedOperationException.
        step2.showMessage("FR76IBAN1/d9")
        failing = true
        // failing makes the debit load throw, and its class name reaches the view.
        step2.onNext()

        assertEquals(listOf("feature:disabled", "unavailable", "single account", "error:NoOpposedOperationException", "error:BadResponseException"), shown)
    }
}
