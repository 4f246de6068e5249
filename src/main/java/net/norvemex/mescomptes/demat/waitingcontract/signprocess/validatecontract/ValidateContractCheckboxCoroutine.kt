/*
 * When invoked, forwards one checkbox change, given as its id and new checked state, to the
 * fragment's bottom-sheet controller.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class ValidateContractCheckboxCoroutine(private val fragment: SignProcessValidateContractStepFragment, private val checkboxId: String, private val checked: Boolean) {
    operator fun invoke() {
        fragment.run {
            bottomSheetController.onCheckBoxChanged(checkboxId, checked)
        }
    }
}
