/*
 * Display data: the active email address and whether a card is required.
 */
package fr.lorveto.anr.presentation.email

internal data class EmailValidationDisplayModel(
  val activeEmailAddress: String,
  val isCardRequired: Boolean
)
