/*
 * Maps the domain personal situation to the display model for the personal-information screen by
 * copying six fields one to one. Two fields are renamed on the way: personalAddress becomes
 * address and emailAddress becomes mailAddress.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.PersonalInformationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution

class PersonalSituationMapper {
    fun toDisplayModel(personalSituation: OnePrevSolution.PersonalSituation) =
        PersonalInformationViewStateDisplayModel(
            firstName = personalSituation.firstName,
            lastName = personalSituation.lastName,
            birthDate = personalSituation.birthDate,
            address = personalSituation.personalAddress,
            phoneNumber = personalSituation.phoneNumber,
            mailAddress = personalSituation.emailAddress,
        )
}
