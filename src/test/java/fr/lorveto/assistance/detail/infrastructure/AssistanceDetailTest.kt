/*
 * Drives AssistanceDetailViewModel through ContactDetailInteractor, with the motives catalogue and
 * the contact data each served by an in-memory data source. Each source deserializes a fixed
 * string with the shared mapper, and both repositories share one CacheManager.
 * Dispatchers.Unconfined makes each load run before the call returns, so the state flows can be
 * asserted right away. Three states are checked. detailState holds the help texts and the action
 * list, and dialogState holds what the phone button opens. contactState holds the contact header
 * and the channels the motive allows, in the motive's order and wording.
 */
package fr.lorveto.assistance.detail.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.assistance.IconRes
import fr.lorveto.assistance.detail.interactor.ContactDetailInteractor
import fr.lorveto.assistance.detail.interactor.SelfcareContactBuilder
import fr.lorveto.assistance.detail.repository.ContactRepository
import fr.lorveto.assistance.detail.repository.JsonAssistanceContactResponse
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.JsonAssistanceCategoriesResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * A motive's assistance page: its help text and actions (a call sheet opened from the phone button when the motive
 * asks for it), and the ways to contact the bank, with the motive's own number and wording, in the motive's order.
 */
@RunWith(RobolectricTestRunner::class)
class AssistanceDetailTest {

