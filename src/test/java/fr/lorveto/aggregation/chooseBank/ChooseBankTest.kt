/*
 * Drives ChooseBankPresenterImpl over a test ConnectionsRepository and records each view call in
 * shown; view methods not overridden come from untouched. The repository returns three fixed banks
 * plus extra, or throws when down is set. The session proxy answers only getSegment and
 * getProfile. The tests cover list order and search, and the rule that a bank's branch is chosen
 * before its form. They also check the refusal of HB with a segment message and the
 * CredentialsState a selection leaves behind.
 */
package fr.lorveto.aggregation.chooseBank

import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenterImpl
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.aggregation.repository.ConnectionsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding an external bank (aggregation): the bank chosen from the list or a search, then its branch, before the bank's form. */
@RunWith(RobolectricTestRunner::class)
class ChooseBankTest {

    private val shown = mutableListOf<String>()
    /**
     * Flipping this between picks fails a list load or a branch lookup, since both go through
     * getConnections.
     */
    private var down = false
    /**
     * Appended after the three fixed banks, so a test can add a bank built without any source.
     */
    private var extra = emptyList<AggregationBank>()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * bank() gives every bank this single credentials source, so they all count as having a
     * connection source.
     */
    private val source = listOf(AggregationSource(1, "web", AuthMechanism.CREDENTIALS, emptyList()))
    private fun bank(id: String, label: String, children: List<AggregationBank> = emptyList(), key: String? = null) =
        AggregationBank(id, label, source, children, key)

    private val state = CredentialsState()
    /**
     * Any session call other than the two below throws, so an unexpected read fails the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getSegment" -> ProfileType.PART
            "getProfile" -> User("0123456789", "M. Martin", null, ProfileType.PART)
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val presenter = ChooseBankPresenterImpl(
        ChooseBankInteractor(object : ConnectionsRepository {
            override fun getConnections(): List<AggregationBank> {
                if (down) throw BadResponseException("connections")
                // S1 has two branches, C1 has one (key ctp), and A1 has none; these three cases
                // decide what a pick shows.
                return listOf(
                    bank("S1", "Société Locale", listOf(bank("N1", "Agence Nord", key = "north"), bank("N2", "Agence Sud"))),
                    bank("C1", "crédit Test", listOf(bank("CP", "Crédit Test Paris", key = "ctp"))),
                    bank("A1", "Banque Alpha")) + extra
            }
        }),
        session,
        object : ChooseBankView by untouched(ChooseBankView::class.java) {
            override fun closeView() { shown += "closed" }
            override fun hideProgress() = Unit
            override fun navigateToBankForm(bankId: String, bankName: String?, bankWebSiteKey: String?) { shown += "form $bankId $bankName $bankWebSiteKey" }
            // One entry per list: ids joined with commas, with "+" after a bank that has branches.
            override fun showBanks(banks: List<AggregationBankDisplayModel>) { shown += banks.joinToString { it.id + if (it.hasChilds) "+" else "" } }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showNoBankFound() { shown += "no bank" }
            override fun showEmpty() { shown += "empty" }
            override fun showUnavailableBank(bankName: String) { shown += "unavailable $bankName" }
        },
        object : ErrorPresenter {
            // The message is the exception's simple class name, so a failed load is shown as
            // "error BadResponseException".
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel(exception.javaClass.simpleName)
        },
        resources, untouched(ConnectionInteractor::class.java), state)

    /**
     * The display model carries only the id, used as its label too, so the presenter must resolve
     * the bank from its loaded list.
     */
    private fun pick(id: String) = presenter.onBankSelected(AggregationBankDisplayModel(id, id, 0))

    @Test
    fun `the group's banks come first, then the others by name, and a branch is chosen before the bank's form`() {
        // Two ids supplied by the presenter come first, then the repository's banks by label.
        // Labels "Banque Alpha", "crédit Test" and "Société Locale" give A1, C1, S1. A plain
        // code-point order would put the lower-case "crédit" last, so the sort ignores case.
        presenter.load()
        // "SOCIETE" matches "Société Locale", so the search ignores both case and accents.
        presenter.onSearchQuery("SOCIETE")
        pick("S1")      // two branches: their list
        pick("N1")      // a branch: the form of the bank, for that branch
        // The form names the parent bank, then the picked name, then the branch key.
        pick("C1")      // one branch: taken at once
        presenter.onBack()

        // onBack while no branch list is open closes the view.
        assertEquals(listOf("BNP, HB, A1, C1, S1+", "S1+", "N1, N2", "form S1 N1 north", "form C1 CP ctp", "closed"), shown)
        // The last selection is kept in the state: the parent C1, its branch CP as bankCode, and
        // the key ctp as branchCode.
        assertEquals(listOf("C1", "CP", "ctp"), listOf(state.bankToAggregate.id, state.bankCode, state.branchCode))
    }

    @Test
    fun `the group's own banks are refused with the segment's message, an unknown search is empty, and a failed list keeps the group's banks`() {
        // HB is refused; the message is bankMessageExternal formatted with the HB label.
        pick("HB")
        // No bank matches "zzz", which shows the empty state, not the no-bank message.
        presenter.onSearchQuery("zzz")
        down = true
        // The failed load reports the error and still shows the two presenter-supplied ids.
        presenter.load()

        assertEquals(listOf("unavailable " + resources.getString(AggregationStrings.bankMessageExternal, resources.getString(AggregationStrings.hbBankLabel)),
            "empty", "error BadResponseException", "BNP, HB"), shown)
    }

    @Test
    fun `a bank that could not be opened leaves the next bank picked from the same list as a bank of its own`() {
        // E1 has an empty sources list, unlike the banks built by bank().
        extra = listOf(AggregationBank("E1", "Banque Éteinte", emptyList(), emptyList(), null))
        pick("E1")      // no connection source: not found
        pick("A1")      // another bank of the list: its own form
        down = true
        pick("S1")      // its branches cannot be read
        down = false
        pick("C1")      // another bank of the list: its one branch

        // An earlier failure does not affect later picks: A1 and C1 each get their own form.
        assertEquals(listOf("no bank", "form A1 null null", "error BadResponseException", "form C1 CP ctp"), shown)
    }
}
