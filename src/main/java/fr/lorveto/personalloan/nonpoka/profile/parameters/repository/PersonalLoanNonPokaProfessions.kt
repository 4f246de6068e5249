package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * PersonalLoanNonPokaProfessions entity
 *
 * @property codeLabelList List<PersonalLoanNonPokaProfessionCodeLabel>
 * @constructor
 */
data class PersonalLoanNonPokaProfessions(
    val codeLabelList: List<PersonalLoanNonPokaProfessionCodeLabel>
)
