/*
 * Builds the contact menu through the real controller, interactor and presenter, and reduces the
 * rendered model to one comparable string. `menu` takes a segment, the flag states to set, and
 * whether the client type is PRO_EI or unknown. `refresh` renders synchronously into a local
 * variable, which is then formatted as "title: tab, tab", with " (e-private)" appended when the
 * model asks to redirect there. Each assertion pins the menu produced by one combination of
 * segment, client type and flags.
 */
package net.norvemex.mescomptes.contact.menu

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientType
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuController
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuPresenter
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuView
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuViewModel
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor
import net.norvemex.mescomptes.contact.menu.interactor.ContactMenuInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contact screen's tabs (contacts, messages, appointments) and title, by segment, client type and feature flags. */
@RunWith(RobolectricTestRunner::class)
class ContactMenuTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Flags left out of `flags` read as defaults, since the source returns the default int and
     * false for booleans.
     */
    private fun menu(segment: ProfileType, flags: Map<FeatureFlag, Int> = emptyMap(), proEi: Boolean = false): String {
        var rendered: ContactMenuViewModel? = null
        val session = sessionOf(segment)
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { flags.forEach { (flag, state) -> setFeatureState(flag, state) } }
        // Only `clientTypeResult` is provided; it is `Success(PRO_EI)` when `proEi` is set,
        // otherwise `Unknown`.
        val client = object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            override val clientTypeResult = if (proEi) ClientTypeResult.Success(ClientType.PRO_EI) else ClientTypeResult.Unknown
        }
        ContactMenuController(ContactMenuInteractor(session, client, flipper, CheckAppointmentFeatureInteractor(flipper, session),
            ContactMenuPresenter(object : ContactMenuView {
                override fun render(viewModel: ContactMenuViewModel) { rendered = viewModel }
            }))).refresh()
        // Fails with a null pointer exception if `refresh` did not render before returning.
        val model = rendered!!
        // Tab titles are joined with `joinToString`'s default ", " separator, which the expected
        // strings mirror.
        return resources.getString(model.title) + ": " + model.contactMenuItemViewModelList.joinToString { resources.getString(it.tabTitle) } +
            if (model.shouldRedirectToBpfEprivate) " (e-private)" else ""
    }

    private fun label(id: Int) = resources.getString(id)

    @Test
    fun `each customer gets the tabs of their segment and rights`() {
        val contacts = label(R.string.contact_tab_contacts)
        val messages = label(R.string.contact_tab_messages)
        val appointments = label(R.string.contact_tab_appointments)
        val default = label(R.string.contact_menu_title_default)
        // RDV switched on, which is what adds the appointments tab in most cases below.
        val on = mapOf(FeatureFlag.RDV to 1)

        assertEquals("$default: $contacts, $messages, $appointments", menu(ProfileType.PART, on))
        // An individual without RDV gets no appointments tab.
        assertEquals("$default: $contacts, $messages", menu(ProfileType.PART))
        // the appointments of the new booking flow are open to individuals even with the old flag off
        assertEquals("$default: $contacts, $messages, $appointments", menu(ProfileType.PART, mapOf(FeatureFlag.RDV_V2 to 1)))
        assertEquals("${label(R.string.contact_menu_title_eligible_roi)}: $contacts, $messages, $appointments",
            menu(ProfileType.PART, on + (FeatureFlag.ROI_CONTACT_MENU to 1)))
        // PRO customers get no messages tab unless their client type is PRO_EI.
        assertEquals("$default: $contacts, $appointments", menu(ProfileType.PRO, on))
        assertEquals("$default: $contacts", menu(ProfileType.PRO))
        // For a PRO_EI client, messages appear while INBOX_EI_PRO is unset; the next case shows
        // that setting it to 0 removes them again.
        assertEquals("$default: $contacts, $messages, $appointments", menu(ProfileType.PRO, on, proEi = true))
        assertEquals("$default: $contacts, $appointments", menu(ProfileType.PRO, on + (FeatureFlag.INBOX_EI_PRO to 0), proEi = true))
        // With BPF_E_PRIVATE on, the e-private title comes with the redirect. With it off, as in
        // the next case, the same title and tabs come without the redirect.
        assertEquals("${label(R.string.contact_menu_title_bpf_eprivate)}: $contacts, $messages, $appointments (e-private)",
            menu(ProfileType.BPF_E_PRIVATE, on + (FeatureFlag.BPF_E_PRIVATE to 1)))
        assertEquals("${label(R.string.contact_menu_title_bpf_eprivate)}: $contacts, $messages, $appointments",
            menu(ProfileType.BPF_E_PRIVATE, on + (FeatureFlag.BPF_E_PRIVATE to 0)))
    }
}
