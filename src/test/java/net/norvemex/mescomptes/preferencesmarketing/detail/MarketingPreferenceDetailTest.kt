/*
 * Builds the marketing preference detail chain by hand and records every view call in `shown`. An
 * interactor adapter wraps the interactor, which holds a session proxy and a read repository whose
 * data source parses fixed JSON. It also holds a write repository whose data source records each
 * request and answers with `receipt`, and a presenter mapping results through
 * `ConsentLabelMapper`. Tests call `clearPurpose` to read and display one purpose, then
 * `updatePurpose` to write a switch. `receipt` and `written` are the mutable state the stub data
 * sources share with the assertions.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.SelectedPreferenceHolder
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceInteractorAdapter
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferencePresenter
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceView
import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferencesMarketingReadItemViewModel
import fr.lorveto.onetrust.preferencemarketing.detail.interactor.PreferencesMarketingDetailInteractor
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A marketing preference's detail screen: the channel's consent shown with its texts, and the switch written to the consents service. */
@RunWith(RobolectricTestRunner::class)
class MarketingPreferenceDetailTest {

    /**
     * View calls in order: view models as objects, other calls as short strings.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Every request the write data source received, in call order.
     */
    private val written = mutableListOf<PreferencesMarketingWriteRequest>()
    /**
     * Returned as the write response's receipt; the second test sets it to empty and expects
     * "update failure".
     */
    private var receipt = "R-1"
    /**
     * Attribute block shared by both purposes. Traced through the assertions: additionalText2 is
     * the title, additionalText3 the description when consent is active, and additionalText4 the
     * text shown after switching off. additionalText5 is the description when no data purpose
     * exists, and additionalText6 is the link text.
     */
    private val texts = """"purposeAttribute":{"additionalText2":["E-mails"],"additionalText3":["Vous recevez nos offres"],
        "additionalText4":["Vous ne recevez plus nos offres"],"additionalText5":["Pas encore choisi"],"additionalText6":["En savoir plus"]}"""
    /**
     * Discards all logs so failures show only through the view.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Answers `isBiometricEnabled` with false and throws for any other method, so a test fails
     * loudly if the chain reads anything else from the session.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isBiometricEnabled") false else throw UnsupportedOperationException(m.name) } as SessionStore
    /**
     * The same holder instance is passed to the adapter, so state it keeps lives across
     * `clearPurpose` and `updatePurpose` within one test.
     */
    private val selected = SelectedPreferenceHolder()

    private val detail = PreferenceInteractorAdapter(PreferencesMarketingDetailInteractor(session,
        PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            // Every read returns the same two purposes: the e-mail one with an ACTIVE data
            // purpose, and the letter one with no data purpose. Any other label is absent from the
            // response.
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse = NetworkObjectMapper.mapper.readValue(
                """{"purpose":[{"label":"sc_analogue_email_part","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},$texts},
                   {"label":"sc_analogue_cour_part","hasDataPurpose":false,$texts}]}""", JsonPreferencesMarketingReadResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "preferences", PreferenceMarketingMapper()),
        PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            // Records the request and answers with the current `receipt`, so a change to `receipt`
            // affects only later writes.
            override fun execute(param: PreferencesMarketingWriteRequest) = JsonPreferencesMarketingWriteResponse(receipt).also { written += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "preferences"),
        PreferencePresenter(object : PreferenceView {
            override fun displayPreferencesMarketingDetail(viewModel: PreferencesMarketingReadItemViewModel) { shown += viewModel }
            override fun displayFailure() { shown += "failure" }
            override fun displayUpdateFailure() { shown += "update failure" }
            // Only description, footer and partner name are recorded; the analytics arguments are
            // dropped.
            override fun displayUpdateSuccess(description: String, footer: String?, analyticsSwitch: String?, analyticsOrigin: String?, partnerName: String?) {
                shown += "updated: $description $footer $partnerName"
            }
        }, ConsentLabelMapper(RuntimeEnvironment.getApplication().resources, session)), selected))

    @Test
    fun `the e-mail consent is shown as given and switching it off is written for both e-mail purposes`() {
        // Reads and shows the e-mail purpose; its switch is on because its data purpose status is
        // ACTIVE.
        detail.clearPurpose("sc_analogue_email_part")
        // Switching off: the write carries "NO_CONSENT", and the success message uses
        // additionalText4 with a null footer and partner "email".
        detail.updatePurpose("sc_analogue_email_part", false, "offres.desactivation", "Modification offres commerciales", "email")

        // The subtitle, icon and activation and deactivation tags are not in the read JSON. They
        // were shown before `updatePurpose` ran, so they come from the label mapping for this
        // purpose.
        assertEquals(listOf(PreferencesMarketingReadItemViewModel("E-mails", "Offres par e-mail", true, "Vous recevez nos offres", "En savoir plus", null,
            R.drawable.ic_email_preference, "Modification offres commerciales", "offres.activation", "offres.desactivation", "email", null),
            "updated: Vous ne recevez plus nos offres null email"), shown)
        // One write covers two e-mail purposes, "sc_tousprod_email_part" and then the one
        // switched, with the "preferences" service and "BRAND" passed to the write repository.
        assertEquals(listOf(PreferencesMarketingWriteRequest(listOf("sc_tousprod_email_part", "sc_analogue_email_part"), "NO_CONSENT", "preferences", "01", "BRAND")), written)
    }

    @Test
    fun `a letter consent never given is shown switched on, an unknown purpose and a refused write show failures`() {
        // The letter purpose has no data purpose, yet is shown with its switch on and
        // additionalText5 as its description.
        detail.clearPurpose("sc_analogue_cour_part")
        // A label missing from the response produces "failure" rather than a view model.
        detail.clearPurpose("sc_inconnu_part")
        // An empty receipt makes the following write report "update failure".
        receipt = ""
        detail.updatePurpose("sc_analogue_cour_part", true, null, null, "courrier")

        // Only the first entry is a view model, so it is checked through two fields rather than as
        // a whole.
        assertEquals(listOf(true, "Pas encore choisi"), (shown[0] as PreferencesMarketingReadItemViewModel).let { listOf(it.isSwitchEnabled, it.description) })
        // The unknown purpose's failure comes first, then the refused write's.
        assertEquals(listOf("failure", "update failure"), shown.drop(1))
    }
}
