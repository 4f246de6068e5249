/*
 * Transfer kinds accepted when showing a transfer interstitial, and VIREMENT is the only one.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

enum class TransferType {
    VIREMENT
}
