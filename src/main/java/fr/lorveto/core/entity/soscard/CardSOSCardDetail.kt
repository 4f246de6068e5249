/*
 * Card status snapshot with validity, dispatch, renewal and opposition data; dates stay unparsed
 * strings.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSCardDetail(
    val validityDate: String,
    val sendingDate: String,
    val sendingAddress: String,
    val renewalInProgress: Boolean,
    val isSentOpposedCard: Boolean,
    val dateOpposition: String
)
