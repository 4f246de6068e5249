package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Non poka parameters
 *
 * @property familySituations PersonalLoanNonPokaFamilySituation
 * @property accommodations NonPokaAccommodation
 * @property activities NonPokaActivities
 * @property professions PersonalLoanNonPokaProfessions
 * @property contracts NonPokaContracts
 * @constructor
 */
data class PersonalLoanNonPokaParameters(
    val familySituations: PersonalLoanNonPokaFamilySituation,
    val accommodations: NonPokaAccommodation,
    val activities: NonPokaActivities,
    val professions: PersonalLoanNonPokaProfessions,
    val contracts: NonPokaContracts
)
