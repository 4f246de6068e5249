/*
 * Presents the beneficiary code-request screen. Each gateway method calls the code-demand
 * interactor with one channel (text message, KeyPass or mail post) and then drives the view with
 * the outcome. Calls are synchronous, and only BnpNetworkException is caught and turned into a
 * view error; any other exception propagates to the caller. The KeyPass path does the most work:
 * it reads the activation status first, uses it both for the notification flag and to choose the
 * screen, and refreshes the user's beneficiaries to build a device label.
 */
package fr.lorveto.transfer.beneficiary.codedemand.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.beneficiary.add.infrastructure.BeneficiaryAddBasePresenter
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

class CodeDemandPresenter(val codeDemandInteractor: BeneficiaryCodeDemandInteractor,
                          val beneficiariesInteractor: BeneficiaryListInteractor,
                          beneficiariesAddInteractor: BeneficiaryAddInteractor,
                          override val view: CodeDemandView,
                          errorPresenter: ErrorProvider,
                          private val resources: Resources,
                          deviceManager: DeviceInfoManager,
                          private val keypassRewriteStatusFacade: StatusChecker) : BeneficiaryAddBasePresenter(beneficiariesAddInteractor, view, errorPresenter, deviceManager), CodeDemandGateway {

    override fun submitCode(beneficiaryId: String) {
        try {
            codeDemandInteractor.execute(BeneficiaryCodeDemand(beneficiaryId, ActivationChannel.TextMessage, false))
            // Reached only if execute did not throw, so the view never reports a sent message
            // after a failed request.
            view.showTextMessageSent()
        } catch(e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun deleteCode(beneficiaryId: String) {
        try {
            // Read before the request because the status sets both sendNotification and the screen
            // chosen below.
            val activationState = keypassRewriteStatusFacade.getStatus()

            // sendNotification is true only for the two on-other-device states; for example,
            // ACTIVATE gives false.
            val beneficiary = codeDemandInteractor.execute(BeneficiaryCodeDemand(beneficiaryId, ActivationChannel.KeyPass, activationState == ActivationState.ACTIVATE_ON_OTHER_DEVICE || activationState == ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE))

            val user = beneficiariesAddInteractor.refreshUserBeneficiaries()
            val deviceName = buildDeviceName(user)

            // The view model is built for every state, although only the two activation branches
            // use it.
            val viewModel = KeyPassConfirmationViewModel(deviceName, beneficiary)

            // States other than the six listed leave the view unchanged.
            when(activationState){
                ActivationState.OLD_ACTIVATE, ActivationState.ACTIVATE -> view.showActivation(viewModel)
                ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE, ActivationState.ACTIVATE_ON_OTHER_DEVICE -> view.showActivationOnOtherDevice(viewModel)
                ActivationState.NOT_ACTIVATE -> view.showNotActivated()
                ActivationState.OLD_NOT_ACTIVATE -> view.showOldNotActivated()
                else -> {}
            }
        } catch (e: BnpNetworkException) {
            // Unlike the other methods, this error path calls the argument-less showError and does
            // not convert the exception through errorPresenter.
            view.showError()
        }
    }

    override fun updateCode(beneficiaryId: String, userAddress: String) {
        try {
            codeDemandInteractor.execute(BeneficiaryCodeDemand(beneficiaryId, ActivationChannel.MailPost, false))

            // The user's address is inserted into the mailPostAddressMessage string resource.
            val address = resources.getString(TransferStringResources.mailPostAddressMessage, userAddress)
            view.showMailPostConfirmation(BeneficiaryCodeMailPostDemandConfirmationViewModel(address))
        } catch(e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun dismiss() {
        try {
            // Only the address of the fetched beneficiary list is used, and it is passed to
            // showUserName.
            val userBeneficiaries = beneficiariesInteractor.fetchBeneficiaryList()
            val address = userBeneficiaries.address
            view.showUserName(address)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    private fun buildDeviceName(user: UserTransferBeneficiaries): String {
        val deviceName = user.deviceName
        val deviceUser= user.firstname

        // An empty first name picks the one-argument keyPassDevice string, so firstname "" formats
        // only deviceName. Otherwise, both the device name and the first name fill
        // keyPassDeviceWithFirstname.
        return if (deviceUser.isEmpty()
        ) {
            resources.getString(TransferStringResources.keyPassDevice, deviceName)
        } else {
            resources.getString(TransferStringResources.keyPassDeviceWithFirstname, deviceName, deviceUser)
        }
    }
}
