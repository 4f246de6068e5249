/*
 * Builds the beneficiary detail presenter through BeneficiaryDetailModule's own provide methods,
 * feeding it a canned JSON list, a recording delete data source, a proxy session and a recording
 * view, then checks what the view received. The executor runs each task inline, so every presenter
 * call has finished and its callbacks are recorded before the next line runs. The recorders are
 * the only points of observation: shown holds one label per view callback in call order, deleted
 * holds the ids sent to the delete data source, and detail keeps the last view model displayed.
 * JUnit creates a new instance for each test, so they start empty every time.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailViewModel
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryNetworkRepository
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryResponse
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse
import fr.lorveto.transfer.shared.common.BeneficiaryMapper
import fr.lorveto.transfer.shared.common.FlagChecker
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A beneficiary's detail screen as its module builds the presenter: the detail shown, the update and delete offered, the deletion sent. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryDetailTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val deleted = mutableListOf<String>()
    private var detail: BeneficiaryDetailViewModel? = null
    /**
     * One cache per test instance, handed to both repositories and to the presenter, so every
     * presenter built within a test shares it.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    /**
     * Discards every log call, so reporting has no effect on what the tests observe.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Builds one beneficiary object of the list response; only the id, name, IBAN, status and
     * activation channel differ between rows.
     */
    private fun row(id: String, name: String, iban: String, status: String, channel: String) =
        """{"idBeneficiaire":"$id","nomBeneficiaire":"$name","ibanNumCompte":"$iban","statut":"$status","typeBeneficiaire":"SEPA",
            "canalActivation":"$channel","bic":"BNPAFRPPXXX","nomBanque":"Banque Exemple","adresseBanque":"1 rue de la Banque","flagBenef":"1"}"""

    /**
     * The list response every presenter reads. It holds exactly B1 and B2, so looking up B9 finds
     * nothing.
     */
    private val list = """{"codeRetour":"0","data":{"infoBeneficiaire":{"prenom":"Jeanne","authentForte":false,"adresseComplete":"1 rue X","codePostal":"75001","nomCommune":"Paris","listeBeneficiaire":[
        ${row("B1", "jean Dupont", "FR7630004000031234567890143", "2", "0")},
        ${row("B2", "Anna Schmidt", "DE89370400440532013000", "1", "2")}]}}}"""

    /**
     * The defaults give the update flag on, a delete answer the deletion test treats as success,
     * and the international option off; each test overrides only what it varies.
     */
    private fun presenter(updateFlag: Int = 1, deleteAnswer: String = """{"codeRetour":"0"}""", international: Boolean = false) =
        BeneficiaryDetailModule().run {
            // Only getProfile is answered, with the international option carried in the user's
            // map. getAccount throws SessionException, and any other call throws
            // UnsupportedOperationException, so unexpected session use fails the test.
            val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
                when (m.name) {
                    "getProfile" -> User("123", "Jeanne", null, ProfileType.PART, mapOf("isVirementInternationalActivated" to international))
                    "getAccount" -> throw SessionStore.SessionException()
                    else -> throw UnsupportedOperationException(m.name)
                }
            } as SessionStore
            val flags = FeatureFlipper(object : FeatureFlagSource {
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.UPDATE_BENEFICIARY, updateFlag) }
            val beneficiaries = BeneficiaryListRepository(object : DataSource<Unit, BeneficiaryListResponse> {
                // The canned JSON is parsed again on every call with the same shared mapper that
                // reads network responses.
                override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue(list, BeneficiaryListResponse::class.java)
                override fun validate(param: Unit) = Unit
            }, cache, FlagChecker(), BeneficiaryMapper(flags), reporter)
            val delete = DeleteBeneficiaryNetworkRepository(object : DataSource<String, DeleteBeneficiaryResponse> {
                override fun execute(param: String): DeleteBeneficiaryResponse {
                    // The id is recorded before the answer is parsed, so a refused deletion still
                    // counts as sent.
                    deleted += param
                    return NetworkObjectMapper.mapper.readValue(deleteAnswer, DeleteBeneficiaryResponse::class.java)
                }
                override fun validate(param: String) = Unit
            }, cache, reporter)
            // Executor { it.run() } runs each task on the calling thread, which keeps every call
            // synchronous.
            provideBeneficiaryDetailPresenter(Executor { it.run() }, view, BeneficiaryListInteractor(beneficiaries, session, delete),
                object : ErrorProvider by untouched(ErrorProvider::class.java) {
                    // The displayed message is the exception's simple class name, so assertions
                    // can name the exception type, as in "error BusinessRuleException". The !!
                    // assumes the presenter always passes a non-null exception.
                    override fun toError(exception: Throwable?) = ErrorDisplayModel("E", "Erreur", exception!!.javaClass.simpleName, null)
                },
                provideBeneficiaryDetailFormatter(IbanFormatter(session, app.resources), app.resources, provideInitialsExtracterPresenter()),
                DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)), untouched(BeneficiaryAddInteractor::class.java), flags, cache)
        }

    /**
     * Declared after presenter(), but presenter() only runs from test methods, after construction,
     * so view is already initialized when it is passed in.
     */
    private val view = object : BeneficiaryDetailView {
        override fun showDeleteOption(visible: Boolean) { shown += "delete offered: $visible" }
        override fun showBeneficiaryDetail(view: BeneficiaryDetailViewModel) { detail = view; shown += "detail ${view.name}" }
        override fun showUpdateForm() { shown += "update" }
        override fun showUpdateDisabled() { shown += "update disabled" }
        override fun showDeleteSuccess() { shown += "deleted" }
        override fun hideUpdateButton() { shown += "no update" }
        override fun showActivationUnavailable() { shown += "modification" }
        override fun showActivationForm(phoneLayout: Boolean) { shown += "activation form" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "loaded" }
        override fun showMessage(messageId: Int) { shown += "message $messageId" }
    }

    @Test
    fun `a pending French beneficiary shows its masked account, bank, status banner and activation by the mail code`() {
        presenter().apply { loadDetail("B1"); checkDeletable("B1") }

        // For B1 the expected order is the detail first, then the update button hidden, then the
        // delete option refused.
        assertEquals(listOf("detail jean Dupont", "no update", "delete offered: false"), shown)
        val d = detail!!
        // "jean Dupont" has two words, yet a single uppercase "J" is expected.
        assertEquals("J", d.initials)
        // The IBAN FR7630004000031234567890143 keeps only its last four characters, giving "****
        // 0143".
        assertEquals(listOf("**** 0143", "N° de compte", "BNPAFRPPXXX", "Banque Exemple 1 rue de la Banque"),
            listOf(d.number, d.accountNumberTitle, d.bic, d.bankInfo))
        assertEquals(listOf("En attente d'activation", "Activez ce bénéficiaire avec le code reçu pour lui faire des virements."),
            listOf(d.statusLabel, d.statusDescription))
        // In order: status shown, activation possible, code request shown, update refused, cancel
        // allowed.
        assertEquals(listOf(true, true, true, false, true), listOf(d.shouldShowStatus, d.canActivate, d.shouldDisplayCodeDemand, d.canUpdate, d.canCancel))
    }

    @Test
    fun `an activated foreign beneficiary can be updated per the flag, deleted, and sent to the activation form without the international option`() {
        // With the update flag on, B2 is expected to give "update" and "delete offered: true".
        // Activating B2 opens the activation form, while activating B1 is recorded as
        // "modification".
        presenter().apply { loadDetail("B2"); checkDeletable("B2"); checkActivation("B2"); checkActivation("B1") }
        // A second presenter with the flag off and the international option on: B2 now gives
        // "update disabled", and its activation is recorded as "modification" instead of opening
        // the form.
        presenter(updateFlag = 0, international = true).apply { loadDetail("B2"); checkActivation("B2") }

        assertEquals(listOf("detail Anna Schmidt", "update", "delete offered: true", "activation form", "modification",
            "detail Anna Schmidt", "update disabled", "modification"), shown)
        // detail is the view model last shown, which is B2's from the second presenter.
        assertEquals(false, detail!!.shouldShowStatus)
    }

    @Test
    fun `the deletion sends the beneficiary's id and closes the detail, and the bank's refusal or an unknown id is an error`() {
        presenter().deleteBeneficiary("B2")
        // This answer carries its own code and message, and the test expects it to surface as
        // BusinessRuleException.
        presenter(deleteAnswer = """{"codeRetour":"12","message":"Suppression impossible"}""").deleteBeneficiary("B2")
        // B9 is not in the list, which is expected to give a MessageException and no call to the
        // delete data source.
        presenter().loadDetail("B9")

        assertEquals(listOf("B2", "B2"), deleted)
        assertEquals(listOf("deleted", "error BusinessRuleException", "error MessageException"), shown)
    }
}
