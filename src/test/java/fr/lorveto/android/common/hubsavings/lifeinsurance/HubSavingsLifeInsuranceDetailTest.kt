/*
 * Tests the life insurance detail screen by running the real header presenter, synthesis
 * interactor, presenter and both repositories against a fake view and fake data sources. Each test
 * sets the contract JSON, calls selectAccount, and checks the strings the view recorded. The
 * synthesis data source parses the contract field on every call, so a test can change what the
 * next selectAccount reads. The payments data source always fails, so the header is always built
 * with no regular payment.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.hubsavings.ColorGradientGenerator
import fr.lorveto.android.common.hubsavings.ResourceColorProvider
import fr.lorveto.android.common.lifeinsurance.specifications.LifeInsuranceSpecificationFormatter
import fr.lorveto.android.common.lifeinsurance.specifications.SynthesisLabels
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.RegularPaymentsResponse
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse
import fr.lorveto.bellaren.network.repository.bnp.CachedPaymentsRepository
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.hubsavings.lifeinsurance.LifeInsuranceSynthesisInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The savings hub's life insurance contract: its header, its supports (the four largest and the others) and their distribution. */
@RunWith(RobolectricTestRunner::class)
class HubSavingsLifeInsuranceDetailTest {

    /**
     * Robolectric application whose resources feed the label, formatter and colour helpers.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every view callback appends here in call order, so the assertions check both the content and
     * the sequence of display calls.
     */
    private val shown = mutableListOf<String>()
    /**
     * Served as the synthesis response body; while it is null the fake data source throws a
     * NetworkException instead of parsing.
     */
    private var contract: String? = null
    /**
     * Values of the donut slices from the last showDistribution call, kept so a test can check
     * shares without formatting.
     */
    private var slices = emptyList<Float>()

