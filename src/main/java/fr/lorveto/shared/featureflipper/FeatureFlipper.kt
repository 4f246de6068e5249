package fr.lorveto.shared.featureflipper

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.util.EnumMap

/**
 * This class is responsible to resolve which [FeatureState] to use by [FeatureFlag].
 *
 * @param developerPreferences Store in which feature flipping may be overridden.
 * @param isRelease Flag indicating that the application is installed in release mode.
 * @param unfinishedFeatures Feature identified as unfinished. The app build can be configured to
 * hide automatically such features (turn it on only developer preferences).
 */
open class FeatureFlipper(
    private val developerPreferences: FeatureFlagSource,
    private val isRelease: Boolean,
    private val unfinishedFeatures: List<FeatureFlag>,
    private val sessionRepository: SessionStore
) {

    /**
     * Raw states per flag from setFeatureState: 0 is disabled and 1 enabled. A missing key or any
     * other value reads as hidden.
     */
    private val featureStates = EnumMap<FeatureFlag, Int>(FeatureFlag::class.java)
    //VALUE TO IDENTIFY FEATURE VERSION.
    var version: Int = 0
    var lastRefreshTime = 0L
    var isRefreshing = false

    // Values that the versioning service sends with the feature flags.
    var knowYourCustomerCount: Int = 0
    var checkScanAutoDelayTimer: Int = 0
    var openBecomeCustomerInApp: Boolean = false

    /**
     * Aggregation uses a separate flag per session segment: PRO, both BPF types, and everyone
     * else.
     */
    fun getAggregationState(): FeatureState = when (sessionRepository.segment) {
        ProfileType.PRO -> getFeatureState(FeatureFlag.AGGREGATION_PRO)
        ProfileType.BPF,ProfileType.BPF_E_PRIVATE -> getFeatureState(FeatureFlag.AGGREGATION_BPF)
        else -> getFeatureState(FeatureFlag.AGGREGATION)
    }

    /**
     * Raw ints map as null or anything but 0 and 1 to HIDDEN. For example, the developer default 2
     * gives HIDDEN.
     */
    fun getFeatureState(feature: FeatureFlag): FeatureState = when (getRawState(feature)) {
        null -> FeatureState.HIDDEN
        0 -> FeatureState.DISABLED
        1 -> FeatureState.ENABLED
        else -> FeatureState.HIDDEN
    }

    /**
     * Returns the [FeatureState] of corresponding to the [FeatureFlag].
     */
    open fun resolveState(feature: FeatureFlag): FeatureState = when {
        // Order matters: unfinished features stay hidden unless overriding is on, before any
        // aggregation or segment routing.
        isUnfinishedHidden(feature) -> FeatureState.HIDDEN
        feature == FeatureFlag.AGGREGATION -> getAggregationState()
        // Pro users read NEW_PFM from the NEW_BFM flag instead.
        shouldUseNewBfm(feature) -> getFeatureState(FeatureFlag.NEW_BFM)
        else -> getFeatureState(feature)
    }

    private fun getRawState(feature: FeatureFlag): Int? = when {
        // Developer preferences are consulted only outside release builds; release builds always
        // read the states given to setFeatureState.
        !isRelease && developerPreferences.getBoolean(PREF_OVERRIDDEN, false) ->
            when {
                unfinishedFeatures.contains(feature) ->
                    developerPreferences.getInt(feature.prefixedKey, 2) // Hidden by default when unfinished
                else ->
                    developerPreferences.getInt(feature.prefixedKey, 1) // Enabled by default when finished
            }
        else -> featureStates[feature]
    }

    open fun setFeatureState(feature: FeatureFlag, state: Int) {
        featureStates[feature] = state
    }


    fun getUnfinishedFeatures() = unfinishedFeatures

    fun isDisabled(feature: FeatureFlag): Boolean = resolveState(feature) == FeatureState.DISABLED

    /**
     * @see FeatureState.ENABLED
     */
    open fun isEnabled(feature: FeatureFlag): Boolean = resolveState(feature) == FeatureState.ENABLED

    /**
     * A feature is visible unless its state hides it from the user.
     */
    fun isVisible(feature: FeatureFlag): Boolean = resolveState(feature) != FeatureState.HIDDEN

    /**
     * Returns whether feature flipping has been overridden in the application developerPreferences.
     *
     * @return `true` when feature flipping has been overridden, otherwise `false`
     */
    fun isOverridden(): Boolean = developerPreferences.getBoolean(PREF_OVERRIDDEN, false)

    private fun isUnfinishedHidden(feature: FeatureFlag): Boolean {
        return !isOverridden() && unfinishedFeatures.contains(feature)
    }

    /**
     * @see FeatureState.HIDDEN
     */
    open fun isHidden(feature: FeatureFlag): Boolean = resolveState(feature) == FeatureState.HIDDEN

    private fun shouldUseNewBfm(feature: FeatureFlag): Boolean = feature == FeatureFlag.NEW_PFM && isProUser()

    private fun isProUser() = sessionRepository.segment == ProfileType.PRO

    companion object {
        private val PREF_OVERRIDDEN = "key_feature_flipping_overridden"
    }

}
