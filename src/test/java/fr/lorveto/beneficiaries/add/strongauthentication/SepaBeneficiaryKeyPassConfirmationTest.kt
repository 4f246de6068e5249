/*
 * Runs the SEPA key pass addition in two halves against in-memory fakes. submission sends the add
 * request, then routes to the approval or to a message depending on the key pass status. check
 * asks whether the approval came through, then confirms or closes. Both halves report through one
 * presenter, whose two views append labels to shown, and both use info: submission fills it with
 * the bank's beneficiary and transaction ids, and check sets them directly. status builds a
 * StatusChecker whose live inputs are the older KeyPassStatusChecker and a feature flipper that
 * answers false to every flag.
 */
package fr.lorveto.beneficiaries.add.strongauthentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationValidationView
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.DefaultStrongAuthenticationInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection
import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.beneficiaries.sepa.france.add.AuthenticationInteractorProvider
import fr.lorveto.beneficiaries.sepa.france.add.RepositoryProvider
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.status.KeyPassStatusResponse
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Confirming a new SEPA beneficiary by key pass: the bank is asked to add it for a key pass approval, then the approval
 * opens on this phone (or the user is told to use the other device, or to activate the key pass); once approved, the
 * confirmation tells whether the optional fields were left empty.
 */
@RunWith(RobolectricTestRunner::class)
class SepaBeneficiaryKeyPassConfirmationTest {

    /**
     * Labels from every view callback, in order; the multi-call tests expect exactly one label per
     * execute or checkValidation.
     */
    private val shown = mutableListOf<String>()
    /**
     * Each request the add data source receives, so the tests can read the label, type and
     * notification flag actually sent.
     */
    private val sent = mutableListOf<JsonAddSepaFranceBeneficiaryRequest>()
    /**
     * Shared by submission, which writes the ids from the bank's reply into it, and check, which
     * overwrites them with B4 and TX-9 before polling.
     */
    private val info = BeneficiaryValidationInfo()
    /**
     * Seeded under WS_INIT_VIREMENT and handed to both the add repository and
     * TransferInitRepository; an accepted addition must leave this key empty.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L).apply { put("WS_INIT_VIREMENT", "accounts before") }
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Go by the contact mapper, not by the field names here: the beneficiaryLabel sent comes out
     * equal to lastName.
     */
    private val contact = BeneficiaryContact().apply { lastName = "Marie Curie"; firstName = "FR7612345000019876543210987"; phoneNumber = "AGRIFRPP" }

