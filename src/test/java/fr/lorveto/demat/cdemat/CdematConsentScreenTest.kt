/*
 * Drives the paperless consent view model over an in-memory contract list, a post that can be made
 * to fail, and a deactivation answer the test can change. With Dispatchers.Unconfined, building
 * the view model is expected to load the contracts, the refusal flag and the documents list link
 * at once, since the first test reads the flows without calling anything. Switch clicks go through
 * the interactor's activation rules and come back as a switch state and, on success, a new
 * contract list. The refusal is decided by the DeactivateRepository's answer.
 */
package fr.lorveto.demat.cdemat

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.demat.cdemat.displaymodel.CdematContractDisplayModel
import fr.lorveto.demat.cdemat.displaymodel.CdematDisplayStatus
import fr.lorveto.demat.cdemat.displaymodel.CdematDocumentsListState
import fr.lorveto.demat.cdemat.displaymodel.ContractActivationState
import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.interactor.ContractSelector
import fr.lorveto.demat.cdemat.interactor.DematInteractor
import fr.lorveto.demat.cdemat.presentation.StatementsAndDocumentsReceptionConsentViewModel
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository
import fr.lorveto.demat.cdemat.repository.ContractListRepository
import fr.lorveto.demat.cdemat.repository.JsonStatementsAndDocumentsReceptionConsentInitResponse
import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import fr.lorveto.demat.cdemat.repository.ContractSelector as InMemoryCdematInit

/** The paperless consent screen: the holders' switches in display order, each switch's outcome, and the refusal of all. */
@RunWith(RobolectricTestRunner::class)
class CdematConsentScreenTest {

    /**
     * Two paper contracts in the same branch, with the relationship-type 05 holder given before
     * the 01 holder. The screen is expected to list them in the opposite order.
     */
    private val init = """{"contractList":[
        {"branchCode":"01","holderName":"Leo","relationshipType":"05","format":"PAPIER","relationshipId":"R2","holderId":"H2"},
        {"branchCode":"01","holderName":"Jean","relationshipType":"01","format":"PAPIER","relationshipId":"R1","holderId":"H1"}]}"""
    /**
     * When set, posting the contract list throws a network exception, which covers the failed-send
     * case.
     */
    private var postFails = false
    /**
     * The deactivation call's answer. The last test changes it to the already-done type.
     */
    private var deactivation = DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * One cache shared by both repositories below.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * The flag source returns each default, and REFUSE_CDEMAT is set to 1 on the flipper. The
     * first test expects this to show as receptionConsentFlow being true.
     */
    private val screen = StatementsAndDocumentsReceptionConsentViewModel(Dispatchers.Unconfined, DematInteractor(
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.REFUSE_CDEMAT, 1) },
        EndPointResolver(untouched(DataSourceFactory::class.java).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.URL_LISTE_DOCUMENTS_DEMAT to VersioningUrl("https://bank.example/demat/liste.pdf")) }),
        object : DeactivateRepository { override fun deactivate() = deactivation },
        ContractListRepository(object : DataSource<List<CdematContract>, Unit> {
            override fun validate(param: List<CdematContract>) {}
            // The post ignores the contracts it receives and fails only when postFails is set.
            override fun execute(param: List<CdematContract>) { if (postFails) throw DataSource.NetworkException("down") }
        }, cache, reporter),
        InMemoryCdematInit(),
        ContractSelector(ConsentInitRepository(object : DataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse> {
            override fun validate(param: Unit) {}
            // The consent init answer is parsed again from the JSON above on each call.
            override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue(init, JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java)
        }, cache, reporter)),
    ))

    @Test
    fun `the holders are listed main first with their switch, the refusal offered and the documents list's PDF ready`() {
        // Both holders start switched off, since both contracts are on paper.
        assertEquals(CdematContractDisplayModel.CdematMultipleContracts(listOf("Jean" to false, "Leo" to false)), screen.documentsStateFlow.value)
        assertEquals(true, screen.receptionConsentFlow.value)
        assertEquals(CdematDocumentsListState.CdematDocumentsListPdfUrlReady("https://bank.example/demat/liste.pdf"), screen.cdematStatusFlow.value)
    }

    @Test
    fun `a child waits for the main holder, the main holder's switch updates the list, and a failed send resets the switch`() {
        // The child's switch, clicked while the main holder is still on paper, is expected to
        // leave the switch loading.
        screen.onSwitchClicked(true, "Leo")
        assertEquals(ContractActivationState.ContractLoading, screen.switchStateFlow.value)

        // Turning the main holder on is expected to succeed.
        screen.onSwitchClicked(true, "Jean")
        assertEquals(ContractActivationState.ContractActivatedOrDeactivated(true), screen.switchStateFlow.value)
        // The list now shows the main holder on and the child still off, so the child's earlier
        // click was not applied.
        assertEquals(CdematContractDisplayModel.CdematMultipleContracts(listOf("Jean" to true, "Leo" to false)), screen.documentsStateFlow.value)

        postFails = true
        // With the post failing, turning the main holder off is expected to reset the switch
        // instead of reporting a change.
        screen.onSwitchClicked(false, "Jean")
        assertEquals(ContractActivationState.ContractReset, screen.switchStateFlow.value)
    }

    @Test
    fun `refusing puts every holder back on paper and reports it, an already done refusal shows nothing left`() {
        // With the default deactivation answer, the status is expected to be CdematFailure and
        // both holders are expected to be back to off.
        screen.checkCdematDeactivated()
        assertEquals(CdematDisplayStatus.CdematFailure, screen.cdematDeactivationFlow.value)
        assertEquals(CdematContractDisplayModel.CdematMultipleContracts(listOf("Jean" to false, "Leo" to false)), screen.documentsStateFlow.value)

        deactivation = DematDeactivationType.DEACTIVATE_ALREADY_DONE
        // An already-done deactivation gives CdematEmpty.
        screen.checkCdematDeactivated()
        assertEquals(CdematDisplayStatus.CdematEmpty, screen.cdematDeactivationFlow.value)
    }
}
