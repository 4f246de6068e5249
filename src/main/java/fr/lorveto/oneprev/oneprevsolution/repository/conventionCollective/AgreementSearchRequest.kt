/*
 * Carries four text values as one search input: business line, company name, street name and
 * postal code.
 */
package fr.lorveto.oneprev.oneprevsolution.repository.conventionCollective

import androidx.annotation.Keep

@Keep
data class AgreementSearchRequest(
  val businessLine: String,
  val companyName: String,
  val streetName: String,
  val postalCode: String
)
