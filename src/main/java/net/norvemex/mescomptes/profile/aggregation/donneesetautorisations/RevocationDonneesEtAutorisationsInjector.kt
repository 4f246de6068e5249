/*
 * Contract for injecting dependencies into RevocationDonneesEtAutorisationsActivity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

interface RevocationDonneesEtAutorisationsInjector {
    fun inject(revocationDonneesEtAutorisationsActivity: RevocationDonneesEtAutorisationsActivity)
}
