/*
 * Builds the developer menu's feature list from the given indicators and hands it to the view,
 * while showError only hides the menu. Each indicator is resolved with FeatureFlag.fromKey, and
 * names that do not resolve are dropped. Each resolved flag becomes a FeatureViewModel marked
 * hard-flipped when the flipper lists it as unfinished. The models are then sorted by the two
 * nested comparators and passed to DeveloperMenuView.showFeatures in that order.
 */
package fr.lorveto.android.common.developer.menu

import fr.lorveto.core.interactors.developer.DeveloperMenuPresenter
import fr.lorveto.core.interactors.developer.FeatureIndicator
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

open class DeveloperMenuPresenterImpl(
    private val featureFlipper: FeatureFlipper,
    private val developerMenuView: DeveloperMenuView
) : DeveloperMenuPresenter {

    override fun showFeatures(featureFlipping: List<FeatureIndicator>) {
        // Hard-flipped features first, then by indicator ignoring case
        featureFlipping.mapNotNull { fi ->
            FeatureFlag.fromKey(fi.name)?.let {
                FeatureViewModel(
                    indicator = it.toString(),
                    indicatorSharedPrefKey = it.prefixedKey,
                    state = fi.state,
                    isHardFlipped = it in featureFlipper.getUnfinishedFeatures(),
                    isInVersioning = fi.isInVersioning
                )
            }
        }.sortedWith(ChainedComparator(DescendingKeyComparator(), String.CASE_INSENSITIVE_ORDER)).run(developerMenuView::showFeatures)
    }

    override fun showError() {
        developerMenuView.hideMenu()
    }

    private class ChainedComparator(
        private val first: Comparator<FeatureViewModel>,
        private val second: Comparator<String>
    ) : Comparator<FeatureViewModel> {

        /**
         * The indicator string is compared only when the first comparator returns 0, so it breaks
         * ties within each hard-flipped group.
         */
        override fun compare(a: FeatureViewModel, b: FeatureViewModel) = when (val res = first.compare(a, b)) {
            0 -> second.compare(a.indicator, b.indicator)
            else -> res
        }
    }

    private class DescendingKeyComparator : Comparator<FeatureViewModel> {
        override fun compare(a: FeatureViewModel, b: FeatureViewModel) =
            compareValues(b.isHardFlipped, a.isHardFlipped)
    }
}
