/*
 * Display data for the client profile card: texts, icon and colour values as Ints, and link text.
 */
package fr.lorveto.lifeinsurance.infrastructure

data class ClientProfileDisplayModel(
    val title: String,
    val subTitle: String,
    val description: String?,
    val icon: Int,
    val stateText: String,
    val stateTextColor: Int,
    val stateDotColor: Int,
    val linkWebViewText: String,
)
