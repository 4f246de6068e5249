package net.norvemex.mescomptes.smartcontestation

/**
 * Receives the [SmartContestationNavigator] to use.
 */
interface SmartContestationNavigatorHolder {
    /**
     * Supplies the navigator that later screen transitions go through.
     */
    fun setNavigator(navigator: SmartContestationNavigator)
}
