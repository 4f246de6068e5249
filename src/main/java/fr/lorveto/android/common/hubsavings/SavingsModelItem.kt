/*
 * Abstract hub item that other classes can extend, supplying only the base display fields.
 */
package fr.lorveto.android.common.hubsavings

abstract class SavingsModelItem(override val savingsDisplayModel: SavingsBaseDisplayModel) : SavingsDisplayItem()
