/*
 * Holds the profile answers for a non-Poka personal loan as nullable, mutable fields, so a value
 * can be missing until the user fills it in. The presenter reads these fields to preselect options
 * and to bound the contract date pickers.
 */
package fr.lorveto.personalloan.nonpoka.profile.domain

import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaContractsCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaProfessionCodeLabel
import org.threeten.bp.LocalDate

/**
 * Every field is a var and nullable, so a null means "not answered yet" and any holder of the
 * instance can change it in place.
 */
data class PersonalLoanNonPokaUserInfo(
        var familySituationCode: PersonalLoanNonPokaCodeLabel?,
        var childrenCount: String?,
        var residenceCode: PersonalLoanNonPokaCodeLabel?,
        var activityCode: PersonalLoanNonPokaCodeLabel?,
        var cspCode: PersonalLoanNonPokaProfessionCodeLabel?,
        var contractCode: PersonalLoanNonPokaContractsCodeLabel?,
        var employerName: String?,
        var contractStartDate: LocalDate?,
        var contractEndDate: LocalDate?
)
