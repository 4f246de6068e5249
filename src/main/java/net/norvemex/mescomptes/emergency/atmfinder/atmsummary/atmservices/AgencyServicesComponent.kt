/*
 * Declares a component contract that injects dependencies into an AgencyServicesFragment.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmservices

interface AgencyServicesComponent {
    fun inject(fragment: AgencyServicesFragment)
}
