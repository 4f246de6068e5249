/*
 * Feature flag keys; FeatureFlags stores each flag's value under its name.
 */
package fr.lorveto.shared.entity.features

enum class FeatureFlag {
    ROP_DEGRADE;
}
