/*
 * Turns loaded waiting contracts into display models or tells the view to show none, and sends
 * each signature result to a detail screen, an unavailable notice or an error. Before deciding,
 * onContractsLoaded reads the private accounts, two feature flags, the device type and the session
 * segment. For a signed contract, ContractScreenResolver chooses the screen.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts

import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.WaitingContract
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor.ContractSizeResult
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListPresenter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

internal class WaitingContractsPresenter(
    val sessionRepository: SessionStore,
    val deviceManager: DeviceInfoManager,
    val featureFlipper: FeatureFlipper,
    val view: WaitingContractsView,
    val errorPresenter: ErrorProvider,
    val dateFormatter: DateFormatter,
    val waitingContractDetailEligibility: ContractScreenResolver,
    val accountListDetailInteractor: AccountsInteractor,
    val iconHelper: SearchDocTypeMapper
) : WaitingContractListPresenter {
    override fun onContractsLoaded(waitingContracts: List<WaitingContract>) {
        val isPrivateUser = accountListDetailInteractor.getPrivateAccounts().isNotEmpty()
        // True when the WAITING_CONTRACT flag is off; each of the three gates, when true, hides
        // the list.
        val waitingContractGate = !featureFlipper.isEnabled(FeatureFlag.WAITING_CONTRACT)
        // True on a phone with WAITING_CONTRACT_PHONE enabled, so such a phone hides the list; a
        // tablet never sets this gate.
        val phoneGateOpen = !deviceManager.isTablet() &&
                featureFlipper.isEnabled(FeatureFlag.WAITING_CONTRACT_PHONE)

        // Without a usable session the user is treated as a private customer
        val segment = try {
            sessionRepository.getSegment()
        } catch (ex: SessionStore.NoSessionException) {
            ProfileType.PART
        }
        // For example, a PRO segment with no private accounts gives true and hides the list, while
        // a PRO user who also has a private account still sees it.
        val proGateOpen = segment == ProfileType.PRO && !isPrivateUser
        if (waitingContractGate || phoneGateOpen || proGateOpen || waitingContracts.isEmpty()) {
            view.showNoContracts()
            return
        }

        // Each contract keeps its type and id, its date goes through formatReadableFullMonth, and
        // every row takes the same color value from iconHelper.getUserTypeLabel().
        val displayContracts = waitingContracts.map { contract ->
            WaitingContractDisplayModel(contract.type, dateFormatter.formatReadableFullMonth(contract.date), contract.id, iconHelper.getUserTypeLabel())
        }
        view.showContracts(displayContracts)
    }

    override fun onSignatureResult(
        id: String,
        contractScreenTypeResponse: ContractSizeResult
    ) {
        // A Failure goes straight to onError with its exception; every other result is resolved
        // into a screen.
        when (contractScreenTypeResponse) {
            is ContractSizeResult.Failure -> onError(contractScreenTypeResponse.exception)
            else -> dispatchEligibility(id, contractScreenTypeResponse)
        }
    }

    fun dispatchEligibility(id: String, response: ContractSizeResult) {
        val screen = waitingContractDetailEligibility.resolveScreen(response, id)
        // A screen kind other than Full or Basic leaves the view untouched.
        if (screen == ContractScreenResolver.ScreenKind.Full) {
            view.showContractDetail(id)
        }else if (screen == ContractScreenResolver.ScreenKind.Basic) {
            view.showUnavailable()
        }
    }

    override fun onError(e: Throwable) {
        view.showError(errorPresenter.toError(e))
    }
}
