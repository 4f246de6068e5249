/*
 * Checks how an international addition handles the bank's answer without any server. bank() wraps
 * a given JSON answer in the response envelope and records each request in sent. fieldErrors()
 * maps error codes to messages from a given JSON, or fails when given null. The SMS path goes
 * through SmsErrorInteractor and the mail path through MailErrorInteractor, both over the same add
 * repository, field errors part and TransferInitRepository. The shown lines record the beneficiary
 * opened, general errors, and one "field: message" line per refused field, in order.
 */
package fr.lorveto.beneficiaries.add.sms

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationView
import fr.lorveto.beneficiaries.add.mail.interactor.MailErrorInteractor
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView
import fr.lorveto.beneficiaries.add.sms.interactor.SmsErrorInteractor
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.errors.infrastructure.BeneficiaryFieldInputErrorDisplayModel
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsPresenter
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsView
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesMapper
import fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepository
import fr.lorveto.beneficiaries.errors.repository.JsonBeneficiaryFieldsErrorTypesResponse
import fr.lorveto.beneficiaries.international.add.InternationalAddInteractorModule
import fr.lorveto.beneficiaries.international.add.InternationalAddSummaryModule
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddCache
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddRepository
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Adding an international beneficiary confirmed by SMS or mail: the bank's refusal of some fields marks those fields
 * on the form (with the bank's message for each error code, or the generic one), and an accepted one opens.
 */
@RunWith(RobolectricTestRunner::class)
class InternationalBeneficiaryFieldErrorsTest {

    private val shown = mutableListOf<String>()
    /**
     * Holds each request sent to the bank, so tests can read the fields the repository built from
     * the contact and the form.
     */
    private val sent = mutableListOf<JsonAddInternationalBeneficiaryRequest>()
    /**
     * Seeded when the test instance is made, so every test starts with the transfer accounts
     * cached and can check whether they were removed.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L).apply { put("WS_INIT_VIREMENT", "accounts before") }
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * These values are given in lowercase, and the accepted SMS test expects IBAN, BIC and account
     * number uppercased in the request. The account number is taken from address, so "ac12" is
     * sent as accountNumber "AC12".
     */
    private val contact = BeneficiaryContact().apply { lastName = "John Smith"; firstName = "gb29nwbk60161331926819"; phoneNumber = "nwbkgb2l"; address = "ac12" }
    /**
     * A single extra field of the form, expected in the request as one achData entry: routing with
     * the value 026009593.
     */
    private val form = FormState().apply { fieldValues["routing"] = "026009593" }
    private val errorProvider = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // Makes the simple class name the error message, so a failure shows as "error " followed
        // by the exception type.
        override fun toError(exception: Throwable?) = ErrorDisplayModel("E", "Erreur", exception!!.javaClass.simpleName, null)
    }
    private val transferInit = TransferInitRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonTransferInitResponse>, cache, reporter,
        untouched(FeatureFlipper::class.java), untouched(LocalDateConverter::class.java))

    /** The international add repository over the bank's [answer] (the data of gestionBeneficiaire). */
    private fun bank(answer: String) = InternationalAddRepository(object : DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> {
        override fun execute(param: JsonAddInternationalBeneficiaryRequest): JsonAddBeneficiaryResponse {
            sent += param
            // The answer is placed under data.gestionBeneficiaire with codeRetour "0", so the same
            // envelope carries either a refusal (listError) or an accepted addition.
            return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"gestionBeneficiaire":$answer}}""", JsonAddBeneficiaryResponse::class.java)
        }
        // Validation accepts every request, so each request reaches execute and is recorded.
        override fun validate(param: JsonAddInternationalBeneficiaryRequest) = Unit
    }, cache, reporter, ContactMapper(), InternationalAddCache())

    /** The field errors part as BeneficiaryDaggerComponent builds it, the messages of the error codes from [types] (null: unavailable). */
    private fun fieldErrors(types: String?) = ErrorsInteractor(ErrorsPresenter(object : ErrorsView {
        // Writes one line per field error, in the order of the list, as "fieldName: errorMessage".
        override fun showFieldInputErrors(errors: List<BeneficiaryFieldInputErrorDisplayModel>) { errors.forEach { shown += "${it.fieldName}: ${it.errorMessage}" } }
    }, RuntimeEnvironment.getApplication().resources), ErrorTypesRepository(cache, reporter, object : DataSource<Unit, JsonBeneficiaryFieldsErrorTypesResponse> {
        // A null types stands for messages that cannot be fetched: the data source throws
        // SimpleNetworkException instead of parsing.
        override fun execute(param: Unit): JsonBeneficiaryFieldsErrorTypesResponse =
            NetworkObjectMapper.mapper.readValue(types ?: throw SimpleNetworkException("down"), JsonBeneficiaryFieldsErrorTypesResponse::class.java)
        override fun validate(param: Unit) = Unit
    }, ErrorTypesMapper()))

    /**
     * Wires the SMS path over a bank that gives answer and error messages taken from types. The
     * summary interactor is built from the shared contact and form.
     */
    private fun sms(answer: String, types: String?) = SmsErrorInteractor(SmsPresenter(object : SmsView {
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        override fun showBeneficiary(beneficiaryId: String) { shown += "beneficiary $beneficiaryId" }
        override fun dismiss() { shown += "closed" }
    }, errorProvider), transferInit, fieldErrors(types), bank(answer), InternationalAddSummaryModule().createSummaryInteractor(contact, form))

    /**
     * Two refused fields: iban with E01 and bic with E77.
     */
    private val refusal = """{"listError":[{"fieldName":"iban","errorCode":"E01"},{"fieldName":"bic","errorCode":"E77"}]}"""

    @Test
    fun `refused fields by SMS are marked with the bank's message or the generic one, and the screen stays open`() {
        // Only E01 has a message in the types. So iban gets that message, and bic, whose E77 is
        // unknown, gets the generic "Ce champ est invalide.".
        sms(refusal, """{"errors":[{"errorCode":"E01","msg":"IBAN inconnu"}]}""").execute()
        assertEquals(listOf("iban: IBAN inconnu", "bic: Ce champ est invalide."), shown)
        // A refusal leaves the cached transfer accounts in place. No beneficiary line and no
        // "closed" line appear, so the screen stays open.
        assertEquals(true, cache.hasValue("WS_INIT_VIREMENT"))
    }

    @Test
    fun `an accepted SMS addition sends the uppercased account and the form's extra fields, and opens the beneficiary`() {
        // Types are null here, since an accepted answer has no field errors to look up.
        sms("""{"identifiantBeneficiaire":"B7","idTransactionAF":"T1"}""", null).execute()
        assertEquals(listOf("beneficiary B7"), shown)
        assertEquals("GB29NWBK60161331926819", sent.single().iban)
        // bicCode and accountNumber come from the contact's phoneNumber and address, each
        // uppercased.
        assertEquals("NWBKGB2L" to "AC12", sent.single().bicCode to sent.single().accountNumber)
        assertEquals(listOf("routing" to "026009593"), sent.single().achData.map { it.fieldName to it.value })
        // A successful addition removes the cached transfer accounts.
        assertEquals(false, cache.hasValue("WS_INIT_VIREMENT"))
    }

    @Test
    fun `refused fields by mail, with the messages unavailable, all get the generic message`() {
        // The mail path runs with the error messages unavailable and sends the addition straight
        // through proceedWithInformation.
        MailErrorInteractor(InternationalAddInteractorModule().createAddInteractor(contact, form), bank(refusal), transferInit, fieldErrors(null),
            ConfigurationRepository(object : BeneficiaryRepository {
                // This address is expected in the request, while the contact's own address went
                // into accountNumber.
                override fun loadBeneficiaries() = UserTransferBeneficiaries(true, true, true, "1 rue des Lilas", null, "Jeanne", true, mutableListOf())
                override fun clearCache() = Unit
            }, untouched(KeypassRepository::class.java)),
            MailConfirmationPresenter(object : MailConfirmationView by untouched(MailConfirmationView::class.java) {}, errorProvider,
                RuntimeEnvironment.getApplication().resources)).proceedWithInformation()
        // With no messages at all, both refused fields fall back to the generic message.
        assertEquals(listOf("iban: Ce champ est invalide.", "bic: Ce champ est invalide."), shown)
        // The request's address comes from the user's data, not from the contact.
        assertEquals("1 rue des Lilas", sent.single().address)
    }
}