    /**
     * Dynamic proxy that answers only getProfile, with a fixed individual (PART) user; any other
     * session call throws UnsupportedOperationException, so the test fails if the screen needs
     * more from the session.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("0123456789", "M. Martin", null, ProfileType.PART) else throw UnsupportedOperationException(m.name)
    } as SessionStore

    /**
     * Reporter that discards all logs, so repository failures leave no trace besides the error
     * they raise.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * The header presenter drives the interactor, which reads the synthesis and payments
     * repositories and hands results to the LifeInsurancePresenter, which formats them into the
     * anonymous view below.
     */
    private val screen = LifeInsuranceHeaderPresenterImpl(
        LifeInsuranceSynthesisInteractor(
            LifeInsurancePresenter(
                object : LifeInsuranceView {
                    override fun showContractHeader(headerViewModel: HubSavingsLifeInsuranceHeaderViewModel) {
                        // Joins the header fields with " | "; a missing regular payment prints as
                        // "null", which the first test expects.
                        shown += headerViewModel.run { "$accountLabel | $amountValue | $owner | $contractDate | $regularPaymentViewModel" }
                    }
                    override fun showError(error: ErrorDisplayModel) { shown += error.message }
                    override fun showSupports(supports: List<HubSavingsLifeInsuranceSupportViewModel>) {
                        shown += supports.map { "${it.supportLabel} ${it.amountValue} ${it.distribution}" }
                    }
                    override fun showDistribution(label: String, items: List<CategoryDonut.Slice>) {
                        shown += "$label ${items.size} slices"
                        slices = items.map { it.value }
                    }
                },
                object : ErrorProvider by untouched(ErrorProvider::class.java) {
                    // Turns any failure into "error " plus its class simple name, so tests assert
                    // on the exception type that reaches the view; a null exception would throw
                    // here because of the !!.
                    override fun toError(exception: Throwable?) = ErrorDisplayModel("error ${exception!!.javaClass.simpleName}")
                },
                CurrencyFormatter(), DateFormatter(),
                LifeInsuranceSpecificationFormatter(SynthesisLabels(app.resources), CurrencyFormatter(), DateFormatter(), app.resources),
                PercentFormatter(), app.resources, ResourceColorProvider(app.resources, ColorGradientGenerator()), session
            ),
            LifeInsuranceSynthesisRepository(object : DataSource<String, LifeInsuranceContractResponse> {
                override fun validate(param: String) = Unit
                // Parses the current contract string with the shared network mapper, so malformed
                // or incomplete JSON fails at parse time rather than in the presenter.
                override fun execute(param: String): LifeInsuranceContractResponse = NetworkObjectMapper.mapper.readValue(
                    contract ?: throw DataSource.NetworkException("offline"), LifeInsuranceContractResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 60_000L), logger),
            CachedPaymentsRepository(object : DataSource<String, RegularPaymentsResponse> {
                override fun validate(param: String) = Unit
                // Regular payments are always unavailable here; the header still shows, with its
                // payment model null.
                override fun execute(param: String): RegularPaymentsResponse = throw DataSource.NetworkException("offline")
            }, CacheManager(SimpleArrayMap(), 60_000L), logger)
        ),
        DeviceInfoManager(app, GoogleApiAvailability.getInstance()),
        session
    )

    /**
     * Builds one support entry whose pourcentage is amount / 100.0, e.g. 4000 gives 40.0, which
     * matches the real share only when the contract totals 10000.
     */
    private fun support(label: String, amount: Int) = """{"libelle":"$label","montant":$amount,"pourcentage":${amount / 100.0}}"""

    /**
     * Six supports total 10000: sorted by amount, Actions Europe 4000, Obligations 2000, Actions
     * Monde 2000 and Fonds euros 1000 are listed, with the two equal amounts kept in input order;
     * Immobilier 600 and Monétaire 400 are summed into one 1000 "Autres supports" row, giving five
     * donut slices.
     */
    @Test
    fun `the contract shows its header, its four largest supports and the others summed`() {
        contract = """{"codeRetour":"0","message":"OK","data":{"infosContrat":{"isBPF":false,
            "cartouche":{"libelleContrat":"Avenir Vie","libelleTypeContrat":"Assurance vie","numContrat":"AV-1","titulaireContrat":"M. MARTIN",
                "dateValorisation":"01/12/2026","dateEffet":"15/03/2015","epargneConstituee":10000.0},
            "repartition":{"totalVerseDepuisOrigine":9000,"totalVerseNonRachete":9000,"totalVerseDepuisDebutAnnee":500,"totalRachete":0,
                "listeSupport":[${listOf(support("Fonds euros", 1000), support("Actions Europe", 4000), support("Immobilier", 600),
                    support("Obligations", 2000), support("Monétaire", 400), support("Actions Monde", 2000)).joinToString()}]},
            "caracteristiques":{"indicOpposition":false,"indicOppositionWeb":false}}}}"""

        // A single call produces all the view calls checked below, header first, then supports,
        // then the distribution.
        screen.selectAccount("AV-1")

        // French currency formatting can use no-break or narrow no-break spaces as separators, so
        // every whitespace kind is turned into a plain space before comparing.
        assertEquals(listOf(
            "Avenir Vie | 10 000,00 € | M. MARTIN | 15/03/2015 | null",
            "Actions Europe 4 000,00 € 40 % du contrat", "Obligations 2 000,00 € 20 % du contrat",
            "Actions Monde 2 000,00 € 20 % du contrat", "Fonds euros 1 000,00 € 10 % du contrat",
            "Autres supports 1 000,00 € 10 % du contrat",
            "10 000,00 € 5 slices",
        ), shown.map { it.replace(Regex("[\\s\\u00A0\\u202F]"), " ") })
    }

    /**
     * Here the helper writes pourcentage 30.0 and 10.0 while the amounts 3000 and 1000 over a 4000
     * total give 0.75 and 0.25, so the expected slices show the donut is built from amounts, not
     * from the pourcentage field.
     */
    @Test
    fun `whole-euro supports share the donut by their amounts`() {
        contract = """{"codeRetour":"0","message":"OK","data":{"infosContrat":{"isBPF":false,
            "cartouche":{"libelleContrat":"Avenir Vie","libelleTypeContrat":"Assurance vie","numContrat":"AV-1","titulaireContrat":"M. MARTIN",
                "dateValorisation":"01/12/2026","dateEffet":"15/03/2015","epargneConstituee":4000.0},
            "repartition":{"totalVerseDepuisOrigine":4000,"totalVerseNonRachete":4000,"totalVerseDepuisDebutAnnee":0,"totalRachete":0,
                "listeSupport":[${support("Actions Europe", 3000)},${support("Fonds euros", 1000)}]},
            "caracteristiques":{"indicOpposition":false,"indicOppositionWeb":false}}}}"""

        screen.selectAccount("AV-1")

        assertEquals(listOf(0.75f, 0.25f), slices)
    }

    @Test
    fun `a contract that cannot be read is an error`() {
        // The contract is still null, so the data source throws NetworkException, yet the view
        // receives SynthesisException, showing the failure is wrapped before it reaches the
        // presenter.
        screen.selectAccount("AV-1")
        // Valid JSON with no data part must also end as SynthesisException, not as a crash in
        // formatting.
        contract = """{"codeRetour":"0","message":"OK"}"""
        screen.selectAccount("AV-2")

        // A different account id is used so the second call does not reuse anything kept for AV-1.
        assertEquals(listOf("error SynthesisException", "error SynthesisException"), shown)
    }
}
