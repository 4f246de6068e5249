/*
 * Immutable value object for a person's identity, birth, contact, consent and marital details,
 * with an optional Family. Only firstName and lastName are required.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Dates such as birthDate and dateConsent are kept as unparsed strings, so their format is never
 * checked here. Because this is a data class, equality and copy() cover every constructor
 * property, including the nested family.
 */
data class UserPersonalInformation(
        val title: String?,
        val birthName: String?,
        val firstName: String,
        val signCode: String?,
        val marketCode: String?,
        val naturePersonCode: String?,
        val telematicId: String?,
        val ikpi: String?,
        val rc: String?,
        val bPrivateBank: String?,
        val commercialOfferCode: String?,
        val legalCapacity: String?,
        val gender: String?,
        val lastName: String,
        val marriedName: String?,
        val birthCountry: String?,
        val birthCity: String?,
        val nationality: String?,
        val emailAddress: String?,
        val phoneNumber: String?,
        val indSmoker: String?,
        val indConsent: String?,
        val dateConsent: String?,
        val matrimonialRegime: String?,
        val civilStatus: String?,
        val birthDateSpouse: String?,
        val birthDate: String?,
        val employeeBnpp: Int?,
        val personalAddress: String?,
        val family: Family?
)
