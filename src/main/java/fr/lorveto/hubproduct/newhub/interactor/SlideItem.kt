/*
 * Separates slides shown from their own fields from Celebrus slides, which carry only interaction
 * point ids and get their banners later.
 */
package fr.lorveto.hubproduct.newhub.interactor

public sealed class SlideItem {
    public data class Basic(
        val picto: String?,
        val capsule: String?,
        val title: String?,
        val text: String?,
        val label: String?,
        val legal: String?,
        val action: HubAction?
    ) : SlideItem()

    public data class Celebrus(val interactionPoints: List<String>) : SlideItem()
}
