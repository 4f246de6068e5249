/*
 * Lets a component fill the injected fields of CheckScanBoxFaqActivity.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

interface CheckScanBoxFaqInjector {
    fun inject(activity: CheckScanBoxFaqActivity)
}