    /**
     * One presenter serves both flows, so approval, refusal, error and confirmation labels all
     * land in the same list.
     */
    private val presenter = StrongAuthenticationPresenter(object : StrongAuthenticationValidationView {
        override fun showNotActivated() { shown += "activate the key pass" }
        override fun showActivateOnOtherDevice() { shown += "use the other device" }
        override fun showError(errorProvider: ErrorDisplayModel) { shown += "error ${errorProvider.message}" }
        override fun showOldNotActivated() { shown += "activate the old key pass" }
        override fun dismiss() { shown += "closed" }
        override fun showConfirmation(transactionId: String) { shown += "approval $transactionId" }
    }, object : StrongAuthenticationConfirmationView {
        override fun displayConfirmation(hasInformation: Boolean) { shown += "confirmed, options empty: $hasInformation" }
    }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // The message is only the exception's simple class name, so a ServiceException from the
        // data source shows as error ServiceException; a null exception fails on the !!.
        override fun toError(exception: Throwable?) = ErrorDisplayModel("E", "Erreur", exception!!.javaClass.simpleName, null)
    })

    /** The key pass status outside the 2022 key pass: [enrolled] at the bank, with the key pass of this phone [here] or not. */
    private fun status(enrolled: Boolean, here: Boolean): StatusChecker {
        val old = KeyPassStatusChecker(object : StatusRepository by untouched(StatusRepository::class.java) {
            // The response carries the enrolled flag; its id matches the userId that the
            // KeyPassApi below reports.
            override fun getStatus() = KeyPassStatusResponse(enrolled, "SEA-1")
        }, object : KeyPassApi by untouched(KeyPassApi::class.java) {
            // here decides whether the key pass counts as available on this device.
            override val isAvailable = here
            override val userId: String? = "SEA-1"
        })
        return StatusChecker(untouched(KeypassRewriteManager::class.java), untouched(KeyPassApi::class.java), untouched(StatusRepository::class.java),
            untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java),
            FeatureFlipper(object : FeatureFlagSource {
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                // Every boolean flag reads as off whatever its default, while integer flags keep
                // their defaults.
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART)), old)
    }

    /** The SEPA key pass submission as BeneficiaryDaggerComponent builds it, over the bank's [answer] (the data of gestionBeneficiaire). */
    private fun submission(status: StatusChecker, answer: String?) = DefaultStrongAuthenticationInteractor(
        RepositoryProvider().createRepository(object : DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse> {
            override fun execute(param: JsonAddSepaFranceBeneficiaryRequest): JsonAddBeneficiaryResponse {
                sent += param
                // A null answer throws ServiceException inside the string template, before any
                // parsing, and so models an unreachable bank; otherwise answer becomes the
                // gestionBeneficiaire object of a success reply.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"gestionBeneficiaire":${answer ?: throw ServiceException("down")}}}""",
                    JsonAddBeneficiaryResponse::class.java)
            }
            override fun validate(param: JsonAddSepaFranceBeneficiaryRequest) = Unit
        }, cache, reporter, ContactMapper(), AddResponseTransformer()),
        untouched(StrongAuthenticationValidationRepository::class.java), presenter,
        AuthenticationInteractorProvider().createInteractor(AuthenticationMeansCheckRepository(untouched(DeviceInfoManager::class.java),
            untouched(KeyPassStatusChecker::class.java), status), contact),
        TransferInitRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonTransferInitResponse>, cache, reporter,
            untouched(FeatureFlipper::class.java), untouched(LocalDateConverter::class.java)),
        status, info)

    /**
     * A reply with both a beneficiary id and a transaction id; without idTransactionAF the flow
     * closes instead of opening the approval.
     */
    private val accepted = """{"identifiantBeneficiaire":"B4","idTransactionAF":"TX-9"}"""

    @Test
    fun `with the key pass on this phone the bank's approval opens here, and the transfer accounts are read again`() {
        // Enrolled and available here, so the approval opens on this device for TX-9, taken from
        // the reply.
        submission(status(enrolled = true, here = true), accepted).execute()
        assertEquals(listOf("approval TX-9"), shown)
        // The request carries the contact's lastName as label and type AF, and turns off the
        // notification when the approval happens on this phone.
        assertEquals(listOf("Marie Curie", "AF", "false"), sent.single().let { listOf(it.beneficiaryLabel, it.sentType, "${it.sendNotification}") })
        // The ids from the reply are kept in info for the later check.
        assertEquals("B4" to "TX-9", info.beneficiaryId to info.transactionId)
        // The transfer-init entry is gone once the addition is accepted.
        assertEquals(false, cache.hasValue("WS_INIT_VIREMENT"))
    }

    @Test
    fun `the key pass elsewhere, no key pass, no transaction, or no bank`() {
        // Traced in order: enrolled but not here shows use the other device, and not enrolled
        // shows activate the old key pass.
        submission(status(enrolled = true, here = false), accepted).execute()
        submission(status(enrolled = false, here = true), accepted).execute()
        // A reply without idTransactionAF closes the flow.
        submission(status(enrolled = true, here = true), """{"identifiantBeneficiaire":"B4"}""").execute()
        // A null reply throws ServiceException, which toError turns into error ServiceException.
        submission(status(enrolled = true, here = true), null).execute()
        assertEquals(listOf("use the other device", "activate the old key pass", "closed", "error ServiceException"), shown)
        // Both cases where the approval cannot open on this phone send the request with the
        // notification flag set, unlike the first test.
        assertEquals(listOf(true, true), sent.take(2).map { it.sendNotification })
    }

    /** The check after the approval, the bank answering [done] (1: approved, 0: still waiting). */
    private fun check(done: Int, options: List<String>, filled: Map<String, String>) = StrongAuthenticationCheckInteractor(
        StrongAuthenticationValidationRepository(object : DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> {
            override fun execute(param: BeneficiaryActivation) = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"verifAuthentForte":{"authentForteDone":$done,"tempo":0}}}""",
                JsonBeneficiaryStrongAuthenticationValidationResponse::class.java)
            override fun validate(param: BeneficiaryActivation) = Unit
        }, cache, reporter), presenter, info.apply { beneficiaryId = "B4"; transactionId = "TX-9" },
        FormState().apply { fieldValues.putAll(filled) }, OptionSelection().apply { availableOptions.addAll(options) })

    @Test
    fun `the approved addition is confirmed, telling whether the optional fields were left empty, and a pending one closes`() {
        // routing holds only a space, which still counts as empty, so the confirmation reports
        // true.
        check(1, listOf("routing", "ref"), mapOf("routing" to " ")).checkValidation()
        // ref holds R1, so one offered option is filled and the confirmation reports false.
        check(1, listOf("routing", "ref"), mapOf("ref" to "R1")).checkValidation()
        // done = 0 means still waiting; the check closes instead of confirming.
        check(0, emptyList(), emptyMap()).checkValidation()
        assertEquals(listOf("confirmed, options empty: true", "confirmed, options empty: false", "closed"), shown)
    }
}
