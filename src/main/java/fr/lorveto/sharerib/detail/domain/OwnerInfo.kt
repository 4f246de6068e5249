/*
 * Holds the account owner's name, address and city as non-null strings.
 */
package fr.lorveto.sharerib.detail.domain

data class OwnerInfo(
    val ownerName: String,
    val ownerAddress: String,
    val ownerCity: String
)
