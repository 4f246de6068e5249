/*
 * Display operations that KycAwarenessScreenPresenter calls, one for each action it handles.
 */
package fr.lorveto.kyc.ipe.infrastructure

interface KycAwarenessView {
    fun showNextStep()

    fun showContactScreen()

    fun showDataWarning()

    fun showStepFourDescription()

    fun hideBackButton()

    fun showContinueButton()

    fun showKycLaterScreen()

}
