/*
 * Holds a default date split into year, month and day, with Long minimum and maximum bounds.
 */
package fr.lorveto.android.common.card.ceiling.update.viewmodel

data class CardCeilingsUpdateDateDisplayModel(
    val defaultDateYear: Int,
    val defaultDateMonth: Int,
    val defaultDateDay: Int,

    val minDate: Long,
    val maxDate: Long
)
