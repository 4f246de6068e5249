/*
 * Injects the summary activity and exposes SummaryImagesComponent; the activity registers this
 * component in ScopeManager.
 */
package net.norvemex.mescomptes.checkscan.scan.summary

import net.norvemex.mescomptes.checkscan.scan.summary.images.SummaryImagesComponent

interface CheckScanPhotoSummaryComponent {

    val imagesComponent: SummaryImagesComponent

    fun inject(activity: CheckScanPhotoSummaryActivity)
}
