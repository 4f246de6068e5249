/*
 * One specification row ready for display: a label, its formatted value and optional info text.
 */
package fr.lorveto.android.common.specification.displaymodel

data class AccountSpecificationDisplayModel(val label: String,
                                            val value: String,
                                            val infoText: String?)
