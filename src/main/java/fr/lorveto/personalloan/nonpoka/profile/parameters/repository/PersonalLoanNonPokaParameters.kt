package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Non poka parameters
 *
 * @property familySituations PersonalLoanNonPokaFamilySituation
 * @property accommodations PersonalLoanNonPokaAccommodation
 * @property activities PersonalLoanNonPokaActivities
 * @property professions PersonalLoanNonPokaProfessions
 * @property contracts PersonalLoanNonPokaContracts
 * @constructor
 */
data class PersonalLoanNonPokaParameters(
    val familySituations: PersonalLoanNonPokaFamilySituation,
    val accommodations: PersonalLoanNonPokaAccommodation,
    val activities: PersonalLoanNonPokaActivities,
    val professions: PersonalLoanNonPokaProfessions,
    val contracts: PersonalLoanNonPokaContracts
)
