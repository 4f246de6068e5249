/*
 * Defines the network exception type specific to this application, built on the shared
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp

class AppNetworkException : fr.lorveto.shared.network.exception.NetworkException()
