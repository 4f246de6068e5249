package fr.lorveto.cardupgrade.stepsdata.repository

/**
 * It represents the states of the product upgrade steps retrieved by the repository
 */
sealed class CardUpgradeStepsResult {
    /**
     * Emitted before the steps are available; carries no data, so observers must wait for Success.
     */
    object Loading : CardUpgradeStepsResult()
    data class Success(
        val cardChoiceScreen: List<CardUpgradeCardChoiceScreen>,
        val optionsChoiceScreen: List<CardUpgradeOptionsChoiceScreen>,
        val summaryScreen: List<CardUpgradeSummaryScreen>
    ) : CardUpgradeStepsResult()
}
