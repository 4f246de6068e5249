/*
 * Single entry point for requesting an agency by its identifier.
 */
package fr.lorveto.atmfinder.agency.infrastructure

interface AgencyRequester {
    fun requestAgency(agencyId: String)
}
