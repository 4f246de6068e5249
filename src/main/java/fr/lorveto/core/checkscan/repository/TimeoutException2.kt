/*
 * Final BnpNetworkException subtype for timeouts, built with no constructor arguments.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

public class TimeoutException2 : BnpNetworkException()
