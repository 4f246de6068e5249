/*
 * Business rule error built with code -99 under the "adhesionRMCT" service name.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

class AdhesionRMCTCodeMinus99Exception: BusinessRuleException(-99, null, "adhesionRMCT")
