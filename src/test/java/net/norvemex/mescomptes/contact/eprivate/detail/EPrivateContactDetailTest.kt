/*
 * Checks the e-private expert detail card. It builds a presenter chain over a data source that
 * parses the given collaborator JSON and a flipper with every flag off. The view keeps the last
 * view model in `card` and appends error and confirmation callbacks to `shown`.
 * `ContactExpertTypePresenter.selectContactExpertType` triggers one load and render per call, and
 * `describe` flattens the rendered model so a whole card can be compared in one assertion. The
 * last test skips the presenter: it starts the app host, launches the detail activity, feeds it a
 * view model directly and clicks the call button.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.eprivate.ContactExpertTypePresenter
import fr.lorveto.bellaren.network.repository.bnp.EPrivateContactRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonEPrivateContactsResponse
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactInteractor
import fr.lorveto.core.repository.eprivate.ContactRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceLoader
import fr.lorveto.shared.android.util.ResponseConverter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The private bank's expert contact card (e-private): the expert of the chosen kind, with the ways to reach them, or why they can't be. */
@RunWith(RobolectricTestRunner::class)
class EPrivateContactDetailTest {

    /**
     * The Robolectric application, used as the context and as the source of resources and expected
     * strings.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Null until `showContact` runs. The tests dereference it with `!!`, so a selection that
     * renders nothing fails right away.
     */
    private var card: EPrivateContactDetailViewModel? = null

    /**
     * A null `id` or `tel` becomes a JSON `null`. `firstMeeting` is "N" unless given; passing "O"
     * is what makes the first card below expect `first meeting only=true`.
     */
    private fun collab(type: String, id: String?, tel: String?, firstMeeting: String = "N") =
        """{"expertType":"$type","expertWording":"Gestion de patrimoine","expertKeywords":"Placements, retraite",
           "refOData":{"agentId":${id?.let { "\"$it\"" }},"agentFullName":"Jean Dupont","agentCivility":"M.","agentMobile":"06 11 22 33 44",
             "agentTel":${tel?.let { "\"$it\"" }},"agentMail":"jean.dupont@exemple.fr"},
           "freeData":{"isFirstMeeting":"$firstMeeting","pictureExpert":null}}"""

