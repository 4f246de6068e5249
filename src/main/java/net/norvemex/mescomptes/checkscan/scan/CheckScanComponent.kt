package net.norvemex.mescomptes.checkscan.scan

/**
 * Graph of the check photo screen (DaggerCheckScanComponent implements it): injects the scan
 * presenter and the view decorator into [CheckScanPhotoActivity].
 */
interface CheckScanComponent {

    fun injectActivity(activity: CheckScanPhotoActivity)
}
