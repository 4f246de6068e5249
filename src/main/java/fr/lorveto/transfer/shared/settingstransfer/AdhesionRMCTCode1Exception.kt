/*
 * Business rule error built with code 1 under the "adhesionRMCT" service name.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

class AdhesionRMCTCode1Exception: BusinessRuleException(1, null, "adhesionRMCT")
