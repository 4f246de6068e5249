/*
 * Declares an inject entry point for CheckScanPhotoConfirmationActivity's @Inject fields.
 */
package net.norvemex.mescomptes.checkscan.scan.confirmation

interface CheckScanPhotoConfirmationComponent {
    fun inject(activity: CheckScanPhotoConfirmationActivity)
}