    private fun contactCard(collaborators: String): ContactExpertTypePresenter {
        val session = sessionOf(ProfileType.BPF_E_PRIVATE)
        val repository = EPrivateContactRepository(object : DataSource<Unit, JsonEPrivateContactsResponse> {
            override fun validate(param: Unit) = Unit
            // Parses anew on each call and never fails, so any error seen here comes from the
            // selected type, not from the network.
            override fun execute(param: Unit): JsonEPrivateContactsResponse =
                NetworkObjectMapper.mapper.readValue("""{"collaborateurs":[$collaborators]}""", JsonEPrivateContactsResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // No `setFeatureState` call follows, so every flag reads off (ints at their default,
        // booleans false).
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        return ContactExpertTypePresenter(EPrivateContactInteractor(repository, session, untouched(ContactRepository::class.java),
            EPrivateContactDetailPresenter(object : EPrivateContactDetailView {
                // Only the view model is kept; the analytics argument is ignored by these tests.
                override fun showContact(ePrivateContactDetailViewModel: EPrivateContactDetailViewModel, ePrivateContactDetailAnalytics: EPrivateContactDetailAnalytics) {
                    card = ePrivateContactDetailViewModel
                }
                // Only the title is recorded, which is enough to tell the expert error from the
                // assistant error.
                override fun showExpertError(title: String, subTitle: String, expert: String) { shown += title }
                override fun showNotificationSent(trackScreenConfirmFirstMeeting: String) { shown += "sent" }
                override fun showGeneralError() { shown += "general error" }
                override fun showError(error: ErrorDisplayModel) { shown += "error" }
            }, app, flipper, ResponseConverter(app, app.resources), app.resources, ResourceLoader(),
                untouched(ErrorProvider::class.java))))
    }

    /**
     * Order matters for the assertions: toolbar title, title, subtitle, keywords, phone, mail,
     * agent id, then the three display flags.
     */
    private fun EPrivateContactDetailViewModel.describe() = listOf(toolbarTitle, title, subTitle, keywords, phoneNumber, mail, agentId,
        "first meeting only=$shouldOnlyDisplayFirstMeeting", "appointment=$shouldDisplayMakeAppointment", "mail=$shouldDisplaySendMail")

    @Test
    fun `each kind of expert shows their card with the ways to reach them`() {
        // Three sources of data: a financial expert whose landline uses dots, an assistant whose
        // landline is " - ", and a Privilège connect entry that has only `fixeData` and no
        // `refOData`.
        val contacts = contactCard(listOf(
            collab("Expert_Financier", "E1", "01.02.03.04.05", firstMeeting = "O"),
            collab("Assistant", "A1", " - "),
            """{"expertType":"Privilège connect","expertWording":"Privilège Connect","expertKeywords":"7j/7",
               "fixeData":{"expertPhone":"09 69 32 00 00","expertVisitCard":"Du lundi au samedi"}}"""
        ).joinToString(","))

        // The type name "FINANCIAL_EXPERT" selects the "Expert_Financier" entry. On an advisor
        // card the title is civility plus name ("M. Jean Dupont"), the subtitle is
        // `expertKeywords` and the keywords field is `expertWording`. "01.02.03.04.05" is shown as
        // "0102030405".
        contacts.selectContactExpertType("FINANCIAL_EXPERT")
        assertEquals(listOf(app.getString(R.string.contact_eprivate_financial), "M. Jean Dupont", "Placements, retraite", "Gestion de patrimoine",
            "0102030405", "jean.dupont@exemple.fr", "E1", "first meeting only=true", "appointment=true", "mail=true"), card!!.describe())

        // The " - " landline counts as none, and the mobile's spaces are dropped: "06 11 22 33 44"
        // becomes "0611223344". With `isFirstMeeting` "N", the appointment and first-meeting flags
        // are off.
        contacts.selectContactExpertType("ASSISTANT")
        // no landline: the mobile is given
        assertEquals(listOf(app.getString(R.string.contact_eprivate_assistant), "M. Jean Dupont", "Placements, retraite", "Gestion de patrimoine",
            "0611223344", "jean.dupont@exemple.fr", "A1", "first meeting only=false", "appointment=false", "mail=true"), card!!.describe())

        // Built from `fixeData` only. The title is the wording, the subtitle is `expertVisitCard`
        // and the keywords field is `expertKeywords`. "09 69 32 00 00" becomes "0969320000", and
        // mail and agent id stay null.
        contacts.selectContactExpertType("PRIVILEGE_CONNECT_EXPERT")
        assertEquals(listOf(app.getString(R.string.contact_eprivate_privilege_connect), "Privilège Connect", "Du lundi au samedi", "7j/7",
            "0969320000", null, null, "first meeting only=false", "appointment=false", "mail=false"), card!!.describe())
        // None of the three selections reached an error callback.
        assertEquals(emptyList<String>(), shown)
    }

    @Test
    fun `a missing expert or an assistant without identifier says they are unavailable`() {
        // The only collaborator is an assistant with a landline but a null `agentId`.
        val contacts = contactCard(collab("Assistant", null, "0102030405"))
        // No credit expert exists in the data, and the lowercase spelling on the next line gives
        // the same expert error. Selecting ASSISTANT then gives the assistant's error title,
        // because the identifier is null.
        contacts.selectContactExpertType("CREDIT_EXPERT")
        contacts.selectContactExpertType("credit_expert")
        contacts.selectContactExpertType("ASSISTANT")

        val expert = app.getString(R.string.contact_eprivate_detail_expert_error_title)
        assertEquals(listOf(expert, expert, app.getString(R.string.contact_eprivate_detail_assistant_error_title)), shown)
    }

    @Test
    @Config(application = ScreenHostApplication::class)
    fun `an expert without picture shows their name, and on a phone the call button opens the dialer`() {
        (app as ScreenHostApplication).start()
        // The activity is launched with a BPF_E_PRIVATE profile at PASSWORD security level already
        // in the session store.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.BPF_E_PRIVATE)
        AppComponentHolder.component.sessionStore.account.level = SecurityLevel.PASSWORD
        val screen = Robolectric.buildActivity(EPrivateContactDetailActivity::class.java,
            EPrivateContactDetailActivity.createIntent(app, "ASSISTANT")).setup().get()
        // The model is given straight to the screen, so this test involves no repository or
        // presenter; the number shown is "0611223344".
        screen.showContact(EPrivateContactDetailViewModel("M. Jean Dupont", "Gestion de patrimoine", "Placements, retraite", "0611223344",
            "jean.dupont@exemple.fr", false, null, Color.BLUE, false, "Assistant", true, "A1", ContactType.ASSISTANT),
            EPrivateContactDetailAnalytics("screen", "mail", "call", "appointment", "first meeting", "confirm"))
        // Runs the UI work posted by `showContact` before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("M. Jean Dupont", screen.findViewById<TextView>(R.id.contactDetailTitleTextView).text.toString())
        screen.findViewById<View>(R.id.contactDetailCallTextView).performClick()
        // The launch passes the password check's executor before the dialer starts.
        val deadline = System.currentTimeMillis() + 5_000
        var dial: Intent? = null
        while (dial == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // `nextStartedActivity` removes the intent it returns, so each one is seen only once.
            dial = shadowOf(screen).nextStartedActivity
        }
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The dial URI is "tel:" followed by the stripped number from the model.
        assertEquals("tel:0611223344", dial?.dataString)
    }
}
