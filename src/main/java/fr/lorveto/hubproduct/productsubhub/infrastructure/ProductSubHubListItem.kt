/*
 * Marker type shared by section header rows and element rows.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

sealed interface ProductSubHubListItem
