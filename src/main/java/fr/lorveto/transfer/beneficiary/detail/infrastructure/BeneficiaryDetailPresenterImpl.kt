/*
 * Presents one transfer beneficiary: each public method runs on the calling thread, works through
 * the interactors and reports its outcome by calling back into BeneficiaryDetailView. The detail,
 * activation-check and deletion-check paths each reload the beneficiary list and look the
 * beneficiary up by id with deviceManager.isPhone. Loading the detail renders the mapped view
 * model and then sets the update button from the UPDATE_BENEFICIARY flag and the status. Caught
 * network failures become view errors through ErrorProvider.
 */
package fr.lorveto.transfer.beneficiary.detail.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.repository.exception.MessageException
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary

class BeneficiaryDetailPresenterImpl(private val view: BeneficiaryDetailView,
                                     private val interactor: BeneficiaryListInteractor,
                                     private val errorPresenter: ErrorProvider,
                                     private val transformer: BeneficiaryDetailMapper,
                                     private val deviceManager: DeviceInfoManager,
                                     private val addInteractor: BeneficiaryAddInteractor,
                                     private val featureFlipper: FeatureFlipper,

                                     private val cacheManager : CacheManager) : BeneficiaryDetailPresenter {

    /**
     * Shows the form only when the beneficiary is not French or Monaco and
     * isInternationalTransferActivated() is false; both other branches show the unavailable
     * message. Only BnpNetworkException is caught, so a MessageException propagates, unlike in
     * checkDeletable.
     */
    override fun checkActivation(beneficiaryId: String) {
        try {
            val beneficiaries = interactor.fetchBeneficiaryList()
            val beneficiary = interactor.findBeneficiary(deviceManager.isPhone, beneficiaries, beneficiaryId)

            if (interactor.isFrenchOrMonacoBeneficiary(beneficiary)) {
                view.showActivationUnavailable()
            } else if (interactor.isInternationalTransferActivated()) {
                return view.showActivationUnavailable()
            } else {
                view.showActivationForm(deviceManager.isPhone)
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    override fun deleteBeneficiary(beneficiaryId: String) {
        try {
            interactor.deleteBeneficiary(beneficiaryId)
            view.showDeleteSuccess()
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    /**
     * The delete option is offered only for beneficiaries that the interactor does not class as
     * French or Monaco.
     */
    override fun checkDeletable(beneficiaryId: String) {
        try {
            val beneficiaries = interactor.fetchBeneficiaryList()
            val beneficiary = interactor.findBeneficiary(deviceManager.isPhone, beneficiaries, beneficiaryId)

            view.showDeleteOption(!interactor.isFrenchOrMonacoBeneficiary(beneficiary))
        } catch (e: MessageException) {
            view.showError(errorPresenter.toError(e))
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    /**
     * A null activation only clears the loading state and makes no call. Otherwise verification
     * runs first and the two cache entries are removed only after it succeeds, so a failed
     * verification leaves the caches as they were. A delay of 3 calls showMessage(3); a delay of 0
     * shows loading.
     */
    override fun activate(activation: BeneficiaryActivation?) {
        if (activation == null) {
            view.hideLoading()
            return
        }
        try {

            val activationDelay = fetchActivationId(activation)
            cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
            cacheManager.remove("WS_INIT_VIREMENT")
            if (activationDelay > 0) {
                view.showMessage(activationDelay)
            } else {
                view.showLoading()
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    override fun loadDetail(beneficiaryId: String) {
        try {
            val beneficiaries = interactor.fetchBeneficiaryList()
            val beneficiary = interactor.findBeneficiary(deviceManager.isPhone, beneficiaries, beneficiaryId)
            // This local shadows the view field, hence this.view below; the catch block sees the
            // field again because the local is out of scope there.
            val view = transformer.toViewModel(beneficiary)

            this.view.showBeneficiaryDetail(view)
            // Runs after showBeneficiaryDetail, so the update button state is set once the detail
            // has reached the view.
            refreshUpdateButton(beneficiary)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    /**
     * Includes TEMPORISED, which the mapper's canUpdate does not.
     */
    private fun isUpdatable(theBeneficiary: TransferBeneficiary) =
            (theBeneficiary.status == BeneficiaryStatus.ACTIVATED ||
                    theBeneficiary.status == BeneficiaryStatus.TEMPORISED ||
                    theBeneficiary.status == BeneficiaryStatus.TO_CORRECT)

    /**
     * ENABLED shows the update form for an updatable status and hides the button otherwise, for
     * example for PENDING; DISABLED and HIDDEN ignore the status.
     */
    private fun applyUpdateState(beneficiary: TransferBeneficiary) {
        val state = featureFlipper.getFeatureState(FeatureFlag.UPDATE_BENEFICIARY)
        when(state) {
           FeatureState.ENABLED -> {
               if (isUpdatable(beneficiary)) view.showUpdateForm() else view.hideUpdateButton()
           }
            FeatureState.DISABLED -> view.showUpdateDisabled()
            FeatureState.HIDDEN -> view.hideUpdateButton()
        }
    }

    /**
     * Returns the activation delay, or 0 when the verification response carries no delay.
     */
    private fun fetchActivationId(activation: BeneficiaryActivation?): Int {
        // Throws IllegalArgumentException on null, but activate returns on null before calling
        // this.
        requireNotNull(activation) { "activation can not be null" }
        val verifyResponse = addInteractor.verifyActivation(activation).delay
        return if (verifyResponse != null) {
            verifyResponse.delayInDays
        } else {
            0
        }
    }


    private fun refreshUpdateButton(beneficiary: TransferBeneficiary): Unit = applyUpdateState(beneficiary)
}
