/*
 * Business rule error built with code 70 under the "adhesionRMCT" service name.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.BusinessRuleException

class AdhesionRMCTCode70Exception: BusinessRuleException(70, null, "adhesionRMCT")
