/*
 * Builds the deposit detail screen's objects and exposes the checks and images subcomponents for
 * that screen's children.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail

import net.norvemex.mescomptes.checkscan.deposit.detail.checks.ChecksComponent
import net.norvemex.mescomptes.checkscan.deposit.detail.images.ImagesComponent

interface CheckScanDepositDetailComponent {

    val checksComponent: ChecksComponent
    val imagesComponent: ImagesComponent

    fun inject(activity: CheckScanDepositDetailActivity)

}
