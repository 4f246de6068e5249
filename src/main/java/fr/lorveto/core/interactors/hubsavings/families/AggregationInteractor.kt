/*
 * Decides how the aggregation toggle should appear and stores the user's aggregation choice in the
 * session account. Feature flags, the profile's "haveAggregation" flag, the selected account owner
 * and the stored shouldAggregateHubSavings value are combined into one AggregationState.
 * enableAggregation and disableAggregation write the stored value, then recompute the state, so
 * callers always receive a state that reflects the write. Network failures while computing become
 * AggregationOnError, and session failures during a write become Unavailable.
 */
package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class AggregationInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore
) {
    /**
     * To change whether toggle display shall be allowed,
     * you need to set the flag "haveAggregation" to true
     * in the session profile
     */
    fun fetchAggregationState(): AggregationState = try {
        // Both values are loaded before the checks, even when the feature flags alone decide the
        // result.
        val haveAggregate = loadHaveAggregationFlag(sessionRepository)
        val accountOwner = loadAccountOwner(sessionRepository)

        // Checks run in order: a feature flag returns Enabled, otherwise Hidden if not needed,
        // otherwise the stored preference. Example: flags off, no owner, "haveAggregation" set,
        // not overridden, stored value true gives AggregationEnabled(true).
        when {
            isAggregationEnabled() -> AggregationState.Enabled
            isAggregationNotNeeded(accountOwner, haveAggregate) -> AggregationState.Hidden
            else -> {
                val isAllowed = isAggregationAllowed(sessionRepository)
                AggregationState.AggregationEnabled(isAllowed)
            }
        }
    } catch (exception: NetworkException) {
        AggregationState.AggregationOnError(exception)
    }

    fun enableAggregation(): AggregationState = try {
        setAggregationFlag(sessionRepository, true)
        // Recomputing after the write lets the returned state carry the new preference.
        fetchAggregationState()
    } catch (e: SessionStore.SessionException) {
        AggregationState.Unavailable
    }

    fun disableAggregation(): AggregationState = try {
        setAggregationFlag(sessionRepository, false)
        fetchAggregationState()
    } catch (e: SessionStore.SessionException) {
        AggregationState.Unavailable
    }

    fun refreshAggregation(): AggregationState = fetchAggregationState()

    private fun isAggregationEnabled() =
        (featureFlipper.isEnabled(FeatureFlag.SAVING_HUB_AGGREGATION)
                || featureFlipper.isEnabled(FeatureFlag.AGGREGATION))

    private fun isAggregationOverridden() = featureFlipper.isOverridden()

    /**
     * Allows or disallows aggregation
     */
    private fun setAggregationFlag(sessionRepository: SessionStore, shouldAggregateHubSavings: Boolean) {
        with(sessionRepository) {
            setStatus(account.copy(shouldAggregateHubSavings = shouldAggregateHubSavings))
        }
    }

    /**
     * A session failure here counts as "not requested" rather than an error.
     */
    private fun isAggregationAllowed(sessionRepository: SessionStore): Boolean = try {
        sessionRepository.account.shouldAggregateHubSavings
    } catch (e: SessionStore.SessionException) {
        false
    }

    private fun loadHaveAggregationFlag(sessionRepository: SessionStore): Boolean {
        val profile = sessionRepository.profile
        return profile.hasFlag("haveAggregation")
    }

    /**
     * A session failure is treated as no owner selected, which does not by itself hide the toggle.
     */
    private fun loadAccountOwner(sessionRepository: SessionStore): AccountOwner? = try {
        sessionRepository.account.selectedOwner
    } catch (e: SessionStore.SessionException) {
        null
    }

    /**
     * Any one of the three conditions hides the toggle: a selected owner, a missing profile flag,
     * or overridden feature flags.
     */
    private fun isAggregationNotNeeded(accountOwner: AccountOwner?, haveAggregation: Boolean): Boolean =
        accountOwner != null
            || !haveAggregation
            || isAggregationOverridden()

    sealed class AggregationState {
        data class AggregationOnError(val exception: NetworkException) : AggregationState()
        object Unavailable : AggregationState()
        object Enabled : AggregationState()
        // isRequested is the stored shouldAggregateHubSavings value, not whether aggregation is
        // actually active.
        data class AggregationEnabled(val isRequested: Boolean) : AggregationState()
        object Hidden : AggregationState()
    }
}
