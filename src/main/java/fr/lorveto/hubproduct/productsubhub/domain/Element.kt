/*
 * Domain model of one sub-hub item, where only textNewOffer and textRSE may be null.
 */
package fr.lorveto.hubproduct.productsubhub.domain

data class Element(val type: String,
                   val picto: String,
                   val title: String,
                   val capsule: String,
                   val text: String,
                   val deepLink: String,
                   val textNewOffer: String?,
                   val textRSE: String?)
