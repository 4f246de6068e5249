package net.norvemex.mescomptes.checkscan.scan.summary.images

/**
 * Subcomponent of the summary screen's graph that injects the check image pages
 * (DaggerCheckScanSummaryComponent.SummaryImagesMembersInjector implements it).
 */
interface SummaryImagesComponent {

    fun injectMembers(checkScanImagesFragment: CheckScanImagesFragment)
}
