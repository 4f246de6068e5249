/*
 * Immutable pair of preformatted cancellation date and message strings.
 */
package fr.lorveto.android.common.checkscan.deposit

data class CheckScanDepositCancellationViewModel(val cancellationDate: String, val cancellationText: String)
