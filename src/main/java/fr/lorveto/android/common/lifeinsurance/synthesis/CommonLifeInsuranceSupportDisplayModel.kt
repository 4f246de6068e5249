/*
 * Holds one support row of a contract as preformatted label, amount and percent strings.
 */
package fr.lorveto.android.common.lifeinsurance.synthesis

data class CommonLifeInsuranceSupportDisplayModel(
  val label: String,
  val amount: String,
  val percent: String
)
