/*
 * Pop-up data: title, content, phone number and image, and hours, plus an optional callback flag
 * and name.
 */
package fr.lorveto.hubproduct.nextstep.domain

data class PopUpEntity(
    val popTitle: String,
    val telNumber: String,
    val telNumberImg: String,
    val hours: String,
    val popContent: String,
    val displayCallback: Boolean = false,
    val name: String? = null
)
