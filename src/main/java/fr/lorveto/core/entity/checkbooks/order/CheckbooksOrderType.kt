/*
 * Pairs a checkbook order kind with its code, label and sheet count.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbooksOrderType(val type: CheckbooksOrderKind, val code: String, val label: String, val sheetCount: Int)
