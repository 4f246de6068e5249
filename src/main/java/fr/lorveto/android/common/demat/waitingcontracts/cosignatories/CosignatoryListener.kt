/*
 * Single-method listener that takes a contract reference string.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories

interface CosignatoryListener {
    fun onCosignatorySelected(contractReference: String)
}
