/*
 * Tests the detail screen's edit and cancel paths through TransferDetailInteractor. All its real
 * repositories are built over `answering` fakes that parse fixed JSON and can record their
 * parameter. Editing reads V1 from the restitution repository and the allowed periodicities and
 * earliest first date from the date-information repository, then shows an EditVppViewModel.
 * Updating sends a control request first and then a register request built from the next date the
 * control returned. Cancelling finds a scheduled transfer by its display reference and cancels it
 * under its reference field; `cancelCode` switches the bank's answer from accepted to refused.
 */
package fr.lorveto.transfer.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationResponse
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.JsonPermanentTransferControlValidationResponse
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferValidationConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.JsonRestituerVppResponse
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.JsonPermanentTransferRegisterResponse
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository
import fr.lorveto.transfer.history.detail.infrastructure.EditVppViewModel
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailPresenter
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView
import fr.lorveto.transfer.history.detail.infrastructure.TransferModifyPresenter
import fr.lorveto.transfer.history.detail.interactor.TransferDetailInteractor
import fr.lorveto.transfer.history.detail.repository.CachedTransferDetailRepository
import fr.lorveto.transfer.history.detail.repository.TransferDeleteResponse
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepositoryImpl
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryResponse
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** Changing a permanent transfer and cancelling a scheduled one from the transfer's detail screen. */
@RunWith(RobolectricTestRunner::class)
class TransferModificationTest {

