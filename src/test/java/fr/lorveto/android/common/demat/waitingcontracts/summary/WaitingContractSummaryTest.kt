/*
 * Runs the summary actions on the real document interactor and presenter. The contract list and
 * the consultation are answered from JSON built at each call, and a dynamic proxy records every
 * view call. openContract uses the list and the consultation for the id and makes the presenter
 * call the view in order, and the tests compare that order as one list of strings. signed and mode
 * are spliced into the consultation at each call, and the second test removes the cached
 * consultation before a changed answer is read.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.WaitingContractsListResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractDocumentInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A waiting contract's summary screen: its date, signature state and the way offered to sign it, from the bank's list and consultation. */
@RunWith(RobolectricTestRunner::class)
class WaitingContractSummaryTest {

    /**
     * One entry per view call, in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Spliced into the consultation as the value of "signe".
     */
    private var signed = false
    /**
     * Spliced into the consultation as "modeSelectionne".
     */
    private var mode = "e-sign"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Shared by both repositories, and the second test removes one key from it between openings.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * The json lambda runs at every execute, so each answer follows the current values of signed
     * and mode.
     */
    private fun <P, R> answer(type: Class<R>, json: () -> String) = object : DataSource<P, R> {
        override fun validate(param: P) {}
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }
    /**
     * Each call is recorded as its method name, then a space and its arguments separated by ", ".
     * An ErrorDisplayModel is written as its message and any other argument by toString, so
     * hideLoader() gives "hideLoader" and setSignatureRequired(true) gives "setSignatureRequired
     * true". The handler returns null, which suits methods that return nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WaitingContractSummaryView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") { (it as? ErrorDisplayModel)?.message ?: "$it" } ?: ""); null
    } as WaitingContractSummaryView

    /**
     * The list answer holds only K-7, valid until 30/04/2021, and that date goes into the title.
     * Any other id is absent from the list.
     */
    private val actions = ContractSummaryActionsImpl(WaitingContractDocumentInteractor(
        WaitingContractsRepository(answer(WaitingContractsListResponse::class.java) {
            """{"data":{"contracts":[{"identifiant":"K-7","type":"Esprit Libre","dateValidite":"30/04/2021"}]}}"""
        }, cache, reporter),
        WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
            """{"data":{"afficheCosign":true,"afficheSynth":true,"possSignManuscrite":true,"signe":$signed,"eligible":true,"modeSelectionne":"$mode","selfCare":true,
            "statut":"En Signature","sousStatut":"attente","cosignataire":[],
            "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}"""
        }, cache, reporter, LocalDateConverter()),
        WaitingContractSummaryPresenter(untouched(ErrorProvider::class.java), view, DateFormatter(), RuntimeEnvironment.getApplication().resources,
            FeatureFlipper(object : FeatureFlagSource {
                // Ints keep their default and booleans read false, and ECONSENTEMENT_V2 is then
                // set to state 0 on the presenter's flipper.
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.ECONSENTEMENT_V2, 0) }),
        untouched(SynthesisRepository::class.java), untouched(SignedContractRepository::class.java)
    ), untouched(FeatureFlipper::class.java))

    @Test
    fun `an unsigned contract tells its deadline, its cosignatures and paper option, then offers signing`() {
        actions.openContract("K-7")

        // For an unsigned contract in mode e-sign, the title gives dateValidite as a deadline, and
        // the calls end with showDefaultScreen and then hideLoader.
        assertEquals(listOf("showDateTitle À signer avant le 30/04/2021", "setSignatureRequired true", "setSignatureVisible true",
            "showExpirationWarning", "showDefaultScreen", "hideLoader"), shown)
    }

    @Test
    fun `a signed contract shows its state, one chosen on paper the alert, one not listed that it is unavailable`() {
        signed = true
        actions.openContract("K-7")
        // Removing the cached consultation of K-7 lets the next opening read the new mode.
        cache.remove("consultContract : K-7")
        mode = "pap-sign"
        // In pap-sign mode the content is cleared and a not-yet-available error is shown, with no
        // date title.
        actions.openContract("K-7")
        // K-8 is not in the list, so only the "Contrat indisponible" error is shown, with no
        // hideLoader after it.
        actions.openContract("K-8")

        // The first opening, signed, gives six calls ending in showSignedStatus and hideLoader.
        // The paper opening gives three calls and the unlisted id gives one.
        assertEquals(listOf("showDateTitle Signé le 30/04/2021", "setSignatureRequired true", "setSignatureVisible true", "showExpirationWarning",
            "showSignedStatus", "hideLoader",
            "clearContent", "showError Cette fonctionnalité n'est pas encore disponible.", "hideLoader",
            "showError Contrat indisponible"), shown)
    }
}
