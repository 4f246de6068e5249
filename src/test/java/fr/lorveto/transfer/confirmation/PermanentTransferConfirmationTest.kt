/*
 * Builds the permanent transfer confirmation entirely from in-memory data sources; answering turns
 * a JSON supplier into a DataSource. The init repository supplies the accounts and the beneficiary
 * used for the recap. The register repository returns a file number and a request date, with a
 * return code read from code. form and permanent are single instances shared by the register
 * interactor and the outer interactor, so a registration writes the bank's answer back into
 * permanent.
 */
package fr.lorveto.transfer.confirmation

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.JsonRestituerVppResponse
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationView
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationViewModel
import fr.lorveto.transfer.confirmation.permanent.interactor.AlimentationAutomatiqueConfirmationInteractor
import fr.lorveto.transfer.confirmation.permanent.interactor.PermanentTransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.permanent.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.JsonPermanentTransferRegisterResponse
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The last step of a permanent transfer to a beneficiary: the recap, then its registration with the bank. */
@RunWith(RobolectricTestRunner::class)
class PermanentTransferConfirmationTest {

    /**
     * Holds recap view models or the markers "registered", "specific" and "generic".
     */
    private val shown = mutableListOf<Any>()
    private val sent = mutableListOf<PermanentTransferRegisterConfiguration>()
    /**
     * Read by the register JSON lambda on every dispatch: "0" leads to a registration, and a
     * changed value alters only the next dispatch.
     */
    private var code = "0"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * json is a function, so the body is built at execute time; seen runs only after the parse
     * succeeds.
     */
    private fun <P, R> answering(json: () -> String, type: Class<R>, seen: (P) -> Unit = {}) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        // The type parameter R is bound by the given Class, so readValue returns the response type
        // directly.
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type).also { seen(param) }
    }

    /**
     * The credit account id is the beneficiary's IBAN from the init data, which lets the recap
     * find the beneficiary by it.
     */
    private val form = TransferFormData().apply {
        debitAccountId = "C-0001"; creditAccountId = "FR7630004000031234567890143"; amount = BigDecimal("120")
        reason = "Pension"; transferDate = LocalDate.of(2027, 1, 5)
    }
    /**
     * The periodicity is shown as "Mensuelle". The reference "D-7" is sent when registering and is
     * then replaced by the bank's file number.
     */
    private val permanent = PermanentTransferConfiguration().apply {
        periodicity = PermanentTransferPeriodicity("M", "MENSUELLE"); transferReference = "D-7"; nextPermanentTransferDate = LocalDate.of(2027, 1, 5)
    }
    /**
     * One debit account whose ibanCrypte is the number shown in the recap, one SEPA beneficiary
     * with the form's IBAN, and an empty credit account list.
     */
    private val init = TransferInitRepository(answering({ """{"codeRetour":"0","data":{"infoVirement":{"listeComptesCrediteur":[],
        "listeComptesDebiteur":[{"libelleCompte":"Compte cheques","numCompte":"C-0001","iban":"FR76C","solde":"1500.5","soldeAVenir":"-20",
        "indicVPP":true,"principalCompteFavoris":true,"ibanCrypte":"FR76 **** 0001","typeCompte":1,"familleCompte":1,"eligibleVersBenef":"1"}],
        "listeBeneficiaires":[{"nomBeneficiaire":"Jean Dupont","idBeneficiaire":"B1","indicVPP":true,"statut":"1","typeBeneficiaire":"SEPA",
        "devise":"","tauxConversion":"0","nbDecimale":"2","donneesSepaSwift":{"ibanNumCompte":"FR7630004000031234567890143","codePays":"FR"}}],
        "accesSepa":"1","accesInter":"0","dateMax":"01/12/2027"}}}""" }, JsonTransferInitResponse::class.java),
        CacheManager(SimpleArrayMap(), 1_000L), reporter, untouched(FeatureFlipper::class.java), LocalDateConverter())
    /**
     * The view appends the view model, or one marker per outcome, to shown.
     */
    private val presenter = PermanentTransferConfirmationPresenter(CurrencyFormatter(), DateFormatter(), RuntimeEnvironment.getApplication().resources,
        PermanentTransferErrorMapper(), object : PermanentTransferConfirmationView {
            override fun displayConfirmation(viewModel: PermanentTransferConfirmationViewModel) { shown += viewModel }
            override fun displayRegisterValidation() { shown += "registered" }
            override fun displaySpecificError(titleId: Int, messageId: Int) { shown += "specific" }
            override fun displayError() { shown += "generic" }
        })
    /**
     * The cast is unchecked because a class literal carries no type arguments.
     */
    private val restitution = RestitutionVppRepository(@Suppress("UNCHECKED_CAST") (untouched(DataSource::class.java) as DataSource<Unit, JsonRestituerVppResponse>),
        CacheManager(SimpleArrayMap(), 1_000L), reporter, org.threeten.bp.Clock.systemDefaultZone(), LocalDateConverter())
    /**
     * The outer interactor wraps the permanent register interactor and shares form, permanent and
     * presenter with it.
     */
    private val interactor = TransferConfirmationInteractor(
        PermanentTransferConfirmationInteractor(PermanentTransferRegisterRepository(
            answering({ """{"codeRetour":"$code","data":{"validationVPE":{"numDossier":"D-8","dateDemande":"15/12/2026##10:30:00 (Paris)"}}}""" },
                JsonPermanentTransferRegisterResponse::class.java, { p: PermanentTransferRegisterConfiguration -> sent += p }),
            CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()), form, permanent, presenter, restitution),
        untouched(AlimentationAutomatiqueConfirmationInteractor::class.java), permanent, form, init, presenter)

    @Test
    fun `the recap shows both accounts, the frequency and no end date, a beneficiary has no balance`() {
        // Builds the recap from the init repository's accounts and from permanent.
        interactor.presentConfirmation()

        // single() requires exactly one view call carrying the view model.
        val recap = shown.single() as PermanentTransferConfirmationViewModel
        // Both account numbers get the "N° " prefix, the frequency is capitalised, and with no end
        // date the recap shows "Sans date de fin".
        assertEquals(listOf("Compte cheques", "N° FR76 **** 0001", "Jean Dupont", "N° FR7630004000031234567890143", "Mensuelle", "05/01/2027", "Sans date de fin"),
            listOf(recap.debitAccountName, recap.debitAccountNumber, recap.creditAccountName, recap.creditAccountNumber, recap.frequency, recap.startTransferDate, recap.endTransferDate))
        // The credit side is a beneficiary, not an own account, so no balance is shown.
        assertEquals(null, recap.creditAccountBalance)
        assertEquals(false, recap.shouldHideIbanWarning) // a French IBAN outside the bank
    }

    @Test
    fun `the registration keeps the bank's file number and date, its refusal codes are shown`() {
        // Registers with code "0".
        interactor.dispatch()
        assertEquals(listOf("registered"), shown)
        // The request carries the reference held before registration and the mode id "creation".
        assertEquals("D-7 creation", sent.single().let { "${it.transferReference} ${it.mode.id}" })
        // The file number from the response replaces "D-7".
        assertEquals("D-8", permanent.transferReference)
        // Parsed from the "day/month/year##HH:mm:ss (Paris)" form of dateDemande.
        assertEquals(LocalDateTime.of(2026, 12, 15, 10, 30), permanent.createdDate)

        // Changes only the next response.
        code = "-90"
        // The same permanent object now holds "D-8", and that is the reference sent this time.
        interactor.dispatch()
        // Code "-90" is shown as a specific error, not as the generic one.
        assertEquals(listOf("registered", "specific"), shown)
    }
}
