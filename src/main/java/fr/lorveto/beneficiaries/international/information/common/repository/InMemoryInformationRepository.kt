/*
 * Shares the selected authentication mode. Reading it before assignment throws.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

class InMemoryInformationRepository {

    lateinit var authenticationMode : AuthenticationMode
}
