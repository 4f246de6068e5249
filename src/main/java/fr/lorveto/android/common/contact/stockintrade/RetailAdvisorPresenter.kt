/*
 * Turns advisor data (FullAdvisor and RetailAdvisor) into display models for the contacts screen,
 * along two paths. Some methods build a list of RetailViewModel rows (agency, count header,
 * advisors) and send it with the transformer's icon through showItems. The others build one
 * AdvisorViewModel and send it through showAdvisor. Across these, buttons follow the device type,
 * messaging follows the INBOX flag, appointment booking needs an RDV flag plus existing
 * appointments, and agency wording depends on whether the session has expired.
 */
package fr.lorveto.android.common.contact.stockintrade

import android.content.res.Resources
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.AppPlurals
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.android.common.formatter.PhoneNumberFormatter
import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.entity.contact.RetailAdvisor
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.toTitleCase

class RetailAdvisorPresenter(private val retailAdvisorIconTransformer: RetailAdvisorIconTransformer,
                             private val appointmentsInteractor: AppointmentInteractor,
                             private val phoneNumberFormatter: PhoneNumberFormatter,
                             private val deviceManager: DeviceInfoManager,
                             private val featureFlipper: FeatureFlipper,
                             private val resources: Resources,
                             private val view: ContactsView,
                             private val sessionRepository: SessionStore
) : StockInTradePresenter {

    companion object {}

    /**
     * Shows a single agency row that carries the advisor's phone and mail, with no header or
     * advisor rows.
     */
    override fun showAdvisor(advisor: FullAdvisor) {
        val items = buildOnlineAdvisorItems(advisor)
        view.showItems(items, retailAdvisorIconTransformer.getIconRes())
    }

    /**
     * Builds the card from the agency name alone, with no advisor person; the name is a fixed
     * localized label.
     */
    override fun showRetailId(agency: String?) {
        val iconId = AccountTitleStrings.retailAdvisorIcon
        val name = resources.getString(StringResources.contactRetailAgencyLabel)
        val isAgencyDefined = agency != null
        // Buttons and the call button are shown only on non-tablet devices.
        val isDesktop = !deviceManager.isTablet
        val isInbox = featureFlipper.isEnabled(FeatureFlag.INBOX)
        // May query the appointments interactor; see canBookAppointment.
        val canBook = canBookAppointment()

        val phone = resources.getString(StringResources.contactRetailAgencyLabel)
        val mail = agency?.let {
            resources.getString(StringResources.contactAppointmentAgency, agency.toTitleCase())
        }

        // The agency line shows the formatted agency name (null without an agency).
        view.showAdvisor(AdvisorViewModel(
                iconId = iconId,
                name = name,
                phone = phone,
                accessibilityName = name,
                agency = mail,
                shouldDisplayAgency = isAgencyDefined,
                shouldDisplayButtons = isDesktop,
                shouldDisplayCallButton = isDesktop,
                canWriteMessage = isInbox,
                shouldDisplayCreateAppointmentButton = canBook))
    }

    /**
     * Same card as showRetailId, except that the agency comes from the advisor and iconId is 0.
     */
    override fun showEmptySharing(advisor: FullAdvisor) {
        val name = resources.getString(StringResources.contactRetailAgencyLabel)
        val mail = advisor.agency?.let { resources.getString(StringResources.contactAppointmentAgency, it.toTitleCase()) }
        val isAgencyDefined = advisor.agency != null
        val isDesktop = !deviceManager.isTablet
        val isInbox = featureFlipper.isEnabled(FeatureFlag.INBOX)
        val canBook = canBookAppointment()

        val phone = resources.getString(StringResources.contactRetailAgencyLabel)

        view.showAdvisor(AdvisorViewModel(
                iconId = 0,
                name = name,
                phone = phone,
                accessibilityName = name,
                agency = mail,
                shouldDisplayAgency = isAgencyDefined,
                shouldDisplayButtons = isDesktop,
                shouldDisplayCallButton = isDesktop,
                canWriteMessage = isInbox,
                shouldDisplayCreateAppointmentButton = canBook))
    }

    override fun showDedicatedAdvisor(advisor: FullAdvisor) {
        // Example: first name "jean" and last name "dupont" become the joined string "jean dupont"
        // before title-casing.
        val name = "${advisor.firstName} ${advisor.lastName}".toTitleCase()
        val isAgencyDefined = advisor.agency != null

        val isDesktop = !deviceManager.isTablet
        val isInbox = featureFlipper.isEnabled(FeatureFlag.INBOX)
        val canBook = canBookAppointment()

        // Unlike name, this joined string is not title-cased.
        val phone = "${advisor.firstName} ${advisor.lastName}"
        val mail = advisor.agency?.let { resources.getString(StringResources.contactAppointmentAgency, it.toTitleCase()) }

        view.showAdvisor(AdvisorViewModel(
                iconId = 0,
                name = name,
                phone = phone,
                accessibilityName = name,
                agency = mail,
                shouldDisplayAgency = isAgencyDefined,
                shouldDisplayButtons = isDesktop,
                shouldDisplayCallButton = isDesktop,
                canWriteMessage = isInbox,
                shouldDisplayCreateAppointmentButton = canBook))
    }

    /**
     * One retail adviser gives a detailed single-adviser list; any other count gives the
     * multi-adviser layout.
     */
    override fun showSharedAdvisors(advisor: FullAdvisor, retailAdvisers: List<RetailAdvisor>) {
        val items = buildItemsForRetailAdvisers(advisor, retailAdvisers)
        view.showItems(items, retailAdvisorIconTransformer.getIconRes())
    }

    /**
     * Same rows as showAdvisor, but the agency row drops its address.
     */
    override fun showOnlineAgencyAdvisor(advisor: FullAdvisor) {
        val items = buildOnlineAdvisorItems(advisor, true)
        view.showItems(items, retailAdvisorIconTransformer.getIconRes())
    }

    /**
     * The agency line appears only when agency is non-null; the advisor's names fill both name and
     * phone.
     */
    override fun showSingleSharedAdvisor(agency: String?, advisor: RetailAdvisor) {
        val iconId = AccountTitleStrings.retailAdvisorIcon
        val name = "${advisor.firstName} ${advisor.lastName}".toTitleCase()
        val isAgencyDefined = agency != null
        val isDesktop = !deviceManager.isTablet
        val isInbox = featureFlipper.isEnabled(FeatureFlag.INBOX)
        val canBook = canBookAppointment()

        val phone = "${advisor.firstName} ${advisor.lastName}"
        val mail = agency?.let { resources.getString(StringResources.contactAppointmentAgency, it.toTitleCase()) }

        view.showAdvisor(AdvisorViewModel(
                iconId = iconId,
                name = name,
                phone = phone,
                accessibilityName = name,
                agency = mail,
                shouldDisplayAgency = isAgencyDefined,
                shouldDisplayButtons = isDesktop,
                shouldDisplayCallButton = isDesktop,
                canWriteMessage = isInbox,
                shouldDisplayCreateAppointmentButton = canBook))
    }

    /**
     * Full three-row layout, with the agency address removed.
     */
    override fun showDedicatedOnlineAgency(advisor: FullAdvisor) {
        val items = buildAdvisorItems(advisor, true)
        view.showItems(items, retailAdvisorIconTransformer.getIconRes())
    }

    /**
     * Full three-row layout, keeping the agency address.
     */
    override fun showDedicatedAdvisorAlt(advisor: FullAdvisor) {
        val items = buildAdvisorItems(advisor)
        view.showItems(items, retailAdvisorIconTransformer.getIconRes())
    }

    /**
     * Builds three rows in order: agency (name and title-cased address), a header pluralized for
     * exactly one advisor, then the advisor with the phone stripped of its trunk prefix and the
     * mail.
     */
    private fun buildAdvisorItems(advisor: FullAdvisor, isOnlineAgency: Boolean = false): List<RetailViewModel> {
        val items = mutableListOf<RetailViewModel>()

        val agency = formatAgencyName(advisor.agency)
        val address = advisor.address?.toTitleCase()
        val agencyViewModel = RetailViewModel.RetailAgencyViewModel(agency, address)

        // Online agencies keep the agency name but drop its address by copying the row with a null
        // address.
        items.add(if (isOnlineAgency) {
            agencyViewModel.copy(address = null)
        } else {
            agencyViewModel
        })

        // Fixed at 1 because this layout always shows exactly one advisor row.
        val advisorCount = 1
        val headerQuantity = resources.getQuantityString(AppPlurals.retailAdvisorCount, advisorCount)
        items.add(RetailViewModel.RetailHeaderViewModel(headerQuantity))

        val name = "${advisor.firstName} ${advisor.lastName}".toTitleCase()
        val formattedPhoneNumber = phoneNumberFormatter.removeTrunkPrefix(advisor.phone)
        val mail = advisor.mail
        items.add(RetailViewModel.RetailAdvisorViewModel(name, formattedPhoneNumber, mail))
        return items
    }

    /**
     * Builds a single agency row that carries the advisor's phone and mail itself; the optional
     * flag again nulls the address.
     */
    private fun buildOnlineAdvisorItems(advisor: FullAdvisor, isOnlineAgency: Boolean = false): List<RetailViewModel> {
        val items = mutableListOf<RetailViewModel>()

        val agencyViewModel = RetailViewModel.RetailAgencyViewModel(
                name = formatAgencyName(advisor.agency),
                address = advisor.address?.toTitleCase(),
                phone = phoneNumberFormatter.removeTrunkPrefix(advisor.phone),
                mail = advisor.mail
        )
        items.add(if (isOnlineAgency) agencyViewModel.copy(address = null) else agencyViewModel)

        return items
    }

    /**
     * Only the displayed name comes from the retail adviser; the phone and mail below are taken
     * from the FullAdvisor.
     */
    private fun buildSingleRetailAdvisorItems(advisor: FullAdvisor, retailAdvisor: RetailAdvisor): List<RetailViewModel> {
        val items = mutableListOf<RetailViewModel>()

        val agency = formatAgencyName(advisor.agency)
        val address = advisor.address?.toTitleCase()
        items.add(RetailViewModel.RetailAgencyViewModel(agency, address))

        val advisorCount = 1
        val headerQuantity = resources.getQuantityString(AppPlurals.retailAdvisorCount, advisorCount)
        items.add(RetailViewModel.RetailHeaderViewModel(headerQuantity))

        val name = "${retailAdvisor.firstName} ${retailAdvisor.lastName}".toTitleCase()
        val formattedPhoneNumber = phoneNumberFormatter.removeTrunkPrefix(advisor.phone)
        val mail = advisor.mail
        items.add(RetailViewModel.RetailAdvisorViewModel(name, formattedPhoneNumber, mail))
        return items
    }

    /**
     * Agency row with full contact details, then a header pluralized on the list size, then one
     * name-only row per adviser, in list order.
     */
    private fun buildMultipleRetailAdvisorItems(advisor: FullAdvisor, retailAdvisers: List<RetailAdvisor>): List<RetailViewModel> {
        val items = mutableListOf<RetailViewModel>()

        val agencyViewModel = RetailViewModel.RetailAgencyViewModel(
                name = formatAgencyName(advisor.agency),
                address = advisor.address?.toTitleCase(),
                phone = phoneNumberFormatter.removeTrunkPrefix(advisor.phone),
                mail = advisor.mail
        )
        items.add(agencyViewModel)

        // For an empty list the count is 0, so the header uses the zero plural and no adviser rows
        // follow.
        val advisorCount = retailAdvisers.size
        val headerQuantity = resources.getQuantityString(AppPlurals.retailAdvisorCount, advisorCount)
        items.add(RetailViewModel.RetailHeaderViewModel(headerQuantity))

        retailAdvisers.forEach {
            val name = "${it.firstName} ${it.lastName}".toTitleCase()
            items.add(RetailViewModel.RetailAdvisorViewModel(name))
        }
        return items
    }

    /**
     * Only a size of exactly 1 takes the single path; an empty list falls through to the multiple
     * layout.
     */
    private fun buildItemsForRetailAdvisers(advisor: FullAdvisor, retailAdvisers: List<RetailAdvisor>): List<RetailViewModel> {
        return if (retailAdvisers.size == 1) {
            buildSingleRetailAdvisorItems(advisor, retailAdvisers.first())
        } else {
            buildMultipleRetailAdvisorItems(advisor, retailAdvisers)
        }
    }

    /**
     * A null agency is formatted as an empty string; an expired session switches to the name-only
     * template, and any other state uses the appointment agency template.
     */
    private fun formatAgencyName(agency: String?): String {
        return resources.getString(
                if (sessionRepository.isExpired) StringResources.contactRetailAgencyNameOnly
                else StringResources.contactAppointmentAgency,
                (agency ?: "").toTitleCase())
    }

    /**
     * True when the V2 rule holds or the plain RDV flag is on. Example: RDV off, RDV_V2 on and a
     * PART segment give true.
     */
    private fun isRdvEnabled(): Boolean {
        return isRdvV2Enabled() || featureFlipper.isEnabled(FeatureFlag.RDV)
    }

    /**
     * Needs both the RDV_V2 flag and a session segment equal to PART.
     */
    private fun isRdvV2Enabled(): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.RDV_V2) && sessionRepository.segment == ProfileType.PART
    }

    /**
     * The appointments interactor is queried only when an RDV flag allows booking; otherwise the
     * result is false without that call.
     */
    private fun canBookAppointment(): Boolean {
        if (!isRdvEnabled()) {
            return false
        }

        return appointmentsInteractor.hasAppointments()
    }
}
