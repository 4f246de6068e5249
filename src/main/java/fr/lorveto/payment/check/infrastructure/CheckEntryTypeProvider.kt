/*
 * Builds the list of check entry types whose feature flags are on.
 */
package fr.lorveto.payment.check.infrastructure

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CheckEntryTypeProvider(
    private val featureFlipper: FeatureFlipper
) {

    fun getEnabledEntryTypes(): List<CheckEntryType> {
        // Each type is added only when its flag is on, in fixed order: scan check, scan box,
        // checkbooks order; with all flags off the list is empty.
        return buildList {
            if (featureFlipper.isEnabled(FeatureFlag.SCAN_CHECK)) add(CheckEntryType.SCAN_CHECK)
            if (featureFlipper.isEnabled(FeatureFlag.SCAN_BOX)) add(CheckEntryType.SCAN_BOX)
            if (featureFlipper.isEnabled(FeatureFlag.CHECKBOOKS_ORDER)) {
                add(CheckEntryType.CHECKBOOKS_ORDER)
            }
        }
    }
}
