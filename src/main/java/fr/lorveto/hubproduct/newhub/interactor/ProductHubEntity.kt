/*
 * Pairs a required header text with the body that holds the hub's sections.
 */
package fr.lorveto.hubproduct.newhub.interactor

public data class ProductHubEntity(
    val headerText: String,
    val body: BodyEntity
)
