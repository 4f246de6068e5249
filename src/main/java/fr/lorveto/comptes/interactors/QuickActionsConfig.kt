package fr.lorveto.comptes.interactors

import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Holds a FeatureFlipper privately and exposes quickActionsBehaviour as a public property.
 */
open class QuickActionsConfig(
    private val featureFlipper: FeatureFlipper,
    val quickActionsBehaviour: HomeEntriesProvider
)
