/*
 * Single-method callback that receives the savings profile display model when a header action
 * fires.
 */
package fr.lorveto.android.common.hubsavings

interface HubSavingsCallback {
  fun onSavingHeaderAction(savingsProfileDisplayModel: SavingsProfileDisplayModel)
}
