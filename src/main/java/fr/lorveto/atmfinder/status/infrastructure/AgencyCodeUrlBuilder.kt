/*
 * Replaces every {codeAgence} placeholder with the agency code: "a/{codeAgence}" and "42" give
 * "a/42".
 */
package fr.lorveto.atmfinder.status.infrastructure

object AgencyCodeUrlBuilder {

    private const val AGENCY_CODE_PARAMETER = "{codeAgence}"

    fun build(url: String, agencyCode: String): String = url.replace(AGENCY_CODE_PARAMETER, agencyCode)
}
