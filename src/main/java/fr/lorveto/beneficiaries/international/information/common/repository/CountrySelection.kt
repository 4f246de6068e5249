/*
 * Holds the chosen country and its selected field. optionalChoice stays null until a choice is
 * assigned.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

class CountrySelection {

    lateinit var countryCode : String
    lateinit var countryLabel : String

    lateinit var selectedChoiceInformation : FieldInformation
    var optionalChoice : ChoiceInformation? = null
}
