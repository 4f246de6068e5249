/*
 * Contract with a single start call; the implementation shown uses it to request FAQs.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

interface ScanBoxPresenter {
    fun start()
}
