/*
 * Presenter for the contacts screen: it loads the session user's advisor, turns it into view
 * models and handles the call and retail actions. Each entry point first reads the segment from
 * ContactInteractor. bpf and PRO segments get an AdvisorViewModel, while other segments only
 * forward the validated contact to the retail interactor. Network exceptions reach the view
 * through ErrorProvider in the user actions but are ignored during load, after which the loader is
 * hidden. Feature flags decide the messaging and appointment options.
 */
package fr.lorveto.android.common.contact.contacts

import android.content.res.Resources
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientType
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.formatter.PhoneNumberFormatter
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor
import fr.lorveto.core.repository.contact.ContactFailureException
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ContactsPresenter(
    private val view: ContactsView,
    private val interactor: ContactInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val errorPresenter: ErrorProvider,
    private val deviceManager: DeviceInfoManager,
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper,
    private val appointmentsInteractor: AppointmentInteractor,
    private val retailInteractor: StockInTradeInteractor,
    private val infoClientRepository: AuthenticationRepository,
) : ContactsActions {

    override fun load() {
        val type = interactor.getSessionUserSegment()
        try {
            // bpf is tested first, then exact equality with PRO; the two branches differ in the
            // view-model builder, which sets the icon and the messaging rule.
            if (type.isBpf()) {
                val frontContact = interactor.getValidatedContact(type)
                view.showAdvisor(buildAdvisorViewModel(frontContact, shouldDisplayAppointments()))
            } else if (type == ProfileType.PRO) {
                val frontContact = interactor.getValidatedContact(type)
                view.showAdvisor(buildDefaultViewModel(frontContact, shouldDisplayAppointments()))
            } else {
                // Other segments get no advisor card; their validated contact goes to the retail
                // interactor for advisor sharing.
                retailInteractor.updateAdvisorSharing(interactor.getValidatedContact(type))
            }
        } catch (ignored: BnpNetworkException) {
            // Network errors are not shown here; the loader is hidden anyway
        }

        // Runs after success and after a network failure alike; any other exception skips it.
        view.hideLoading()
    }

    override fun showPhoneNumber() {
        try {
            // The trunk prefix is removed before the call view model is built; a network failure
            // while fetching the number shows an error instead of the call dialog.
            val number = phoneNumberFormatter.removeTrunkPrefix(interactor.getPhoneNumber())
            val type = interactor.getSessionUserSegment()
            val viewModel = CallAdvisorViewModel(number, type)
            view.showCallAdvisor(viewModel)
        } catch (be: BnpNetworkException) {
            view.showError(errorPresenter.toError(be))
        }
    }

    override fun openRetail() {
        val type = interactor.getSessionUserSegment()
        try {
            // Unlike load, the validated contact is sent as an advisor assignment, and failures
            // reach the view as an error.
            retailInteractor.updateAdvisorAssignment(interactor.getValidatedContact(type))
        } catch (be: BnpNetworkException) {
            view.showError(errorPresenter.toError(be))
        }
    }

    /**
     * All three must hold: INBOX on, the client type known to be PRO_EI, and INBOX_EI_PRO on; &&
     * short-circuits, so the client type is not read when INBOX is off.
     */
    fun isInboxEnabled(): Boolean =
        featureFlipper.isEnabled(FeatureFlag.INBOX) && hasProEi() && featureFlipper.isEnabled(FeatureFlag.INBOX_EI_PRO)

    /**
     * An Unknown client type counts as not PRO_EI; only a Success carrying PRO_EI returns true.
     */
    fun hasProEi(): Boolean =
        when (val result = infoClientRepository.clientTypeResult) {
            is ClientTypeResult.Success -> result.clientType == ClientType.PRO_EI
            ClientTypeResult.Unknown -> false
        }

    /**
     * With RDV on, appointments are offered without querying the interactor; otherwise the
     * interactor's hasAppointments decides.
     */
    fun shouldDisplayAppointments(): Boolean =
        if (featureFlipper.isEnabled(FeatureFlag.RDV)) true else appointmentsInteractor.hasAppointments()

    @Throws(ContactFailureException::class)
    fun buildAdvisorViewModel(frontContact: FullAdvisor, displayAppointments: Boolean): AdvisorViewModel {
        val identification = resources.getString(
            StringResources.advisorIdentity,
            frontContact.civility,
            frontContact.lastName,
            frontContact.firstName
        )
        val label = resources.getString(StringResources.contact_advisor, frontContact.lastName, frontContact.firstName)
        // A null agency hides the agency; a tablet hides all buttons, and a tablet or a null phone
        // hides the call button. Messaging follows INBOX alone.
        return AdvisorViewModel(
            iconId = AccountTitleStrings.advisorIcon,
            name = identification,
            accessibilityName = label,
            agency = frontContact.agency,
            phone = frontContact.phone,
            shouldDisplayAgency = frontContact.agency != null,
            shouldDisplayButtons = !deviceManager.isTablet,
            shouldDisplayCallButton = !deviceManager.isTablet && frontContact.phone != null,
            canWriteMessage = featureFlipper.isEnabled(FeatureFlag.INBOX),
            shouldDisplayCreateAppointmentButton = displayAppointments
        )
    }

    @Throws(ContactFailureException::class)
    fun buildDefaultViewModel(frontContact: FullAdvisor, displayAppointments: Boolean): AdvisorViewModel {
        val identification = resources.getString(
            StringResources.advisorIdentity,
            frontContact.civility,
            frontContact.lastName,
            frontContact.firstName
        )
        val label = resources.getString(StringResources.contact_advisor, frontContact.lastName, frontContact.firstName)
        return AdvisorViewModel(
            iconId = 0,
            name = identification,
            accessibilityName = label,
            agency = frontContact.agency,
            phone = frontContact.phone,
            shouldDisplayAgency = frontContact.agency != null,
            shouldDisplayButtons = !deviceManager.isTablet,
            shouldDisplayCallButton = !deviceManager.isTablet && frontContact.phone != null,
            canWriteMessage = isInboxEnabled(),
            shouldDisplayCreateAppointmentButton = displayAppointments
        )
    }

    companion object {}
}
