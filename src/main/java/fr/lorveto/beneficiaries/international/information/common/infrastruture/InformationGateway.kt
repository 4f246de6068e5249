/*
 * Thin adapter whose execute forwards straight to the router's dispatchAuthentication and returns
 * its result unchanged.
 */
package fr.lorveto.beneficiaries.international.information.common.infrastruture

import fr.lorveto.beneficiaries.international.information.common.interactor.AuthenticationRouter

class InformationGateway(private val interactor: AuthenticationRouter) {

    fun execute() = interactor.dispatchAuthentication()
}
