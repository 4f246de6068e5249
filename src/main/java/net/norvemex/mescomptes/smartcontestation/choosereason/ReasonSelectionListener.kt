/*
 * Single-method callback that receives the step-3 reason fragment itself as its argument.
 */
package net.norvemex.mescomptes.smartcontestation.choosereason

interface ReasonSelectionListener {
    fun onReasonSelected(fragment: SmartContestationStep3ChooseReasonFragment)
}
