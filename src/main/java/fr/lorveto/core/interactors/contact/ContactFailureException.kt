/*
 * Thrown by findFirstSlot when no morning or afternoon entry lists an advisor.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactFailureException : BnpNetworkException()
