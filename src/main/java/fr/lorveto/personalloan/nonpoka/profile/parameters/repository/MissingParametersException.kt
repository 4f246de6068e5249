package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Missing parameters exception
 *
 * @constructor
 */
class MissingParametersException : BnpNetworkException()
