package net.norvemex.mescomptes.checkscan.scan.verification

/**
 * Graph of the check verification screen (DaggerCheckScanVerificationComponent implements it):
 * injects the verification presenter and the view decorator into
 * [CheckScanPhotoVerificationActivity].
 */
interface CheckScanPhotoVerificationComponent {

    fun injectMembers(activity: CheckScanPhotoVerificationActivity)
}
