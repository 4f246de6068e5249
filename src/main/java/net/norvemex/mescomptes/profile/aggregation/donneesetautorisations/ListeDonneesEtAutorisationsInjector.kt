/*
 * Contract for injecting dependencies into ListeDonneesEtAutorisationsActivity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

interface ListeDonneesEtAutorisationsInjector {
    fun inject(listeDonneesEtAutorisationsActivity: ListeDonneesEtAutorisationsActivity)
}
