/*
 * Holds a bank identifier code and its housing agency, both non-null.
 */
package fr.lorveto.sharerib.detail.domain

data class BicInfo(
    val bicValue: String,
    val housingAgency: String
)
