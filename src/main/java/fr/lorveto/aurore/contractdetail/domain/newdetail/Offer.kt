/*
 * Summarises the subscribed offer; options is a non-null list, and every other field is a nullable
 * String.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class Offer(
    val formula: String?,
    val cotisation: String?,
    val options: List<String>,
    val numAccountLinked: String?,
    val creditType: String?,
    val ensureAmount: String?,
    val periodicity: String?,
    val prelevementAccount: String?
)
