/*
 * Turns each user action on the KYC awareness screen into a single call on KycAwarenessView, with
 * no state or logic of its own; onBackPressed hides the back button rather than navigating.
 */
package fr.lorveto.kyc.ipe.infrastructure

class KycAwarenessScreenPresenter (
    private val view: KycAwarenessView
) {
    fun onContinueClicked() {
        view.showContinueButton()
    }

    fun onKycLaterClicked() {
        view.showKycLaterScreen()
    }

    fun ondeliveryExpectedClicked() {
        view.showContactScreen()
    }

    fun onStepFourShown() {
        view.showStepFourDescription()
    }

    fun onBackPressed() {
        view.hideBackButton()
    }

    fun onNextClicked() {
        view.showNextStep()
    }

    fun onDataWarningShown() {
        view.showDataWarning()
    }


}
