/*
 * Turns the domain professional situation into the screen's display model and converts job start
 * dates between LocalDate and the formatter's short date text. buildDisplayModel copies the stored
 * labels and date, then picks which fields are visible from the situation code. formatDate and
 * parseDate use the same formatter, so text written by one can be read back by the other. The view
 * model calls formatDate before storing a picked date and parseDate when rebuilding the screen.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

class ProfessionalSituationMapper(
    private val dateFormatter: DateFormatter
) {

    fun buildDisplayModel(
        professionalSituation: OnePrevSolution.ProfessionalSituation,
        isContinueButtonEnabled: Boolean
    ): OnePrevProfessionalSituationDisplayModel {
        val displayModel = OnePrevProfessionalSituationDisplayModel(
            professionalSituation.professionalSituationLabel,
            professionalSituation.professionalStatusLabel,
            professionalSituation.professionLabel,
            professionalSituation.typeContractLabel,
            professionalSituation.jobStartDate?.takeIf { parseDate(it) != null }
        )

        // Each branch fixes all six flags so that nothing from the base model carries over; only
        // the continue flag comes from the caller.
        return when (professionalSituation.professionalSituationCode) {
            // Code "31" shows the entry date, status and function but not the contract type.
            SALARIES_PRIVE_FONCTION_PUBLIQUE ->
                displayModel.copy(
                    isContinueButtonEnabled = isContinueButtonEnabled,
                    isProfessionalEntryDateVisible = true,
                    isProfessionalStatusVisible = true,
                    isProfessionalFunctionVisible = true,
                    isContractTypeVisible = false,
                    isSocioProfessionalContentVisible = true
                )
            // Code "34" shows only the socio-professional block and hides the entry date, status,
            // function and contract type.
            AUTO_ENTREPRENEUR_INDEPENDANT_PROFESSIONS_LIBERALES_ARTISANS_COMMERCANTS_AGRICULTEUR ->
                displayModel.copy(
                    isContinueButtonEnabled = isContinueButtonEnabled,
                    isProfessionalEntryDateVisible = false,
                    isProfessionalStatusVisible = false,
                    isProfessionalFunctionVisible = false,
                    isContractTypeVisible = false,
                    isSocioProfessionalContentVisible = true
                )
            // Code "30" swaps the function field for the contract type: the entry date and status
            // are visible, the function is hidden.
            CDD_STAGIAIRE_AUTRE ->
                displayModel.copy(
                    isContinueButtonEnabled = isContinueButtonEnabled,
                    isProfessionalEntryDateVisible = true,
                    isProfessionalStatusVisible = true,
                    isProfessionalFunctionVisible = false,
                    isContractTypeVisible = true,
                    isSocioProfessionalContentVisible = true
                )
            else -> displayModel.copy(
                isContinueButtonEnabled = isContinueButtonEnabled,
                isProfessionalEntryDateVisible = false,
                isProfessionalStatusVisible = false,
                isProfessionalFunctionVisible = false,
                isContractTypeVisible = false,
                isSocioProfessionalContentVisible = false
            )
        }
    }

    fun formatDate(date: LocalDate): String {
        return dateFormatter.formatSmallDate(date)
    }

    /**
     * Returns null instead of throwing when the text does not match the short date format; only
     * DateTimeParseException is caught.
     */
    fun parseDate(date: String): LocalDate? {
        return try {
            dateFormatter.parseSmallDate(date)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    companion object {
        private const val SALARIES_PRIVE_FONCTION_PUBLIQUE = "31"
        private const val AUTO_ENTREPRENEUR_INDEPENDANT_PROFESSIONS_LIBERALES_ARTISANS_COMMERCANTS_AGRICULTEUR = "34"
        private const val CDD_STAGIAIRE_AUTRE = "30"
    }
}
