/*
 * Holds one FAQ entry's question and answer text for display.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

data class CheckScanBoxFaqViewModel(
    val question: String,
    val answer: String
)
