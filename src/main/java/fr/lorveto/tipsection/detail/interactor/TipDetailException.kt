/*
 * Failure type for loading a tip detail; as a BnpNetworkException, the interactor's catch handles
 * it.
 */
package fr.lorveto.tipsection.detail.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

class TipDetailException : BnpNetworkException()
