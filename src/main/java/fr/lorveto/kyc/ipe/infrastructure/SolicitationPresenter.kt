package fr.lorveto.kyc.ipe.infrastructure

/**
 * The screen SolicitationStepInteractor picks, rendered on the KYC awareness screen. The app supplies
 * the levels' view models and the coercion dialogs' texts (net.norvemex.mescomptes.kyc.gsk.KycWarningPresenter);
 * each step is one of its twelve levels: a POPUP origin gets the level that offers "later" (view flipper
 * child 0), the screens of the app (ROP, transfers, cards...) the "MC" level that offers to contact the
 * advisor (child 1).
 */
abstract class SolicitationPresenter(private val view: KycAwarenessUi) {

    abstract fun showInfoWarning()
    abstract fun showOrangeWarning()
    abstract fun showRedWarningStepFour()
    abstract fun showRedWarningStepThree()
    abstract fun showUrgentWarningStepFour()
    abstract fun showUrgentMcWarningStepFour()
    abstract fun showDocRequiredWarning()
    abstract fun showDocOrangeWarning()
    abstract fun showDocRedWarningStepFour()
    abstract fun showDocRedWarningStepThree()
    abstract fun showDocUrgentWarningStepFour()
    abstract fun showDocUrgentMcWarningStepFour()

    /**
     * Leaving the screen at step two asks first: update the data or upload the documents now, or later.
     */
    abstract fun showDataCoercion()
    abstract fun showDocCoercion()

    fun showDataStep1() = showInfoWarning()
    fun showDataStep2() = showOrangeWarning()
    fun showDataStep3Popup() = showRedWarningStepFour()
    fun showDataStep3() = showRedWarningStepThree()
    fun showDataStep4Popup() = showUrgentWarningStepFour()
    fun showDataStep4() = showUrgentMcWarningStepFour()

    fun showDocStep1() = showDocRequiredWarning()
    fun showDocStep2() = showDocOrangeWarning()
    fun showDocStep3Popup() = showDocRedWarningStepFour()
    fun showDocStep3() = showDocRedWarningStepThree()
    fun showDocStep4Popup() = showDocUrgentWarningStepFour()
    fun showDocStep4() = showDocUrgentMcWarningStepFour()

    /**
     * Nothing to ask: the screen closes.
     */
    fun showNoSolicitation() = view.closeKyc()

    /**
     * Leaving the screen where the feature stays open (pop-up origin, or before step three).
     */
    fun showPopupStep() = view.closeKyc()

    /**
     * Leaving the screen at step three or four from a feature of the app: the feature is blocked.
     */
    fun showStep() = view.blockFeature()
}
