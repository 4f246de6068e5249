/*
 * BnpNetworkException subtype with no arguments; VersioningUrlRepository.getUrl declares it.
 */
package fr.lorveto.core.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class RepositoryException : BnpNetworkException()
