/*
 * Business rule error built with code 0, a null argument and the service name "adhesionRMCT".
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

class AdhesionRMCTCode0Exception: BusinessRuleException(0, null, "adhesionRMCT")
