/*
 * Holds everything fetched for one user: required personal data and params, plus optional
 * professional, particularity, return-code, eligibility, certificate and process parts.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class PrevoyanceUserInformation(
    val userPersonalInformation: UserPersonalInformation,
    val userProfessionalInformation: UserProfessionalInformation?,
    val userParticularity: UserParticularity?,
    val params: List<Param>,
    val codeRetour: CodeRetour?,
    val userEligibilityList: UserEligibilityList?,
    val certificat:String?,
    val processusInformations:ProcessusInformationsRequestParam?,
)
