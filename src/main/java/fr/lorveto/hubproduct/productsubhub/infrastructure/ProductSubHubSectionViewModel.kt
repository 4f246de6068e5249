/*
 * Header row placed before its section's element rows in the mixed list.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

data class ProductSubHubSectionViewModel(val title: String) : ProductSubHubListItem
