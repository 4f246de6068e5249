/*
 * Display settings for the hub; ProductCallbackPresenter copies every field except name into its
 * view model.
 */
package fr.lorveto.hubproduct.callback.domain

data class ProductHubParam(
    val popTitle : String,
    val telNumber : String,
    val telNumberImg : String,
    val hours : String,
    val popContent : String,
    val displayCallback : Boolean,
    val name : String?)
