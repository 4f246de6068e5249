/*
 * Formatted, nullable text fields describing a donation, built by buildDonationSummary.
 */
package fr.lorveto.newcarbonfootprint.simulator.domain

data class DonationSummary(
    val amount: String?,
    val accountName: String?,
    val accountLabel: String?,
    val accountNumber: String?,
    val projectName: String?,
    val projectID: String?,
    val amountEquivalent: String?,
)
