/*
 * Returns true only when the ROI_ASSISTANCE flag is enabled and repository.isLocked is true; when
 * the flag is off, isLocked is never read.
 */
package fr.lorveto.assistance.entryvisibility

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class EntryVisibilityChecker(
    private val featureFlipper: FeatureFlipper,
    private val repository: SessionStore
) {
    fun isEntryVisible(): Boolean =
        featureFlipper.isEnabled(FeatureFlag.ROI_ASSISTANCE) &&
                repository.isLocked
}
