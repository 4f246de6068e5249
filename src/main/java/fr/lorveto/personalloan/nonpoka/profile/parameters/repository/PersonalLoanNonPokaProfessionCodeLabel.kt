package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Profession code label entity
 *
 * @property codeLabel NonPokaCodeLabel
 * @property activitySectorCode String
 * @constructor
 */
data class PersonalLoanNonPokaProfessionCodeLabel(
    val codeLabel: NonPokaCodeLabel,
    val activitySectorCode: String
)