    // A bank holiday today gives each channel a status that doesn't depend on the hour the test runs.
    private val today = LocalDate.now(ZoneId.of("Europe/Paris")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    /**
     * Every flag is true, so the motives pass the segment filter whatever the session profile.
     */
    private val segment = """{"part":true,"pro":true,"bpf":true,"mineur":true}"""
    /**
     * Motive 11 asks for the phone trigger and lists a redirect, a call sheet and an untitled
     * call. It also gives open-hours and closed-hours channels, a channel order and custom
     * wording. Motive 12 has an empty help title and only a call sheet.
     */
    private val motives = """{"motives":[{"title":"Cartes","icon":"card","segment":$segment,"subcategories":[
        {"id":11,"title":"Carte perdue","segment":$segment,"selfcare":{"title":"Carte perdue ?","subtitle":"Faites opposition","phoneAsTrigger":true,
          "links":[{"title":"Faire opposition","journey":"redirect","value":"/opposition"},
            {"title":"Nous appeler","journey":"sheet","param":[{"title":"Depuis la France","journey":"call","value":"0100000000"}]},
            {"title":"","journey":"call","value":"0100000001"}],
          "channelsHO":["chat","email"],"channelsHNO":["call"],"alwaysOpen":["chat"],"channelOrder":["email","call"],
          "customContactTitle":"Besoin d'aide ?","customCallTextHNO":"Rappel dès l'ouverture"}},
        {"id":12,"title":"Plafonds","segment":$segment,"selfcare":{"title":"","links":[
            {"title":"Nous appeler","journey":"sheet","param":[{"title":"Depuis la France","journey":"call","value":"0100000000"}]}]}}]}]}"""
    /**
     * The customNumber entry for id 11 overrides the call channel's own number. The ssm channel is
     * enabled but not among motive 11's channels, and it does not appear in the expected list.
     */
    private val contact = """{"contact":{"title":"Contactez-nous","subtitle":"Du lundi au vendredi",
        "customNumber":[{"id":11,"phoneNumber":"0100000011","closeSentence":"Fermé"}],"channels":[
        {"type":"call","enabled":true,"phoneNumber":"0100000099","holiday":["$today"],"availabilities":[]},
        {"type":"chat","enabled":true,"holiday":["$today"],"availabilities":[]},
        {"type":"email","enabled":true,"holiday":["$today"],"availabilities":[]},
        {"type":"ssm","enabled":true,"holiday":["$today"],"availabilities":[]}]}}"""

    /**
     * One cache serves both repositories of the screen.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Reified so that R::class.java can name the response type the JSON is read into.
     */
    private inline fun <reified R> answering(json: String) = object : DataSource<Unit, R> {
        override fun execute(param: Unit): R = NetworkObjectMapper.mapper.readValue(json, R::class.java)
        override fun validate(param: Unit) = Unit
    }

    private val screen = AssistanceDetailViewModel(ContactDetailInteractor(
        AssistanceCategoriesRepository(answering<JsonAssistanceCategoriesResponse>(motives), cache, reporter),
        ContactRepository(answering<JsonAssistanceContactResponse>(contact), cache, reporter, DateFormatter()),
        SelfcareContactBuilder()), Dispatchers.Unconfined, ChannelDisplayModelMapper("https://m.bank"),
        AssistanceChannelMapper(ResourceStringProvider(RuntimeEnvironment.getApplication().resources)), AssistancePhoneNumbers())

    /**
     * The sheet expected from the "Nous appeler" link, with its single call option.
     */
    private val callSheet = ContactOption.Sheet("Nous appeler", null, null, null, listOf(ContactOption.Call("Depuis la France", null, null, null, "0100000000")))

    @Test
    fun `the motive's help and actions are shown, its call sheet kept for the phone button, and its contact channels listed`() {
        screen.loadSubCategoryInformations(11)
        screen.loadSubCategoryContact(11)

        // The redirect value gets the base URL in front. The sheet is absent from the actions
        // because phoneAsTrigger moves it to the dialog, and the untitled call link is not listed
        // either.
        assertEquals(AssistanceDetailUiState.FilledAssistanceDetailUiState(
            AssistanceDetailSubCategoryDisplayModel("Carte perdue", "Carte perdue ?", "Faites opposition", false),
            AssistanceDetailActionsDisplayModel(true, listOf(ContactOption.Link("Faire opposition", null, null, null, "https://m.bank/opposition")))),
            screen.detailState.value)
        // The phone button opens the motive's call sheet.
        assertEquals(TriggerActionUiState.TriggerActionOnPhoneClickedUiState(callSheet), screen.dialogState.value)
        // The header title comes from the motive's customContactTitle instead of the contact's own
        // title, and the subtitle from the contact. Email and call follow channelOrder, and chat
        // comes after them. The call gets the custom number, the closed-hours wording and CLOSE.
        // Chat, listed as always open, is OPEN.
        assertEquals(AssistanceContactUiState.FilledAssistanceContactUiState(AssistanceContactDisplayModel(null, null, emptyList(),
            "Besoin d'aide ?", "Du lundi au vendredi", false, listOf(
                AssistanceChannelDisplayModel("Écrire un message", "Réponse sous 48 heures ouvrées", AssistanceChannelType.EMAIL, null,
                    AssistanceContactAvailability.OTHER, IconRes.email),
                AssistanceChannelDisplayModel("Appeler", "Rappel dès l'ouverture", AssistanceChannelType.CALL, "0100000011",
                    AssistanceContactAvailability.CLOSE, IconRes.call),
                AssistanceChannelDisplayModel("Discuter en ligne", "Ouvert maintenant", AssistanceChannelType.CHAT, null,
                    AssistanceContactAvailability.OPEN, IconRes.chat)))),
            screen.contactState.value)
    }

    @Test
    fun `a motive without phone trigger lists its sheet, one without help text hides it, and an unknown motive is empty`() {
        // Without phoneAsTrigger, the call sheet stays in the actions list and the phone button
        // triggers nothing.
        screen.loadSubCategoryInformations(12)
        // The fourth value is true here, where the selfcare title is empty, and false for motive
        // 11.
        assertEquals(AssistanceDetailUiState.FilledAssistanceDetailUiState(
            AssistanceDetailSubCategoryDisplayModel("Plafonds", "", null, true), AssistanceDetailActionsDisplayModel(true, listOf(callSheet))),
            screen.detailState.value)
        assertEquals(TriggerActionUiState.NoActionUiState, screen.dialogState.value)

        // An id no sub-motive has empties the detail state.
        screen.loadSubCategoryInformations(99)
        assertEquals(AssistanceDetailUiState.Empty, screen.detailState.value)
    }

    @Test
    fun `an unknown motive has no contact to show`() {
        // The contact load for an unknown id likewise ends empty.
        screen.loadSubCategoryContact(99)
        assertEquals(AssistanceContactUiState.EmptyAssistanceContactUiState, screen.contactState.value)
    }
}
