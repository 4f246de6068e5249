/*
 * Maintenance error with code 95, whose message asks callers to tell users the service is
 * unavailable.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class MaintenanceInProgress : TrustedAuthenticationException(
    95,
    "Platform is in maintenance. Display a message to user indicating that service is temporally unavailable."
)
