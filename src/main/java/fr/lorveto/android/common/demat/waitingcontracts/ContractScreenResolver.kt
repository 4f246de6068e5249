/*
 * Picks a full or basic contract screen from the contract's size class, an optional id and the
 * device's screen diagonal. resolveScreen is the only public entry: it reads the diagonal, then
 * routes to one of two private size tables, one for diagonals from 4.0 to 4.7 and one for larger
 * screens.
 */
package fr.lorveto.android.common.demat.waitingcontracts

import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager

class ContractScreenResolver(private val deviceManager: DeviceInfoManager) {

    sealed class ScreenKind {
        object Full : ScreenKind()
        object Basic : ScreenKind()
    }

    private fun resolveDetailScreen(contractScreenTypeResponse: WaitingContractListInteractor.ContractSizeResult) =
        when {
            contractScreenTypeResponse is WaitingContractListInteractor.ContractSizeResult.Small ||
                    contractScreenTypeResponse is WaitingContractListInteractor.ContractSizeResult.Medium -> ScreenKind.Full
            else -> ScreenKind.Basic
        }

    private fun resolveSummaryScreen(contractScreenTypeResponse: WaitingContractListInteractor.ContractSizeResult) =
            when {
                contractScreenTypeResponse is WaitingContractListInteractor.ContractSizeResult.Large ||
                        contractScreenTypeResponse is WaitingContractListInteractor.ContractSizeResult.Medium -> ScreenKind.Full
                else -> ScreenKind.Basic
            }


    fun resolveScreen(contractScreenTypeResponse: WaitingContractListInteractor.ContractSizeResult, gccId: String?): ScreenKind {
        val diagonal = deviceManager.getScreenDiagonal()
        return when {
            gccId == null -> ScreenKind.Basic
            diagonal < 4 -> ScreenKind.Basic
            // The range is closed at both ends, so 4.0 and 4.7 both use the detail table. For
            // example, a diagonal of 4.5 with Small gives Full, while 5.0 with Small gives Basic;
            // Medium gives Full in both tables.
            diagonal in 4.0..4.7 -> resolveDetailScreen(contractScreenTypeResponse)
            else -> resolveSummaryScreen(contractScreenTypeResponse)
        }
    }

    companion object {}
}
