package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Profession code label entity
 *
 * @property codeLabel PersonalLoanNonPokaCodeLabel
 * @property activitySectorCode String
 * @constructor
 */
data class PersonalLoanNonPokaProfessionCodeLabel(
    val codeLabel: PersonalLoanNonPokaCodeLabel,
    val activitySectorCode: String
)
