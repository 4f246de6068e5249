/*
 * Navigation targets the presenter sends the user to, one per flow.
 */
package fr.lorveto.transfer.infonofees.infrastruture

interface InfoNoFeesView {

    fun navigateToLegacyFlow()

    fun navigateToNewFlow()
}
