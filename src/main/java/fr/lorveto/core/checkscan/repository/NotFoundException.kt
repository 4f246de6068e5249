/*
 * Final BnpNetworkException subtype for missing data, declared by FaqSource.fetchFaqs.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public class NotFoundException :
    BnpNetworkException()
