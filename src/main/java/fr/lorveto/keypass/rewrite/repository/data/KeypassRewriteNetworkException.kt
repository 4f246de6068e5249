/*
 * Keypass rewrite subtype of BnpNetworkException, adding nothing beyond the parent type.
 */
package fr.lorveto.keypass.rewrite.repository.data

import fr.lorveto.shared.network.exception.BnpNetworkException

class KeypassRewriteNetworkException : BnpNetworkException()
