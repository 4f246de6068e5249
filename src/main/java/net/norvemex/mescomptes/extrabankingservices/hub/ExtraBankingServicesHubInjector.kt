/*
 * Lets the hub component inject the hub activity's fields.
 */
package net.norvemex.mescomptes.extrabankingservices.hub

interface ExtraBankingServicesHubInjector {
    fun inject(activity: ExtraBankingServicesHubActivity)
}
