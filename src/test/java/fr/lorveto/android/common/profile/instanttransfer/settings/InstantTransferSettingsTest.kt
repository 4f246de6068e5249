/*
 * Runs the instant transfer settings input through its real interactor, repositories and
 * presenter. Both data sources answer with inline JSON: the status read builds client info whose
 * instant indicator is `instantActivated`, and the subscription call answers with `adhesionCode`.
 * The view logs each call as short text, and every subscription request is logged in `sent`. Tests
 * change these fields between calls to drive success and error branches, then compare the logs.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInputImpl
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsPresenterImpl
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView
import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.InstantTransferSettingsInteractor
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInstantTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.instant.AdhesionRMCTInstantTransferRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The instant transfer settings of the profile: the switch shows the bank's status, and switching it subscribes or unsubscribes. */
@RunWith(RobolectricTestRunner::class)
class InstantTransferSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * View calls as text: the switch state, "updated" for a success, and the error code alone for
     * an error.
     */
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<AdhesionRMCTInstantTransferConfiguration>()
    /**
     * Placed into the status JSON; null makes the status source throw a network exception.
     */
    private var instantActivated: Boolean? = true
    /**
     * Return code of the subscription response; "0" is expected to succeed and "-10" to show an
     * error with that code.
     */
    private var adhesionCode = "0"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val settings = InstantTransferSettingsInputImpl(InstantTransferSettingsInteractor(
        ClientInfosRepository(object : DataSource<Unit, InfosClientResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): InfosClientResponse {
                // The elvis operator turns a null status into a thrown DataSource.NetworkException
                // before any JSON is built.
                val activated = instantActivated ?: throw DataSource.NetworkException("no network")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{
                    "indicateurs":{"indicAgregation":false,"indicVirInternational":false,"indicVirInstantane":$activated},
                    "contrat":{"comptes":[]},"enrolement":{},"abonnement":{"typeUtilisateur":1,"nombreMessageBMMNonLus":0,"nombreMessageBilatNonLus":0},
                    "client":{"prenom":"Claire","nomComplet":"MARTIN Claire","civilite":2,"ikpiPersonnePhysique":"K9","indicMineur":false}}}""",
                    InfosClientResponse::class.java)
            }
        }, reporter, CacheManager(SimpleArrayMap(), 60_000L)),
        AdhesionRMCTInstantTransferRepository(object : DataSource<AdhesionRMCTInstantTransferConfiguration, AdhesionRMCTResponse> {
            override fun validate(param: AdhesionRMCTInstantTransferConfiguration) = Unit
            override fun execute(param: AdhesionRMCTInstantTransferConfiguration): AdhesionRMCTResponse {
                // The request is recorded before the answer, so refused changes are logged too.
                sent += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$adhesionCode","message":"refusé","data":{"codeRetourAF":1}}""",
                    AdhesionRMCTResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        InstantTransferSettingsPresenterImpl(object : InstantTransferSettingsView {
            override fun showInstantTransferStatus(activated: Boolean) { shown += "switch:$activated" }
            override fun showUpdateSuccess() { shown += "updated" }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        }, ErrorMapper(app))
    ))

    @Test
    fun `the switch shows the bank's latest status, and switching it sends the subscription or the cancellation`() {
        // The second load is expected to show the changed value, so each load reaches the status
        // source instead of reusing the first answer.
        settings.load()
        instantActivated = false
        settings.load()
        settings.updateAdhesion(true)
        settings.updateAdhesion(false)

        assertEquals(listOf("switch:true", "switch:false", "updated", "updated"), shown)
        // Switching on sends "A" and switching off sends "S", both with the same first field.
        assertEquals(listOf(AdhesionRMCTInstantTransferConfiguration("00312", "A"), AdhesionRMCTInstantTransferConfiguration("00312", "S")), sent)
    }

    @Test
    fun `an unreadable status and a refused change show the error`() {
        instantActivated = null
        // The failing status read is expected to reach the view as code -2 through ErrorMapper.
        settings.load()
        adhesionCode = "-10"
        // The refusal code from the response is expected to reach the view unchanged.
        settings.updateAdhesion(true)

        assertEquals(listOf("error:-2", "error:-10"), shown)
    }
}
