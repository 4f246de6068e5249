/*
 * Exercises InitSubscriptionRepository through the deposit-opening screen, with a fake data source
 * that returns whatever `answer` holds and records each request in `sent`. A fake view records the
 * account list it is shown and every error text, and a shared draft receives the account the
 * screen picks. The controller and the test read the same repository, so the size of `sent` shows
 * how many times the repository went past its 60 000 ms cache to the data source. Tests change
 * `answer` before a load and call `clear()` between loads to get a fresh request.
 */
package fr.lorveto.livreta.common

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.Frequency
import fr.lorveto.livreta.common.repository.InitSubscriptionRepository
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.JsonPostLivretASouscriptionParams
import fr.lorveto.livreta.common.repository.JsonPostLivretASouscriptionResponse
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionMapper
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse
import fr.lorveto.livreta.common.repository.LivretASubscriptionParamsFactory
import fr.lorveto.livreta.versementouverture.infrastructure.LivretAVersementOuvertureViewModel
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuverturePresenter
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningBuilder
import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A opening: the bank's subscription initialisation, read once and shared by the steps. */
@RunWith(RobolectricTestRunner::class)
class InitSubscriptionRepositoryTest {

    /**
     * Every request body handed to the fake data source, in call order; its size counts the real
     * fetches, and its entries show what LivretASubscriptionParamsFactory built.
     */
    private val sent = mutableListOf<JsonPostLivretASouscriptionParams>()
    /**
     * Texts passed to the view's error methods, in call order, with "generic" standing for a call
     * to showGenericError.
     */
    private val shown = mutableListOf<String>()
    /**
     * Last view model passed to showAccounts; it stays null until the presenter shows an account
     * list.
     */
    private var accounts: LivretAVersementOuvertureViewModel? = null
    /**
     * The same draft goes to the interactor and to DepositOpeningBuilder, so the test can read
     * back the account chosen on screen load.
     */
    private val draft = LivretASouscriptionDraft()
    /**
     * Parsed with the app's own NetworkObjectMapper, so the JSON keys must match the response
     * classes as they are spelled. The second debited account has a blank label and the second
     * frequency an empty label; the first test expects both to be left out.
     */
    private var answer: JsonPostLivretASouscriptionResponse = NetworkObjectMapper.mapper.readValue("""{
        "person":{"customerId":"C1","civility":"3","lastname":"MARTIN","marriedname":"","firstname":"JULIE","longname":"MLLE JULIE MARTIN","birthDate":"12121984","birthCity":"ROUBAIX","juridicalStatus":"0"},
        "commercialRelationship":{"telematicId":"T1","relationshipId":"R1","addressId":"A1","commercialBrand":"001","parperless":true},
        "acccountSubscription":{"productId":"01174","accountRate":"1,70","capAmount":"22950.00","initialDepositAmount":"10","taxOption":"0","customerAcceptance":false,
          "automaticDebitedAccounts":[{"automaticDebitedAccount":"FR76 **** 1137","internalAccountId":"K1"},{"automaticDebitedAccount":" ","internalAccountId":"K2"}],
          "automaticPaymentsFrequencyList":[{"automaticPaymentsFrequencyValue":"M","libAutomaticPaymentsFrequency":"Mensuelle"},{"automaticPaymentsFrequencyValue":"T","libAutomaticPaymentsFrequency":""}]}}""",
        JsonPostLivretASouscriptionResponse.Success::class.java)

    /**
     * Only logException is overridden, as a no-op; every other ErrorReporter call is delegated to
     * the object from untouched(...).
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    /**
     * Real mapper and params factory around the fake data source, with a 60 000 ms cache, so a
     * screen load and later direct reads can all be answered from one request.
     */
    private val repository = InitSubscriptionRepository(
        LivretASouscriptionMapper(), LivretASubscriptionParamsFactory(ApplicationName.MESCOMPTES),
        object : DataSource<JsonPostLivretASouscriptionParams, JsonPostLivretASouscriptionResponse> {
            override fun validate(param: JsonPostLivretASouscriptionParams) {}
            // Reads `answer` at call time, so reassigning it between loads changes the next reply;
            // `also` records the param before the reply is returned.
            override fun execute(param: JsonPostLivretASouscriptionParams) = answer.also { sent += param }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter
    )
    /**
     * Real interactor, builder and presenter share the repository and draft above; the info source
     * returns a fixed response (rate "1,70", cap 22950, minimum 10) so the screen can finish
     * loading.
     */
    private val controller = VersementOuvertureController(DepositOpeningInteractor(
        repository,
        LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = JsonLivretAInfoResponse("01/08/2026", "1,70", 22950, 10)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        draft, DepositOpeningBuilder(draft),
        VersementOuverturePresenter(RuntimeEnvironment.getApplication().resources, object : VersementOuvertureView {
            override fun showAmountError(errorMessage: String) = Unit
            override fun showAccounts(viewModel: LivretAVersementOuvertureViewModel) { accounts = viewModel }
            override fun showAmountHelper(helperText: String) = Unit
            override fun showAccountsError() = Unit
            override fun showGenericError() { shown += "generic" }
            override fun showErrorMessage(serviceMessage: String) { shown += serviceMessage }
        })
    ))

    @Test
    fun `the Livret A product is asked once, incomplete accounts and frequencies are dropped and a lone account is chosen`() {
        // Only K1 has a non-blank label, so one account is listed, and as the only one it is
        // written into draft.label without any selectAccount call.
        controller.onScreenLoaded()
        assertEquals(listOf(LivretAVersementOuvertureViewModel.Account("K1", "FR76 **** 1137")), accounts!!.accounts)
        assertEquals("K1", draft.label)

        // These two reads go straight to the repository after the screen load; the single entry in
        // `sent` checked below shows they were served without a new request.
        val feeding = (repository.loadAlimentationAutomatique() as LivretASouscriptionResponse.Success).responseValue
        // The "T" frequency has an empty label and is left out, so only the monthly entry remains.
        assertEquals(listOf(Frequency("M", "Mensuelle")), feeding.paymentFrequencies)
        assertEquals(listOf(Account("K1", "FR76 **** 1137")), feeding.debitedAccounts)
        val init = (repository.loadInitialisationValidation() as LivretASouscriptionResponse.Success).responseValue
        assertEquals(listOf("MARTIN", "22950.00"), listOf(init.person.lastname, init.accountSubscription.capAmount))
        assertEquals(1, sent.size)
        // productId and commercialBrand are checked on the request the repository sent, not on the
        // answer.
        assertEquals(listOf("01174", "001"), listOf(sent[0].accountSubscription.productId, sent[0].commercialRelationship.commercialBrand))
    }

    @Test
    fun `a refusal shows the bank's first message, and clearing asks the bank again`() {
        // The first load gets a failure carrying one return code; its label is what the view is
        // asked to show.
        answer = JsonPostLivretASouscriptionResponse.FailureWithMessage(listOf(JsonPostLivretASouscriptionResponse.FailureWithMessage.ReturnCode("E12", "Vous détenez déjà un Livret A")))
        controller.onScreenLoaded()
        // clear() makes the next screen load go to the data source again, as the final count of
        // two requests confirms.
        repository.clear()
        // An empty return-code list gives the presenter no service message, so this load ends in
        // the generic error.
        answer = JsonPostLivretASouscriptionResponse.FailureWithMessage(emptyList())
        controller.onScreenLoaded()
        assertEquals(listOf("Vous détenez déjà un Livret A", "generic"), shown)
        assertEquals(2, sent.size)
    }
}
