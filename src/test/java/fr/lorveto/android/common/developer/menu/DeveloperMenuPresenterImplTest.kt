/*
 * Feeds the developer menu presenter a list of indicators and records the list it shows. The
 * presenter keeps only indicators it recognises as flags, turns each into a view model, and puts
 * hard-flipped ones first, then orders by indicator name.
 */
package fr.lorveto.android.common.developer.menu

import fr.lorveto.core.interactors.developer.FeatureIndicator
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

class DeveloperMenuPresenterImplTest {

    /**
     * Ints keep their default and every boolean reads false.
     */
    private val prefs = object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }

    @Test
    fun `unknown keys are dropped and unfinished features come first, then by name`() {
        // WEATHER is the only flag in the list argument.
        val flipper = FeatureFlipper(prefs, true, listOf(FeatureFlag.WEATHER), sessionOf(ProfileType.PART))
        var shown: List<FeatureViewModel> = emptyList()
        val view = object : DeveloperMenuView {
            override fun showFeatures(features: List<FeatureViewModel>) { shown = features }
            override fun hideMenu() {}
        }

        DeveloperMenuPresenterImpl(flipper, view).showFeatures(listOf(
            FeatureIndicator("indVirement", 1, true),
            FeatureIndicator("notAFlag", 1, true),
            FeatureIndicator("indBloquerCarte", 0, false),
            FeatureIndicator("indMeteo", 2, true),
        ))

        // indMeteo, the only entry with isHardFlipped true, comes first, and indBloquerCarte sorts
        // before indVirement by name. notAFlag is gone from the list.
        assertEquals(listOf("indMeteo", "indBloquerCarte", "indVirement"), shown.map { it.indicator })
        assertEquals(listOf(true, false, false), shown.map { it.isHardFlipped })
        // The key is key_feature_flipping_ followed by the indicator, and state 0 is the value
        // from its FeatureIndicator.
        assertEquals("key_feature_flipping_indBloquerCarte", shown[1].indicatorSharedPrefKey)
        assertEquals(0, shown[1].state)
    }
}
