/*
 * Callback told which SavingHubFragment was selected as the division.
 */
package net.norvemex.mescomptes.hubsavings.division

interface DivisionSelectionListener {

    fun onDivisionSelected(fragment: SavingHubFragment)
}
