/*
 * Contract for injecting dependencies into AgPaylibRevocationActivity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

interface AgPaylibRevocationInjector {
    fun inject(agPaylibRevocationActivity: AgPaylibRevocationActivity)
}
