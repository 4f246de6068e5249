/*
 * One slider entry: a picture string paired with its text.
 */
package fr.lorveto.hubproduct.productinformationdetail.domain

data class SliderElement(
        val picture: String,
        val text: String
)
