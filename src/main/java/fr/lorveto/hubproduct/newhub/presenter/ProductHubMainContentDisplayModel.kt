/*
 * Holds main-content title, subtitle and collected Celebrus interaction point strings.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class ProductHubMainContentDisplayModel(
    val title : String?,
    val subtitle : String?,
    val celebrusInteractionPoints : List<String>
)
