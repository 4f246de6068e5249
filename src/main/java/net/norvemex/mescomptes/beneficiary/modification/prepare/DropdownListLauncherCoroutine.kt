/*
 * Opens the dropdown list screen for a dropdown input and uses the input's toolbar title as the
 * screen title.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListActivity

/**
 * This request code goes to startActivityForResult, so any result handling for this screen must
 * match the same value.
 */
private val DROPDOWN_TOOL_BAR_REQ = 666

fun BeneficiaryPrepareModificationActivity.DropdownListLauncherCoroutine(input:
        BeneficiaryModificationFieldDisplayModel.DropdownListInput) {
        this.startActivityForResult(DropdownListActivity.newIntent(this, input.toolbarTitle),
                DROPDOWN_TOOL_BAR_REQ)
}
