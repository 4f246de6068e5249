/*
 * Builds the feature list for the developer menu. The flag map from versioning is fetched on the
 * first call and then cached on the instance. Each cached entry becomes an indicator marked as
 * present in versioning. Each FeatureFlag constant missing from the map is added with state 2 and
 * marked as absent. The list is then filtered by a case-insensitive search word and sent to the
 * presenter. A network failure during the first fetch shows an error instead.
 */
package fr.lorveto.core.interactors.developer

import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class DeveloperMenuInteractor(
    private val versioningInteractor: VersioningInteractor,
    private val developerMenuPresenter: DeveloperMenuPresenter,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * Stays null until a fetch succeeds, and later calls reuse it even when they pass a different
     * configuration.
     */
    private var mFeatureFlippingCache: Map<String, Int>? = null

    private fun filterFeatures(
        searchWord: String,
        featureFlipping: List<FeatureIndicator>
    ): List<FeatureIndicator> {
        // An empty search word returns the full list. Otherwise "pay" keeps any name containing
        // "PAY", "Pay" or "pay".
        return if (searchWord.isNotEmpty()) {
            featureFlipping.filter {
                it.name.contains(searchWord, ignoreCase = true)
            }
        } else {
            featureFlipping
        }
    }

    fun loadFeatures(configuration: VersioningConfiguration, searchWord: String = "") {
        try {
            if (mFeatureFlippingCache == null) {
                mFeatureFlippingCache =
                    versioningInteractor.getVersioning(configuration).featureFlipping
            }
            // Every local flag gets the fixed state 2. Flags are matched to map keys by their
            // toString names.
            val remoteFeatures = FeatureFlag.values().associateBy({ it.toString() }, { 2 })
            val featureIndicatorList =
                mFeatureFlippingCache!!.map { FeatureIndicator(it.key, it.value, true) }
                    .toMutableList()

            remoteFeatures.forEach { remoteFeature ->
                if (!mFeatureFlippingCache!!.containsKey(remoteFeature.key)) {
                    featureIndicatorList.add(
                        FeatureIndicator(
                            remoteFeature.key,
                            remoteFeature.value,
                            false
                        )
                    )
                }
            }
            developerMenuPresenter.showFeatures(
                filterFeatures(
                    searchWord,
                    featureIndicatorList
                )
            )
        } catch (e: BnpNetworkException) {
            developerMenuPresenter.showError()
        }
    }
}
