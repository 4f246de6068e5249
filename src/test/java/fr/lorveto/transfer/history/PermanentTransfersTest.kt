/*
 * Tests the permanent transfers list (PermanentTransferHistoryInteractor) and deleting a transfer
 * from its detail screen (TransferDetailInteractor). Both use one RestitutionVppRepository, whose
 * fake source serves two transfers and counts how often it is read. The two transfers differ only
 * in id and in account family. The return code comes from `code`, so one test can move from a good
 * answer to a refused one. The list view, the error view and a proxy detail view all record into
 * `shown`. Deletions go through PermanentTransferRegisterRepository, whose fake records each
 * request.
 */
package fr.lorveto.transfer.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.JsonRestituerVppResponse
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.JsonPermanentTransferRegisterResponse
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository
import fr.lorveto.transfer.history.common.PermanentTransferViewModel
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView
import fr.lorveto.transfer.history.detail.infrastructure.TransferModifyPresenter
import fr.lorveto.transfer.history.detail.interactor.TransferDetailInteractor
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryListView
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryPresenter
import fr.lorveto.transfer.history.permanent.interactor.PermanentTransferHistoryInteractor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** The permanent transfers list and the deletion of one, over the bank's restitution mapped by the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class PermanentTransfersTest {

    /**
     * Records from the list view, the error view and the detail proxy, in the order they are
     * called.
     */
    private val shown = mutableListOf<String>()
    /**
     * Return code put into the restitution JSON; the test changes it only after refreshing the
     * repository.
     */
    private var code = "0"
    /**
     * Number of times the restitution source was read, which tells a cached answer apart from a
     * new fetch.
     */
    private var loads = 0
    /**
     * Register requests that the deletion sent to the bank.
     */
    private val registered = mutableListOf<PermanentTransferRegisterConfiguration>()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * One permanent transfer in the bank's JSON. The amount 80.5 is expected to be shown as -80,50
     * €. A last deadline of "à révocation" is expected to give no last date. Only the id and the
     * account family change between transfers.
     */
    private fun vpp(id: String, family: String) = """{"idVirement":"$id","prochainEcheance":"05/01/2027","montant":"80.5","motif":"Epargne $id",
        "codePeriodicite":"M","periode":"Mensuelle","libelle":"Compte","numero":"0001","numeroCompteReceveur":"0002",
        "derniereEcheance":"à révocation","supprimable":"1","modifiable":"1","referenceBancaire":"R$id","ibanCrypteDebiteur":"FRD",
        "ibanCrypte":"FRC","typeVPP":1,"issueThaler":0,"familleCompteAcrediter":"$family"}"""

    /**
     * The list and the detail interactor share this repository, so a load by one can be served
     * from cache to the other.
     */
    private val restitution = RestitutionVppRepository(object : DataSource<Unit, JsonRestituerVppResponse> {
        override fun validate(param: Unit) = Unit
        // The JSON is built again on every read, so a new `code` takes effect on the next fetch,
        // but not while a cached answer is still used.
        override fun execute(param: Unit): JsonRestituerVppResponse = NetworkObjectMapper.mapper.readValue(
            """{"codeRetour":"$code","data":{"infoVirement":{"virementsPermanents":[${vpp("V1", "121")},${vpp("V2", "122")}]}}}""",
            JsonRestituerVppResponse::class.java).also { loads++ }
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter, Clock.systemDefaultZone(), LocalDateConverter())

    /**
     * Records "specific" or "generic" so the test can tell the two error paths apart.
     */
    private val errors = PermanentHistoryErrorPresenter(PermanentTransferErrorMapper(), object : PermanentHistoryErrorView {
        override fun displaySpecificError(titleResId: Int, messageResId: Int) { shown += "specific" }
        override fun displayError() { shown += "generic" }
    })

    /**
     * Each call builds a new interactor, but all of them share `restitution` and its cache; `flag`
     * sets the state of PERMANENT_TRANSFER_PRO.
     */
    private fun list(flag: Int) = PermanentTransferHistoryInteractor(restitution, untouched(fr.lorveto.transfer.history.transferhistory.repository.TransferHistoryRepositoryApi::class.java),
        PermanentHistoryPresenter(DateFormatter(), resources, CurrencyFormatter(), object : PermanentHistoryListView {
            override fun displayNoPermanentTransfer() { shown += "none" }
            // Records each shown transfer as id|amount, with the amount as the presenter formatted
            // it.
            override fun displayPermanentTransferList(permanentTransferList: List<PermanentTransferViewModel>) { shown += permanentTransferList.map { "${it.id}|${it.amount}" } }
            override fun hidePermanentTransfer() { shown += "hidden" }
        }), errors,
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.PERMANENT_TRANSFER_PRO, flag) })

    /**
     * Records the method name, and the arguments after a colon when there are any, such as
     * showAmount with its message.
     */
    private val detailView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferHistoryDetailView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = ":") ?: ""); null } as TransferHistoryDetailView

    /**
     * Only the restitution, error presenter, modify presenter and register repository are real
     * collaborators here; deletion uses only these.
     */
    private val detail = TransferDetailInteractor(untouched(fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository::class.java), restitution, errors,
        TransferModifyPresenter(detailView, resources, DateFormatter()), untouched(fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailPresenter::class.java),
        untouched(fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository::class.java),
        PermanentTransferRegisterRepository(object : DataSource<PermanentTransferRegisterConfiguration, JsonPermanentTransferRegisterResponse> {
            override fun validate(param: PermanentTransferRegisterConfiguration) = Unit
            // Every register request gets the same successful answer and is recorded in
            // `registered`.
            override fun execute(param: PermanentTransferRegisterConfiguration): JsonPermanentTransferRegisterResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"validationVPE":{"numDossier":"D1","dateDemande":"15/12/2026##10:00:00 (Paris)"}}}""",
                JsonPermanentTransferRegisterResponse::class.java).also { registered += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
        LocalDateConverter(), untouched(fr.lorveto.shared.session.SessionStore::class.java),
        untouched(fr.lorveto.transfer.history.detail.repository.TransferDeleteRepository::class.java),
        untouched(fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration::class.java),
        untouched(fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository::class.java),
        untouched(fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository::class.java),
        untouched(fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository::class.java))

    @Test
    fun `the permanent transfers are listed as debits, the bank's codes and a disabled flag give errors`() {
        // With the flag on, both transfers are listed as negative amounts.
        list(flag = 1).dispatchByFeatureFlag()
        // Whitespace characters are turned into plain spaces before the comparison.
        assertEquals(listOf("V1|-80,50 €", "V2|-80,50 €"), shown.map { it.replace(Regex("\\s"), " ") })

        shown.clear()
        // With the flag off, the test expects a generic error and no list.
        list(flag = 0).dispatchByFeatureFlag()
        // refresh() comes before the code change so the next list fetches again instead of reusing
        // the cached good answer, and that fetch returns -85.
        restitution.refresh(); code = "-85"
        list(flag = 1).dispatchByFeatureFlag()
        // The bank code -85 is expected to give the specific error.
        assertEquals(listOf("generic", "specific"), shown)
    }

    @Test
    fun `a transfer to a savings family is not deleted, another one is deleted and the list reloaded`() {
        // V2's account family is expected to block deletion: only the message is shown, and
        // nothing is sent to the bank.
        detail.deleteById("V2")
        assertEquals(listOf("showAmount:" + resources.getString(fr.lorveto.transfer.TransferStringResources.notDeletableSavingAccount)), shown)
        assertEquals(0, registered.size)

        shown.clear()
        // V1 can be deleted: loading is shown and one register request goes out.
        detail.deleteById("V1")
        assertEquals(listOf("showLoading"), shown)
        // Expects the transfer's reason (its motif minus the "Epargne " prefix, leaving the id),
        // the bank reference R plus id, and the mode "suppression".
        assertEquals("V1 RV1 suppression", registered.single().let { "${it.reason.removePrefix("Epargne ")} ${it.transferReference} ${it.mode.id}" })
        assertNull(registered.single().lastDeadline) // "until revoked" goes without a last date
        // The list is loaded again after the successful deletion.
        detail.loadTransfers()
        assertEquals(2, loads) // kept for both deletions, fetched again after the one done
    }
}
