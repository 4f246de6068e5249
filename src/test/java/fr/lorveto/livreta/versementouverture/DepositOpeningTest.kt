/*
 * Tests the deposit-opening step with the subscription repository that
 * LivretAInitSouscriptionRepositoryFactory builds in mocked mode and a fake info source whose
 * limits come from `info`. Each test builds its own controller with controller(), after setting
 * `info`, and the data source reads that field at call time. View calls are logged in `shown` with
 * a prefix per method, so the tests check which method fired as well as its text. The shared draft
 * records the chosen account and the accepted amount.
 */
package fr.lorveto.livreta.versementouverture

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.common.LivretAInitSouscriptionRepositoryFactory
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.versementouverture.infrastructure.LivretAVersementOuvertureViewModel
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuverturePresenter
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningBuilder
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A opening, step 2: choose the debited account and the opening deposit within the Livret A limits. */
@RunWith(RobolectricTestRunner::class)
class DepositOpeningTest {

    /**
     * Prefix per view method: "range" for showAmountError, "limit" for showAmountHelper,
     * "continue" for showAccountsError, "error" for showErrorMessage.
     */
    private val shown = mutableListOf<String>()
    private var accounts: LivretAVersementOuvertureViewModel? = null
    private val view = object : VersementOuvertureView {
        override fun showAmountError(errorMessage: String) { shown += "range $errorMessage" }
        override fun showAccounts(viewModel: LivretAVersementOuvertureViewModel) { accounts = viewModel }
        override fun showAmountHelper(helperText: String) { shown += "limit $helperText" }
        override fun showAccountsError() { shown += "continue" }
        override fun showGenericError() { shown += "generic" }
        override fun showErrorMessage(serviceMessage: String) { shown += "error $serviceMessage" }
    }
    /**
     * Minimum deposit 10 and cap 22950; setting it to null makes the info source throw on its next
     * call.
     */
    private var info: JsonLivretAInfoResponse? = JsonLivretAInfoResponse("01/08/2026", "1,70", 22950, 10)
    private val draft = LivretASouscriptionDraft()

    /**
     * Builds a fresh controller from the current `info`, so a test must change `info` before
     * calling it.
     */
    private fun controller(): VersementOuvertureController {
        val reporter = untouched(ErrorReporter::class.java)
        val infoRepository = LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
            override fun validate(param: Unit) {}
            // A null `info` throws SimpleNetworkException, which sends LivretAInfoRepository down
            // its failure path; its logException is silenced below.
            override fun execute(param: Unit) = info ?: throw SimpleNetworkException("down")
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by reporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        })
        // Without a server the app runs the subscription on its stub repository (mocked mode).
        val subscription = LivretAInitSouscriptionRepositoryFactory()
            .createInitSouscriptionRepository(untouched(fr.lorveto.shared.android.network.datasource.DataSourceFactory::class.java), "", true, untouched(fr.lorveto.livreta.common.repository.LivretASouscriptionMapper::class.java), untouched(fr.lorveto.livreta.common.repository.LivretASubscriptionParamsFactory::class.java), untouched(fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator::class.java), CacheManager(SimpleArrayMap(), 1_000L), reporter)
        val presenter = VersementOuverturePresenter(RuntimeEnvironment.getApplication().resources, view)
        // Builder and interactor share the one draft, so choices made through the controller can
        // be read from `draft`.
        return VersementOuvertureController(DepositOpeningInteractor(subscription, infoRepository, draft, DepositOpeningBuilder(draft), presenter))
    }

    @Test
    fun `an account and an amount between the minimum and the cap, both inclusive, enable continuing`() {
        val controller = controller()
        controller.onScreenLoaded()
        // The stub repository offers id1 and id2; with two accounts none is preselected.
        assertEquals(listOf("id1", "id2"), accounts!!.accounts.map { it.id })
        assertNull(accounts!!.selectedAccount)
        // Helper text built from the info limits, minimum 10 and cap 22950.
        assertEquals("Montant entre 10 € et 22950 €", accounts!!.amountHelperText)

        controller.selectAccount("id2")
        // 22950 equals the cap and is accepted, and the view then receives the "range" text
        // followed by the "continue" call.
        controller.onAmountChanged("22950")
        assertEquals(listOf("range Montant entre 10 € et 22950 €", "continue"), shown)
        shown.clear()

        // 9.99 is below 10 and shows the minimum message; "12,5", written with a comma, adds
        // nothing to `shown`; 22950.01 is above the cap and shows the maximum message.
        controller.onAmountChanged("9.99")
        controller.onAmountChanged("12,5")
        controller.onAmountChanged("22950.01")
        assertEquals(listOf("limit Le montant minimum est de 10 €", "limit Le montant maximum est de 22950 €"), shown)
        // After the last, out-of-range entry the draft holds no amount.
        assertNull(draft.amount)
        // The selected account is kept through all the amount errors.
        assertEquals("id2", draft.label)
    }

    @Test
    fun `without the Livret A limits the accounts are not offered and amounts are ignored`() {
        // Set before controller() so the very first info fetch throws.
        info = null
        val controller = controller()
        controller.onScreenLoaded()
        // With no limits loaded, this amount is neither validated nor stored and nothing is shown
        // for it.
        controller.onAmountChanged("100")
        assertEquals(listOf("generic"), shown)
        // The account list is never shown, since the info failure ends the load with the generic
        // error.
        assertNull(accounts)
        assertNull(draft.amount)
    }
}
