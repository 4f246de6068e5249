/*
 * A selectable option whose value equality decides which row shows as selected.
 */
package net.norvemex.mescomptes.ui.dropdown

data class DropdownItem(val id: String, val label: String)
