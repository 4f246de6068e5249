/*
 * Business rule error built with code -10 under the "adhesionRMCT" service name.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

class AdhesionRMCTCodeMinus10Exception: BusinessRuleException(-10, null, "adhesionRMCT")
