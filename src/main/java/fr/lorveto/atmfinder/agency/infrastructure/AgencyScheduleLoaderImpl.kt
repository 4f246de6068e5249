/*
 * Runs the schedule interactor for one agency and sends its result to presenters instead of
 * returning it. On success, three separate presenters each get one part: today's schedule, the
 * week schedule and the phone numbers. A failure or a disabled feature both go to the general
 * schedule presenter's error path.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.interactor.AgencyPhoneNumbersPresenter
import fr.lorveto.atmfinder.agency.interactor.AgencyScheduleInteractor
import fr.lorveto.atmfinder.agency.interactor.AgencyScheduleInteractor.AgencyScheduleResult
import fr.lorveto.atmfinder.agency.interactor.AgencySchedulePresenter
import fr.lorveto.atmfinder.agency.interactor.AgencyTodaySchedulePresenter
import fr.lorveto.atmfinder.agency.interactor.WeekSchedulePresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException

class AgencyScheduleLoaderImpl(private val scheduleInteractor: AgencyScheduleInteractor,
                               private val schedulePresenter: AgencySchedulePresenter,
                               private val todaySchedulePresenter: AgencyTodaySchedulePresenter,
                               private val weekSchedulePresenter: WeekSchedulePresenter,
                               private val phoneNumbersPresenter: AgencyPhoneNumbersPresenter) : AgencyScheduleLoader {

    override fun loadAgencySchedule(agencyId: String) {
        // The when covers every subtype of the sealed result, so adding a new result type forces a
        // new branch here.
        when (val result = scheduleInteractor.loadSchedule(agencyId)) {
            is AgencyScheduleResult.Success -> {
                todaySchedulePresenter.showTodaySchedule(result.agencyTodaysSchedule)
                weekSchedulePresenter.showWeekSchedule(result.agencyWeekSchedule)
                phoneNumbersPresenter.showPhoneNumbers(result.agencyPhoneNumbers)
            }
            is AgencyScheduleResult.Failure -> {
                schedulePresenter.showError(result.exception)
            }
            // There is no exception to forward in this case, so a new FeatureDisabledException is
            // built and the presenter handles it like any other failure.
            AgencyScheduleResult.ScheduleFeatureDisabled -> schedulePresenter.showError(FeatureDisabledException())
        }
    }
}
