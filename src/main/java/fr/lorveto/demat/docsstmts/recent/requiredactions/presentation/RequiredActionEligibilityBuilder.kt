/*
 * Decides whether a contract can be opened on this device by combining the screen diagonal with
 * the contract's resolved size.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.presentation

import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.ContractResolution
import fr.lorveto.shared.android.managers.DeviceInfoManager

class RequiredActionEligibilityBuilder(private val deviceManager: DeviceInfoManager) {

    fun build(
        contractResolution: ContractResolution,
        idContract: String
    ): RequiredActionClickUiState {
        val screenDiagonal = deviceManager.getScreenDiagonal()
        // Both bounds are inclusive: a diagonal of 4.0 or 4.7 is mid range, 3.9 is low range and
        // always NotEligible, and 4.8 falls to buildDefault.
        val isInMidRange = MID_RANGE_DEVICE_DIAGONAL <= screenDiagonal &&
                screenDiagonal <= MID_RANGE_DEVICE_DIAGONAL_UPPER_BOUND
        val isInLowRange = screenDiagonal < MID_RANGE_DEVICE_DIAGONAL

        // Low range is checked first, so the contract resolution is ignored on the smallest
        // screens.
        return when {
            isInLowRange -> RequiredActionClickUiState.NotEligible
            isInMidRange -> buildMidRange(contractResolution, idContract)
            else -> buildDefault(contractResolution, idContract)
        }
    }

    fun buildMidRange(
        contractResolution: ContractResolution,
        idContract: String
    ): RequiredActionClickUiState = when (contractResolution) {
        // Mid-range screens accept Small and Medium contracts; Large and any Failure give
        // NotEligible.
        ContractResolution.Small, ContractResolution.Medium -> RequiredActionClickUiState.Eligible(idContract)
        else -> RequiredActionClickUiState.NotEligible
    }

    fun buildDefault(
        contractResolution: ContractResolution,
        idContract: String
    ): RequiredActionClickUiState = when (contractResolution) {
        // Larger screens accept Medium and Large; Small and Failure give NotEligible.
        ContractResolution.Medium, ContractResolution.Large -> RequiredActionClickUiState.Eligible(idContract)
        else -> RequiredActionClickUiState.NotEligible
    }

    companion object {
        private const val MID_RANGE_DEVICE_DIAGONAL = 4.0
        private const val MID_RANGE_DEVICE_DIAGONAL_UPPER_BOUND = 4.7
    }
}
