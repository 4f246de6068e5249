/*
 * Thrown by getAdvisorAvailability when a date cannot offer any advisor.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class AdvisorUnavailableException : BnpNetworkException()
