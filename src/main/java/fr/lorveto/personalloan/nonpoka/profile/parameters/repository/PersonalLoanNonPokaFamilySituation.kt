package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * PersonalLoanNonPokaFamilySituation entity
 *
 * @property codeLabelList List<NonPokaCodeLabel>
 * @constructor
 */
data class PersonalLoanNonPokaFamilySituation(
    val codeLabelList: List<NonPokaCodeLabel>
)
