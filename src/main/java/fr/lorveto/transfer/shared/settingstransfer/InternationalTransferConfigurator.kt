/*
 * Contract that applies an international-transfer configuration and returns an Int; @Throws
 * declares ServiceException for Java callers.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.ServiceException

interface InternationalTransferConfigurator {
	@Throws(ServiceException::class)
	fun configureInternationalTransfer(adhesionRMCTInternationalTransferConfiguration: AdhesionRMCTInternationalTransferConfiguration): Int
}
