/*
 * Builds view models from the loan parameters and the user's saved profile and sends them to
 * ProfileView. Option lists come from parameter code/label lists, and an entry is flagged selected
 * when its code matches the one stored in the user info. Contract dates are formatted for display,
 * and the bounds for the date pickers are derived from the opposite date. Loader, error and
 * navigation calls are passed straight through to the view.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure

import fr.lorveto.personalloan.nonpoka.profile.domain.PersonalLoanNonPokaUserInfo
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.ContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.DateViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileFieldViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfilePersonalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileProfessionalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaParameters
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate

class ProfilePresenter(val view: ProfileView, val dateFormatter: DateFormatter) {

    fun showUserInfo(userInfo: PersonalLoanNonPokaUserInfo) {
        // The contract code's employerName is a flag that tells whether the employer field
        // applies, and false is used when no contract is chosen.
        val contractDetails = ContractDetailsViewModel(
                userInfo.employerName,
                userInfo.contractCode?.employerName ?: false
        )
        // A start date may be at most one day before the end date, so an end on day 10 gives a
        // start limit of day 9. Today is used when no end date is set.
        val contractStartDate = DateViewModel(
                userInfo.contractStartDate?.let { dateFormatter.formatSmallDate(it) },
                userInfo.contractCode?.companyEntryDate ?: false,
                userInfo.contractEndDate?.minusDays(1) ?: LocalDate.now()
        )

        // An end date must come at least one day after the start date, so a start on day 10 gives
        // day 11. Today is used when no start date is set.
        val contractEndDate = DateViewModel(
                userInfo.contractEndDate?.let { dateFormatter.formatSmallDate(it) },
                userInfo.contractCode?.endDateWorkContract ?: false,
                userInfo.contractStartDate?.plusDays(1) ?: LocalDate.now()
        )

        // Converted to epoch millis in UTC for the picker. The value is null when no start date is
        // stored.
        val contractStartDateMinDate = userInfo.contractStartDate?.plusDays(1)?.let {
            dateFormatter.toEpochMillisUtc(it)
        }

        val contractStartDateMaxDate = userInfo.contractEndDate?.minusDays(1)?.let {
            dateFormatter.toEpochMillisUtc(it)
        }
        view.showUserInfo(
                PersonalLoanNonPokaProfileContractDetailsViewModel(
                contractDetails,
                contractStartDate,
                contractEndDate,
                contractStartDateMinDate,
                contractStartDateMaxDate
        )
        )
    }

    /**
     * The children count is given to the view as the raw string the user entered, with no parsing.
     */
    fun showUserFields(parameters: PersonalLoanNonPokaParameters, userInfo: PersonalLoanNonPokaUserInfo) {
        val personalSituationViewModel =
                PersonalLoanNonPokaProfilePersonalSituationViewModel(
                        mapToOptions(parameters.familySituations.codeLabelList, userInfo.familySituationCode?.code),
                        userInfo.childrenCount,
                        mapToOptions(parameters.accommodations.codeLabelList, userInfo.residenceCode?.code)
                )
        view.showUserFields(personalSituationViewModel)
    }

    fun showContractParameters(parameters: PersonalLoanNonPokaParameters, userInfo: PersonalLoanNonPokaUserInfo) {
        val activitiesList = mapToOptions(parameters.activities.codeLabelList, userInfo.activityCode?.code)

        // Professions are limited to the sector of the chosen activity. With no activity chosen,
        // each profession's sector code is compared with null.
        val filteredList = parameters.professions.codeLabelList.asSequence().filter {
            userInfo.activityCode?.code == it.activitySectorCode
        }.map { it.codeLabel }.toList()

        val professionsList = mapToOptions(filteredList, userInfo.cspCode?.codeLabel?.code)
        // Contract entries wrap a code/label, which is unwrapped so the shared mapToOptions can be
        // used.
        val contractsList =
                mapToOptions(parameters.contracts.codeLabelList.map { it.codeLabel }, userInfo.contractCode?.codeLabel?.code)
        view.showContractParameters(PersonalLoanNonPokaProfileProfessionalSituationViewModel(
                activitiesList,
                professionsList,
                contractsList,
                userInfo.activityCode != null
        ))
    }

    fun showLoader() {
        view.showLoader()
    }

    fun hideLoader() {
        view.hideLoader()
    }

    fun showError(message: String) {
        view.showError(message)
    }

    fun showNextStep() {
        view.showNextStep()
    }

    fun showPreviousStep() {
        view.showPreviousStep()
    }

    fun showDone() {
        view.showDone()
    }

    /**
     * Keeps the order of the parameter list and marks every entry whose code equals userInfoCode.
     * When userInfoCode is null, only an entry with a null code is marked, and duplicate codes are
     * all marked.
     */
    fun mapToOptions(fieldsParameters: List<PersonalLoanNonPokaCodeLabel>, userInfoCode: String?): List<PersonalLoanNonPokaProfileFieldViewModel> {
        return fieldsParameters.map { PersonalLoanNonPokaProfileFieldViewModel(it.code, it.label, it.code == userInfoCode) }
    }

}
