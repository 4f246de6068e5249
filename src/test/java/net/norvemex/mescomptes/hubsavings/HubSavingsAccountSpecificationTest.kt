/*
 * Builds the savings hub's account specification presenter by hand and checks the rows and header
 * it sends to a recording view when an account is selected. Accounts come from AccountsInteractor2
 * over a fixed listing holding one Livret A, key E-0002, with 11475.00 available. The
 * characteristics come from a data source that parses the mutable specification text, and setting
 * that text to null makes the read throw. Instant position reads always throw. Texts reach the
 * view with non-breaking spaces made plain, so the expected strings use ordinary spaces.
 */
package net.norvemex.mescomptes.hubsavings

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.hubsavings.HubSavingsView
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationPresenter
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenterImpl
import fr.lorveto.android.common.specification.AccountDisplayMapper
import fr.lorveto.android.common.specification.SpecificationValueFormatter
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.repository.IbanMapper
import fr.lorveto.comptes.specification.repository.SpecificationRepository
import fr.lorveto.comptes.specification.repository.SpecificationRepositoryImpl
import fr.lorveto.comptes.specification.repository.response.CaracteristiqueCommonResponse
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.interactors.RopInteractorException
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The savings hub's account specification: a savings account's characteristics from the bank, and how full it is against its ceiling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class HubSavingsAccountSpecificationTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Everything the view receives, in call order: each specification row as label: value, the
     * header line, or error.
     */
    private val shown = mutableListOf<String>()
    /**
     * The characteristics answer, parsed again on each selection. soldeMax 22950 is the ceiling
     * expected in the header, and setting this to null makes the next read throw
     * RopInteractorException.
     */
    private var specification: String? = """{"codeRetour":"0","data":{"titulaire":{"nom":"MARTIN","prenom":"CAMILLE"},
        "soldeMax":22950,"tauxInterets":3.0,"statutFiscal":"Exonéré"}}"""
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Int flags keep their defaults and booleans are false. The same flipper feeds the quick
     * actions config and the specification interactor.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // One savings family holding only E-0002, so selecting any other key finds no account
            // in this listing.
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0",
                "data":{"infoUdc":{"familleCompte":[{"idFamilleCompte":2,"libelleFamilleCompte":"Épargne","compte":[{"key":"E-0002",
                "value":"00098765432","libelleProduit":"Livret A","libellePersoProduit":"Livret A","libelleCourtProduit":"LIVA",
                "soldeDispo":11475.00,"soldeAVenir":0,"dateSoldeDispo":"14/12/26","actif":true,"eligibleSolde":true,
                "typeCompte":{"code":174},"typeIdentifiantProduit":1,"titulaire":{"ikpi":"IKPI-0001","civilite":"Mme","nom":"MARTIN",
                "prenom":"CAMILLE","indicMineur":"false","indicTitulaireCollectif":"false"},"services":[]}]}]}}}""", ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
        QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), sessionOf(ProfileType.PART))

    private val view = object : HubSavingsView {
        override fun showError(error: ErrorDisplayModel) { shown += "error" }
        override fun showSavingsHeader(savingsSynthesis: String, globalPerformanceSynthesis: String, totalOutstanding: String) {
            // Both no-break space characters become plain spaces, so a formatted amount compares
            // as 11 475,00 €.
            shown += "header $savingsSynthesis | $globalPerformanceSynthesis | $totalOutstanding".replace(Regex("[\\u00A0\\u202F]"), " ")
        }
        override fun showHubSavings(accountInfo: AccountInfoDisplayModel, specifications: List<AccountSpecificationDisplayModel>,
                                    specificationsGroups: List<AccountSpecificationGroupDisplayModel>) {
            shown += specifications.map { "${it.label}: ${it.value}".replace(Regex("[\\u00A0\\u202F]"), " ") }
        }
    }

    /**
     * Built in start, after the application is started, because it takes the error provider,
     * masked number formatter and label provider from AppComponentHolder.component.
     */
    private lateinit var hub: AccountSpecificationsPresenterImpl

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        val values = SpecificationValueFormatter(CurrencyFormatter(), DateFormatter(), PercentFormatter(), app.resources)
        val bankSpecifications = SpecificationRepositoryImpl(object : DataSource<String, CaracteristiqueCommonResponse> {
            override fun validate(param: String) = Unit
            // Ignores the key parameter and parses the current specification text on every call. A
            // null text throws before any parsing.
            override fun execute(param: String): CaracteristiqueCommonResponse =
                NetworkObjectMapper.mapper.readValue(specification ?: throw RopInteractorException(), CaracteristiqueCommonResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), IbanMapper { it }, reporter)
        hub = AccountSpecificationsPresenterImpl(HubSavingsSpecificationInteractor(
            AccountSpecificationPresenter(view, PercentFormatter(), CurrencyFormatter(), main.getErrorProvider(),
                AccountDisplayMapper(values, fr.lorveto.android.common.specification.AccountSpecification.SpecificationFactory(app.resources,
                    CurrencyFormatter(), DateFormatter()), main.getMaskedNumberFormatter(), CurrencyFormatter()),
                values, main.getSpecificationLabelProvider(), app.resources),
            untouched(SpecificationRepository::class.java),
            RopInteractor(object : InstantPositionRepository {
                // Every instant position fetch throws RopInteractorException.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) = throw RopInteractorException()
            }, accounts, untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
                untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
                untouched(ConsentRepository::class.java), untouched(SessionStore::class.java)),
            accounts,
            object : SpecificationRepository.RepositoryProvider by untouched(SpecificationRepository.RepositoryProvider::class.java) {
                // Only pageRepository is overridden, returning the repository backed by the
                // specification text above; every other member is delegated.
                override fun pageRepository() = bankSpecifications
            },
            untouched(AccountSpecificationSource::class.java), AccountEligibility(), flipper))
    }

    @Test
    fun `a savings account shows its characteristics, available today, and its balance against its ceiling`() {
        // Rows come first, then the header. The header shows 11 475,00 € against a 22 950,00 €
        // ceiling as 50 %, since 11475 / 22950 = 0.5.
        hub.selectAccount("E-0002")

        // The holder's row, then the bank's owner row under the same label (the presenter adds the first, the keys keep the second).
        assertEquals(listOf("Titulaire: CAMILLE MARTIN", "Titulaire: MARTIN", "Taux d'intérêt: 3 %", "Statut fiscal: Exonéré",
            "Échéance: Aujourd'hui", "header 11 475,00 € | 50 % | 22 950,00 €"), shown)
    }

    @Test
    fun `an account the bank does not list, or characteristics it does not give, show an error`() {
        // E-0009 is not in the listing, and the view must get only error, with no rows or header.
        hub.selectAccount("E-0009")
        // Clearing the text between selections makes the characteristics read for E-0002 throw,
        // which also ends in a single error call.
        specification = null
        hub.selectAccount("E-0002")

        assertEquals(listOf("error", "error"), shown)
    }
}
