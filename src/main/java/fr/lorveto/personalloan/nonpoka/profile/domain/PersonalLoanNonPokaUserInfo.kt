package fr.lorveto.personalloan.nonpoka.profile.domain

import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaContractsCodeLabel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ProfessionCodeLabel
import org.threeten.bp.LocalDate

/**
 * Mutable holder for the profile answers being edited. Every field is nullable so an unfinished
 * form can be kept, and the presenter maps each null to an unselected field or a default flag.
 */
data class PersonalLoanNonPokaUserInfo(
        var familySituationCode: NonPokaCodeLabel?,
        var childrenCount: String?,
        var residenceCode: NonPokaCodeLabel?,
        var activityCode: NonPokaCodeLabel?,
        var cspCode: ProfessionCodeLabel?,
        var contractCode: NonPokaContractsCodeLabel?,
        var employerName: String?,
        var contractStartDate: LocalDate?,
        var contractEndDate: LocalDate?
)
