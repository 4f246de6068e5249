package fr.lorveto.android.common.checkscan.scan

/**
 * Presenter contract for the scan view
 */
interface ScanPresenter {

    /**
     * Shows photo eligibility for the account and the scan label, or an error.
     */
    fun start(accountId: String)

    fun submitPhoto(depositPhoto: ByteArray)

    fun initFeatures()

}
