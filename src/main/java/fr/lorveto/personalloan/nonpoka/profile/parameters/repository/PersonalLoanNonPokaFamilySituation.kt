package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * PersonalLoanNonPokaFamilySituation entity
 *
 * @property codeLabelList List<PersonalLoanNonPokaCodeLabel>
 * @constructor
 */
data class PersonalLoanNonPokaFamilySituation(
    val codeLabelList: List<PersonalLoanNonPokaCodeLabel>
)
