/*
 * Holds professional-situation texts and UI flags for the professional-situation screen.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

/**
 * The text fields have no defaults, while every flag defaults to false, so all sections start
 * hidden with continue disabled.
 */
data class OnePrevProfessionalSituationDisplayModel(
    val professionalSituation: String?,
    val professionalStatus: String?,
    val professionalFunction: String?,
    val contractType: String?,
    val jobStartDate: String?,
    val isContinueButtonEnabled: Boolean = false,
    val isProfessionalEntryDateVisible: Boolean = false,
    val isProfessionalStatusVisible: Boolean = false,
    val isProfessionalFunctionVisible: Boolean = false,
    val isContractTypeVisible: Boolean = false,
    val isSocioProfessionalContentVisible: Boolean = false,
)
