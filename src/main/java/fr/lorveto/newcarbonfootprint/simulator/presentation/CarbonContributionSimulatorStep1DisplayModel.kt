package fr.lorveto.newcarbonfootprint.simulator.presentation

import fr.lorveto.newcarbonfootprint.simulator.domain.ContributionAmountUnit

/**
 * Modèle d'affichage de l'étape 1 du simulateur de contribution carbone.
 *
 * @property [contributionAmountUnit] Unité de mesure du montant (€ ou kg de carbone).
 * @property [contributionExplainerAmountText] Texte explicatif du montant de la contribution.
 */
data class CarbonContributionSimulatorStep1DisplayModel(
    val contributionAmountUnit: ContributionAmountUnit?,
    val contributionExplainerAmountText: String,
)
