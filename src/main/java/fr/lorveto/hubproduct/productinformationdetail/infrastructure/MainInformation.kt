/*
 * Plain holder of the title, subtitle and button text strings.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

data class MainInformation(
    val title: String,
    val subtitle: String,
    val buttonText: String
)
