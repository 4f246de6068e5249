/*
 * Turns the JSON list into a Success holding integer ids, dropping any id that does not parse, so
 * ["3","x","7"] gives [3, 7].
 */
package fr.bellaren.gtea.home.repository.manualactivation

object ManualActivationListMapper : (JsonNotificationManualActivationList) -> ManualActivationResult.Success {
    override fun invoke(jsonResult: JsonNotificationManualActivationList): ManualActivationResult.Success = ManualActivationResult.Success(
        jsonResult.preferencesIdsToEnable
            .mapNotNull { it.toIntOrNull() }
    )
}
