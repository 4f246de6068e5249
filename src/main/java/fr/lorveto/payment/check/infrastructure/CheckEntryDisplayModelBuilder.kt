/*
 * Maps each check entry type to its title string, icon drawable and the type itself, for display
 * in the entry list.
 */
package fr.lorveto.payment.check.infrastructure

import fr.lorveto.payment.R

class CheckEntryDisplayModelBuilder {

    fun buildDisplayModel(
        entryType: CheckEntryType
    ): CheckItemDisplayModel {
        // The when covers every enum value with no else branch, so a new CheckEntryType will not
        // compile until it gets a branch here.
        return when (entryType) {
            CheckEntryType.SCAN_CHECK -> CheckItemDisplayModel(
                title = R.string.check_scan_check_title,
                icon = R.drawable.ic_check_scan_check,
                type = CheckEntryType.SCAN_CHECK
            )

            CheckEntryType.SCAN_BOX -> CheckItemDisplayModel(
                title = R.string.check_scan_box_title,
                icon = R.drawable.ic_check_scan_box,
                type = CheckEntryType.SCAN_BOX
            )

            CheckEntryType.CHECKBOOKS_ORDER -> CheckItemDisplayModel(
                title = R.string.check_checkbooks_order_title,
                icon = R.drawable.ic_check_checkbooks_order,
                type = CheckEntryType.CHECKBOOKS_ORDER
            )
        }
    }

}
