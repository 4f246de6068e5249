/*
 * Holds one contract's preformatted label, amount and date texts, flags that show or hide its
 * label, valuation link and arbitration button, and its list of support rows.
 */
package fr.lorveto.android.common.lifeinsurance.synthesis

data class CommonLifeInsuranceContractDisplayModel(
  val label: String,
  val amount: String,
  val date: String,
  val showLabel: Boolean,
  val displayValuationLink: Boolean,
  val displayArbitrationButton: Boolean,
  val commonLifeInsuranceSupportList: MutableList<CommonLifeInsuranceSupportDisplayModel>
)
