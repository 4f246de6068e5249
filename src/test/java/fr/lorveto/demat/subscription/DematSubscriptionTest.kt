/*
 * Every test here shares one GeneralUsageConditionsRepository, one cache and one
 * InMemorySessionStore. The repository's fake source builds its JSON from the mutable `persons`
 * and `modification` fields at each fetch and counts the fetches in `calls`. The routing, account
 * loading, session validation and confirmation interactors are all wired over these same objects,
 * so changing a field between calls changes what the next fetch returns. In the second test the
 * accounts must be loaded before validation, because the selection sent for validation is read
 * from the session filled by that load.
 */
package fr.lorveto.demat.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.routing.interactor.RoutingInteractor
import fr.lorveto.demat.routing.interactor.RoutingResponse
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor
import fr.lorveto.demat.shared.interactor.UserAccountsSessionSaver
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationView
import fr.lorveto.demat.subscription.confirmation.interactor.ConfirmationInteractor
import fr.lorveto.demat.subscription.generalusageconditions.GeneralUsageConditionsRepository
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyInteractor
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyPresenter
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyResult
import fr.lorveto.demat.subscription.session.infrastructure.FamilySelection
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore
import fr.lorveto.demat.subscription.session.infrastructure.Person
import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationRepository
import fr.lorveto.demat.subscription.validation.interactor.ValidationViewState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Subscribing to paperless statements: routing, the accounts offered, the selection sent for validation, the confirmation. */
class DematSubscriptionTest {

    /**
     * One holder with two families; the second, "Vie", holds no accounts. The string is read again
     * at every fetch, so reassigning it, as the last test does, changes the next answer.
     */
    private var persons = """[{"idPersonne":"P1","nom":"Jean","familles":[
        {"codeFamille":"10000000000000001","nomFamille":"Banque","indicSelection":true,"comptes":[{"libelle":"CCHQ","numeroAnonymise":"**12"}]},
        {"codeFamille":"10000000000000004","nomFamille":"Vie","indicSelection":false,"comptes":[]}]}]"""
    private var modification = false
    /**
     * Incremented by each fetch through the fake source. The confirmation test compares it before
     * and after to prove that confirming triggers exactly one new fetch.
     */
    private var calls = 0
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * This one cache is shared by the conditions repository and the session validation repository,
     * and it is also handed to ConfirmationInteractor.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    private val repository = GeneralUsageConditionsRepository(object : DataSource<Unit, JsonDematInitializationResponse> {
        override fun validate(param: Unit) {}
        override fun execute(param: Unit): JsonDematInitializationResponse { calls++; return NetworkObjectMapper.mapper.readValue(
            """{"codeRetour":"0","data":{"initialisationSouscriptionDemat":{"indicModification":$modification,"urlPdf":"/cgu.pdf","personnes":$persons}}}""",
            JsonDematInitializationResponse::class.java) }
    }, cache, reporter, "https://bank")
    private val sessionStore = InMemorySessionStore()
    private val validated = mutableListOf<Session>()
    private var validationFails = false
    private val shown = mutableListOf<Any>()
    /**
     * The flag source returns only defaults, so DEMAT_ORL starts in its default state. The first
     * routing call reports that state as FeatureDisabled.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    @Test
    fun `routing follows the feature flag and the bank's modification indicator`() {
        // The anonymous presenter records each raw RoutingResponse, so the test sees the
        // interactor's decision before any view mapping.
        val routing = RoutingInteractor(repository, object : fr.lorveto.demat.routing.interactor.RoutingPresenter { override fun presentResult(response: RoutingResponse) { shown += response } }, flipper)
        routing.execute()
        // Trace: with the default flag the result is FeatureDisabled. With the flag at 1 and
        // modification false it is NotSubscribed. With modification then set to true it is
        // Subscribed, so the third run did not reuse the second run's answer.
        flipper.setFeatureState(FeatureFlag.DEMAT_ORL, 1)
        routing.execute()
        modification = true
        routing.execute()

        assertEquals(listOf(RoutingResponse.FeatureDisabled, RoutingResponse.NotSubscribed, RoutingResponse.Subscribed), shown)
        assertEquals("https://bank/cgu.pdf", repository.getPdfUrl())
    }

    @Test
    fun `the accounts are loaded into the session, sent for validation, and reloaded after confirmation`() {
        val interactor = ModifyFamilyInteractor(object : ModifyFamilyPresenter {
            override fun showUserAccounts(result: ModifyFamilyResult) { shown += result }
            override fun showValidationResult(validationViewState: ValidationViewState) { shown += validationViewState }
        }, LoaderUserAccountsInteractor(repository, sessionStore), UserAccountsSessionSaver(sessionStore),
            SubscriptionValidationInteractor(sessionStore, SessionValidationRepository(object : DataSource<Session, DummyResponse> {
                override fun validate(param: Session) {}
                // Records a copy with its own personnes list, so later changes to the session's
                // list cannot alter what was recorded. It throws after recording whenever
                // validationFails is set, so the failing attempt is captured as well.
                override fun execute(param: Session): DummyResponse { validated += param.copy(personnes = param.personnes.toMutableList()); if (validationFails) throw DataSource.NetworkException("down"); return DummyResponse() }
            }, cache, reporter)))

        // Order matters: the load fills the session, the first validation succeeds, and the second
        // fails because validationFails was switched on in between.
        interactor.presentLoadedUserAccounts()
        interactor.presentValidationResult()
        validationFails = true
        interactor.presentValidationResult()

        // shown[0] is the load's Success. The path leads to the only holder, its first family
        // "Banque", and that family's only account.
        assertEquals("**12", (shown[0] as ModifyFamilyResult.Success).userAccounts.single().familyAccounts[0].accounts.single().accountNumber)
        assertEquals(ValidationViewState.StateCompleted, shown[1])
        assertTrue(shown[2] is ValidationViewState.Failure)
        // The selection sent carries both family codes with the indicSelection values from the
        // answer, including the empty "Vie" family, which is sent as false.
        assertEquals(listOf(Person("P1", listOf(FamilySelection("10000000000000001", true), FamilySelection("10000000000000004", false)))), validated[0].personnes)

        // The ErrorPresenter returns a blank display model, since only success is checked here.
        val confirmation = ConfirmationInteractor(cache, repository, ConfirmationPresenter(object : ConfirmationView {
            override fun showSuccess() { shown += "confirmed" }
            override fun showError(error: ErrorDisplayModel) { shown += error }
        }, object : ErrorPresenter { override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("", "", "", null) }))
        // The confirmation must fetch the conditions exactly once more, so the count goes from
        // before to before + 1.
        val before = calls
        confirmation.execute()
        assertEquals("confirmed", shown.last())
        assertEquals(before + 1, calls)
    }

    @Test
    fun `persons holding no account at all are refused and leave the session as it was`() {
        // A holder whose only family has an empty account list.
        persons = """[{"idPersonne":"P1","nom":"Jean","familles":[{"codeFamille":"1","nomFamille":"B","indicSelection":true,"comptes":[]}]}]"""

        // Loading fails for this holder, and the session keeps its empty personnes list instead of
        // storing the holder.
        assertTrue(LoaderUserAccountsInteractor(repository, sessionStore).loadUserAccounts() is fr.lorveto.demat.shared.interactor.LoadUserAccountsResult.Failure)
        assertEquals(emptyList<Person>(), sessionStore.getSession().personnes)
    }
}
