/*
 * Values rendered by ProductCallbackView; number already includes the presenter's tel: prefix.
 */
package fr.lorveto.hubproduct.callback.infrastructure

data class ProductCallbackViewModel(
    val title : String,
    val number : String,
    val pictureUrl : String,
    val hours : String,
    val content : String,
    val displayCallback : Boolean
)
