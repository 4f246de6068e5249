/*
 * Receives the endpoint and its chosen title for the help-insurance screen.
 */
package fr.lorveto.android.common.emergency.helpInsurance.infrastructure

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

interface HelpInsuranceView {

    fun showServiceTitle(serviceId: ServiceEndpoint, title: String)
}
