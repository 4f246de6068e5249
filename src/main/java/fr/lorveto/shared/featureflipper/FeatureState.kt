/*
 * Lists the three states a feature flag can resolve to.
 */
package fr.lorveto.shared.featureflipper

enum class FeatureState {

    ENABLED,

    DISABLED,

    HIDDEN /* for user */
}
