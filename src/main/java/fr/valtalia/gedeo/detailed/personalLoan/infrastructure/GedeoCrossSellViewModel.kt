/*
 * Cross-sell offer data, copied field by field from GedeoCrossSell for the view.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

data class GedeoCrossSellViewModel(
    val description: String,
    val image: String,
    val button: String,
    val buttonLink: String
)
