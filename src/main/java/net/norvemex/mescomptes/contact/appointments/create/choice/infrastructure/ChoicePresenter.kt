/*
 * Turns domain results from the appointment choice step into view models and hands them to a
 * ChoiceView, adding hint texts and an icon that depend on whether the session has expired. Each
 * show method runs its input through ChoiceViewModelMapper first and then calls the matching view
 * method. No state is kept between calls, so the expiry flag is read again every time a hint, icon
 * or slot list is built. Network failures are mapped to an ErrorDisplayModel before being shown.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.ContactResourceIds
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.ChoiceViewModelMapper
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlots
import net.norvemex.mescomptes.contact.common.AppointmentException

class ChoicePresenter(private val errorPresenter: ErrorProvider,
                      private val transformer: ChoiceViewModelMapper,
                      private val view: ChoiceView,
                      private val resources: Resources,
                      private val sessionRepository: SessionStore) {

    /**
     * The service-specific error is used only when the exception is an AppointmentException with a
     * non-null service name; any other exception, or one with a null name, takes the generic
     * mapping.
     */
    fun mapError(exception: BnpNetworkException): ErrorDisplayModel =
        if (exception is AppointmentException && exception.serviceName != null) {
            errorPresenter.serviceError(exception.serviceName!!)
        } else errorPresenter.toError(exception)


    /**
     * An expired session gives the expired advisor hint, otherwise the normal appointment hint;
     * because it is read on each call, a session that expires between two screens changes the
     * text.
     */
    private fun getAdvisorHint(): String {
        return if (sessionRepository.isExpired) resources.getString(ContactMenuTitles.expiredAdvisorHint)
        else resources.getString(ContactMenuTitles.appointmentAdvisorHint)
    }

    private fun getCategoryHint(): String {
        return if (sessionRepository.isExpired) resources.getString(ContactMenuTitles.expiredCategoryHint)
        else resources.getString(ContactMenuTitles.choiceCategoryHint)
    }

    /**
     * This is the icon shown next to the category hint: primaryId when the session has expired,
     * secondaryId otherwise.
     */
    private fun getHintIconRes(): Int {
        return if (sessionRepository.isExpired) {
            ContactResourceIds.primaryId
        } else {
            ContactResourceIds.secondaryId
        }
    }

    fun showLoader() {
        view.showLoader()
    }

    fun showAdvisorsList(advisors: List<AppointmentsAdvisor>) {
        val viewModel = transformer.toAdvisorViewModels(advisors)
        view.showAdvisorsList(viewModel, getAdvisorHint())
    }

    fun showAgencies(agencies: List<Branch>) {
        val viewModel = transformer.toAgencyViewModels(agencies)
        view.showAgencies(viewModel, getCategoryHint(), getHintIconRes())
    }

    fun showAppointmentType(appointmentType: AppointmentType) {
        view.showAppointmentType(transformer.toAppointmentTypeViewModel(appointmentType))
    }

    /**
     * The full list and the selected agency are mapped separately, so the view gets the selection
     * as its own view model, with the same hint and icon as showAgencies.
     */
    fun showSelectedAgency(agencies: List<Branch>, selectedAgency: Branch) {
        val agenciesViewModel = transformer.toAgencyViewModels(agencies)
        view.showSelectedAgency(agenciesViewModel, transformer.toAgencyViewModel(selectedAgency), getCategoryHint(), getHintIconRes())
    }

    fun showAdvisorsForType(advisors: List<AppointmentsAdvisor>, selectedAppointmentType: AppointmentType) {
        view.showAdvisors(transformer.toAdvisorViewModels(advisors),
                transformer.toAppointmentTypeViewModel(selectedAppointmentType),
                getAdvisorHint())
    }

    /**
     * This mirrors showAdvisorsForType but also passes the chosen advisor, mapped on its own, so
     * the view can mark it within the list.
     */
    fun showSelectedAdvisor(advisors: List<AppointmentsAdvisor>, selectedAdvisor: AppointmentsAdvisor, selectedAppointmentType: AppointmentType) {
        view.showSelectedAdvisor(transformer.toAdvisorViewModels(advisors),
                transformer.toAdvisorViewModel(selectedAdvisor),
                transformer.toAppointmentTypeViewModel(selectedAppointmentType),
                getAdvisorHint())
    }

    fun showAvailableSlots(availableAdvisorSlots: List<AppointmentsAvailableAdvisorSlots>) {
        // Days with no slots are already dropped by the mapper, and the raw expiry flag goes along
        // so the view can adapt the slot display itself.
        view.showAvailableSlots(transformer.toSlotViewModels(availableAdvisorSlots), sessionRepository.isExpired)
    }

    fun showRetry() {
        view.showRetry()
    }

    fun showNoSlots() {
        view.showNoSlots()
    }

    fun showError(exception: BnpNetworkException) {
        view.showError(mapError(exception))
    }

}
