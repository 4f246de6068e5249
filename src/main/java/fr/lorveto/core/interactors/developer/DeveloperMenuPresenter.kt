package fr.lorveto.core.interactors.developer

/**
 * Receives the filtered feature indicators to display, or an error signal.
 */
interface DeveloperMenuPresenter {
    fun showFeatures(featureIndicatorList: List<FeatureIndicator>)
    fun showError()
}