    /**
     * Holds either view method names or EditVppViewModel instances, so its type is Any.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Control requests sent during an update, in the order they were sent.
     */
    private val controlled = mutableListOf<PermanentTransferValidationConfiguration>()
    /**
     * Register requests sent after a control.
     */
    private val registered = mutableListOf<PermanentTransferRegisterConfiguration>()
    /**
     * References that reached the cancel source.
     */
    private val cancelled = mutableListOf<String>()
    /**
     * Return code of the cancel answer; anything other than "0" is expected to show an error.
     */
    private var cancelCode = "0"
    private val resources = RuntimeEnvironment.getApplication().resources
    private val periodicities = PermanentTransferConfiguration()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Generic fake that parses json(param) into `type`. The lambda can record `param` before it
     * returns the JSON.
     */
    private fun <P, R> answering(type: Class<R>, json: (P) -> String) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(param), type)
    }
    /**
     * Each repository gets its own cache, so no two of them share cached answers.
     */
    private fun cache() = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Records the single EditVppViewModel argument when there is one, and the method name
     * otherwise.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferHistoryDetailView::class.java)) { _, m, args ->
        shown += args?.singleOrNull() as? EditVppViewModel ?: m.name; null } as TransferHistoryDetailView
    /**
     * The display reference goes into referenceAffichage and the cancel reference into reference;
     * a null cancelRef gives a JSON null, as for S2.
     */
    private fun scheduled(ref: String, cancelRef: String?) = """{"reference":${cancelRef?.let { "\"$it\"" }},"referenceAffichage":"$ref","motif":"Loyer",
        "libelleCompteDebite":"Compte","numeroCompteDebite":"1","libelleCompteCredite":"Livret","numeroCompteCredite":"2","devise":"EUR","montant":"50",
        "dateStatut":"2026-12-04 09:00:00","dateSaisie":"2026-12-01 10:00:00","statut":"3","montantFrais":"0","immediat":false,"ip":false}"""

    private val detail = TransferDetailInteractor(
        TransferHistoryRepositoryImpl(answering(TransferHistoryResponse::class.java) { _: Unit ->
            """{"codeRetour":"0","data":{"historiqueVirement":{"virements":[${scheduled("S1", "CS1")},${scheduled("S2", null)}]}}}""" },
            cache(), LocalDateConverter(), reporter),
        RestitutionVppRepository(answering(JsonRestituerVppResponse::class.java) { _: Unit -> """{"codeRetour":"0","data":{"infoVirement":{"virementsPermanents":[
            {"idVirement":"V1","prochainEcheance":"05/01/2027","montant":"80.5","motif":"Epargne","codePeriodicite":"M","periode":"MENSUELLE",
            "libelle":"Compte","numero":"1","numeroCompteReceveur":"2","derniereEcheance":"à révocation","supprimable":"1","modifiable":"1",
            "referenceBancaire":"RV1","ibanCrypteDebiteur":"FRD","ibanCrypte":"FRC","typeVPP":1,"issueThaler":0}]}}}""" },
            cache(), reporter, Clock.systemDefaultZone(), LocalDateConverter()),
        PermanentHistoryErrorPresenter(PermanentTransferErrorMapper(), object : PermanentHistoryErrorView {
            override fun displaySpecificError(titleResId: Int, messageResId: Int) { shown += "specific error" }
            override fun displayError() { shown += "error" }
        }),
        TransferModifyPresenter(view, resources, DateFormatter()),
        TransferHistoryDetailPresenter(view, CurrencyFormatter(), DateFormatter(), untouched(FeatureFlipper::class.java), resources,
            untouched(fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailMapper::class.java),
            net.norvemex.mescomptes.transfer.ResourceRepartitionLabelMapper(resources),
            untouched(fr.lorveto.transfer.history.detail.infrastructure.HistoryDetailInfrastructure::class.java)),
        PermanentTransferDateInformationRepository(answering(JsonPermanentTransferDateInformationResponse::class.java) { _: Any -> """{"codeRetour":"0","message":"",
            "data":{"particularites":{"minPremiereEcheance":"20/12/2026","typeParticularites":1,"listePeriodicite":[{"code":"M","libelle":"MENSUELLE"},
            {"code":"T","libelle":"TRIMESTRIELLE"}]}}}""" }, cache(), reporter, DateFormatter()),
        PermanentTransferRegisterRepository(answering(JsonPermanentTransferRegisterResponse::class.java) { p: PermanentTransferRegisterConfiguration -> registered += p
            """{"codeRetour":"0","data":{"validationVPE":{"numDossier":"D1","dateDemande":"15/12/2026##10:00:00"}}}""" }, cache(), reporter, DateFormatter()),
        LocalDateConverter(), untouched(SessionStore::class.java),
        CachedTransferDetailRepository(answering(TransferDeleteResponse::class.java) { ref: String -> cancelled += ref
            """{"codeRetour":"$cancelCode","message":"refus","service":"annulerVirement"}""" }, cache(), reporter),
        periodicities,
        PermanentTransferControlValidationRepository(answering(JsonPermanentTransferControlValidationResponse::class.java) { p: PermanentTransferValidationConfiguration ->
            controlled += p; """{"codeRetour":"0","data":{"preparationVPE":{"numDossier":"RV1","prochaineEcheance":"08/02/2027"}}}""" }, cache(), reporter, DateFormatter()),
        untouched(AlimentationAutomatiqueControlRepository::class.java), untouched(RegisterRepository::class.java))

    @Test
    fun `a permanent transfer is edited with the bank's periodicities and registered from the date the bank's control gives`() {
        // restoreTransfer is expected to make exactly one view call, and that call carries the
        // form.
        detail.restoreTransfer("V1")
        val form = shown.single() as EditVppViewModel
        // "à révocation" is expected to show as "Aucune" in the form.
        assertEquals(listOf("80.5", "Mensuelle", "05/01/2027", "Aucune", "RV1"), listOf(form.amount, form.periodicity, form.nextPayment, form.lastPayment, form.transferReference))
        // The earliest allowed date comes from the date-information answer, not from the transfer
        // itself.
        assertEquals(LocalDate.of(2026, 12, 20), form.minNextTermDate)

        // The lower-case label "trimestrielle" is matched against the bank's list to give code T.
        // "Aucune" gives no last date, and 10/02/2027 is read as day/month/year.
        detail.updateTransfer("V1", "95.50", "trimestrielle", "10/02/2027", "Aucune", "Epargne")
        val control = controlled.single()
        assertEquals(listOf("T", BigDecimal("95.50"), LocalDate.of(2027, 2, 10), null, "RV1", "modification"),
            listOf(control.periodicity, control.amount, control.nextDate, control.lastDate, control.transferReference, control.mode.id))
        val register = registered.single()
        // The register request uses the control's next date (8 February) and not the requested 10
        // February.
        assertEquals(LocalDate.of(2027, 2, 8), register.nextDeadline)
        assertEquals(null, register.lastDeadline)
        // Loading is hidden last, once the register step is done.
        assertEquals("hideLoading", shown.last())
    }

    @Test
    fun `a scheduled transfer is cancelled under its cancel reference, one without it or refused by the bank is an error`() {
        // S1 is cancelled under its reference CS1 and not under its display reference.
        detail.deleteTransfer("S1")
        assertEquals(listOf("CS1"), cancelled)
        assertEquals(listOf("showLoading"), shown)

        // S2 has no cancel reference, so an error is expected and nothing reaches the cancel
        // source.
        detail.deleteTransfer("S2")
        cancelCode = "4"
        // This time the bank refuses S1: its reference is sent, and the error comes from the
        // return code.
        detail.deleteTransfer("S1")
        assertEquals(listOf("showLoading", "error", "error"), shown)
        // Two references reach the source, CS1 twice; S2 never does.
        assertEquals(2, cancelled.size)
    }
}
