package fr.lorveto.android.common.checkscan.scan.verification

/**
 * Actions of the capture and amount-check step, run once for each photographed check.
 */
interface CheckScanPhotoVerificationPresenter {
    /**
     * Start the deposit verification workflow.
     */
    fun start()
    /**
     * Called when the user took a photo of a deposit.
     *
     * @param depositPhotoPath        The path to the photo.
     */
    fun onPhotoCaptured(depositPhotoPath: String)
    /**
     * Check how many deposits there are to display the proper amount message.
     */
    fun checkDepositCount()
    /**
     * Cancel the last deposit.
     */
    fun cancelDeposit()
    /**
     * Validate the amount of the deposit to make sure it's in the proper limits.
     *
     * @param currentAmount The amount of the deposit
     */
    fun validateAmount(currentAmount: String)
}
