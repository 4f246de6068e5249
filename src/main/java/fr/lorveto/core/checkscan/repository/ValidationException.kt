/*
 * Final BnpNetworkException subtype carrying a nullable message, declared by
 * DepositFileRepository.uploadDepositFile.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public class ValidationException(
    message: String?
) : BnpNetworkException(message)
