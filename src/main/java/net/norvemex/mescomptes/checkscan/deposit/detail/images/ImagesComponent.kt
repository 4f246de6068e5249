package net.norvemex.mescomptes.checkscan.deposit.detail.images

/**
 * Subcomponent of the deposit detail's graph that injects the check image screens
 * (CheckScanDepositDetailComponents.ImagesComponentImpl implements it).
 */
interface ImagesComponent {

    fun inject(imageFullScreenActivity: CheckScanDepositImageFullScreenActivity)

    fun inject(imageFragment: CheckScanDepositImageFragment)
}
