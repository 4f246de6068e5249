/*
 * Three immutable flags: showForPart, showForPro and showForBpf.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.domain

data class OffersNewDrawerIndicatorEntity(
    val showForPart: Boolean ,
    val showForPro: Boolean ,
    val showForBpf: Boolean
)
