/*
 * Lets a component fill the injected fields of CheckScanBoxPhotoActivity.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

interface CheckScanBoxPhotoInjector {
    fun inject(activity: CheckScanBoxPhotoActivity)
}
