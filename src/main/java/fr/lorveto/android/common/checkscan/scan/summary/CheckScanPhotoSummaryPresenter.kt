package fr.lorveto.android.common.checkscan.scan.summary

import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel

/**
 * Summary screen actions, called once the checks of a deposit have been captured.
 */
interface CheckScanPhotoSummaryPresenter {
    /**
     * Start the summary.
     */
    fun start()
    /**
     * Show the deposit address.
     */
    fun getAddress()
    /**
     * Display the total amount.
     */
    fun loadTotalAmount()
    /**
     * Enable or disable the confirmation depending on the remaining checks.
     */
    fun updateDepositVisibility()
    /**
     * Show a list of checks.
     *
     * @param depositCaptured The check deposits.
     */
    fun displayDeposits(depositCaptured: List<DepositCapturedViewModel>)
    /**
     * Show the captured deposits and navigate to the summary.
     */
    fun onConfirm()
}
