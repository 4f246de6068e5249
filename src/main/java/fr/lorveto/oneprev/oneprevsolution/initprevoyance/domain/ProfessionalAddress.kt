/*
 * Holds a party's professional address as two title lines, three address lines, postal code, city
 * and country, all optional.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class ProfessionalAddress(
  val titleLine1Party: String?,
  val titleLine2Party: String?,
  val addressLine1Party: String?,
  val addressLine2Party: String?,
  val addressLine3Party: String?,
  val postalCodeParty: String?,
  val addressCityParty: String?,
  val addressCountryParty: String?
)
