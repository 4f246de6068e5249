/*
 * Loads an agency's schedule data behind the agency search feature flag. When the flag is enabled,
 * it queries the repository three times: today's schedule, the week schedule and the phone
 * numbers. The outcome is wrapped in a sealed result, so callers handle success, network failure
 * and a disabled feature without catching exceptions.
 */
package fr.lorveto.atmfinder.agency.interactor

import fr.lorveto.atmfinder.agency.domain.AgencyPhoneNumbers
import fr.lorveto.atmfinder.agency.domain.AgencyRepository
import fr.lorveto.atmfinder.agency.domain.AgencyWeekSchedule
import fr.lorveto.atmfinder.agency.domain.DaySchedule
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class AgencyScheduleInteractor(private val scheduleRepository: AgencyRepository, private val featureFlipper: FeatureFlipper) {

    sealed class AgencyScheduleResult {
        data class Success(val agencyTodaysSchedule: DaySchedule, val agencyWeekSchedule: AgencyWeekSchedule, val agencyPhoneNumbers: AgencyPhoneNumbers) : AgencyScheduleResult()
        data class Failure(val exception: Throwable) : AgencyScheduleResult()
        object ScheduleFeatureDisabled : AgencyScheduleResult()
    }

    /**
     * Only BnpNetworkException is turned into Failure; any other exception thrown by the flag
     * check or the repository escapes to the caller.
     */
    fun loadSchedule(agencyId: String) = try {
        if (featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)) {
            AgencyScheduleResult.ScheduleFeatureDisabled
        } else {
            // The three repository calls run in order. If any of them throws, the results already
            // fetched are dropped and Failure is returned.
            AgencyScheduleResult.Success(scheduleRepository.getDaySchedule(agencyId), scheduleRepository.getWeekSchedule(agencyId), scheduleRepository.getAgencyPhoneNumbers(agencyId))
        }
    } catch (exception: BnpNetworkException) {
        AgencyScheduleResult.Failure(exception)
    }
}
