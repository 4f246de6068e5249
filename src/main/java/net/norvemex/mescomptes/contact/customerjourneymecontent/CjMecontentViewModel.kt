/*
 * Immutable entry row: the id and label go to the click action, and the label and description are
 * shown.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

data class CjMecontentViewModel(val id: String, val label: String, val description: String)
