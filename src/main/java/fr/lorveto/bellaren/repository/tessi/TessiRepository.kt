/*
 * Runs a Tessi data source call, logs how it went, and maps the raw response to an entity defined
 * by subclasses. SDK failures arrive as ScanCallException; they are logged with their code and
 * rethrown as BusinessRuleException. Mapping failures arrive as CheckScanException; they are
 * logged as usage errors and rethrown unchanged.
 */
package fr.lorveto.bellaren.repository.tessi

import fr.lorveto.core.checkscan.CheckScanException
import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.shared.network.exception.BusinessRuleException

abstract class TessiRepository<PARAM : Any, RESPONSE, ENTITY>(private val dataSource: TessiDataSource<PARAM, RESPONSE>,
                                                              private val eventLogger: TessiEventLogger) {
    abstract fun mapResponse(response: RESPONSE): ENTITY

    open fun fetch(param: PARAM): ENTITY {
        val response = try {
            dataSource.execute(param)
        } catch (dataSourceException: ScanCallException) {
            eventLogger.logErrorCode(dataSourceException.method, dataSourceException.errorCode)
            val brokenDownReason = "tessi sdk error: ${dataSourceException.method} - ${dataSourceException.errorCode}"
            throw BusinessRuleException(dataSourceException.errorCode, brokenDownReason, dataSourceException.method, cause = dataSourceException)
        }
        // Success is logged before mapping, so a later mapping failure records both a success
        // event and a usage-error event.
        eventLogger.logSuccess(dataSource.serviceName)
        try {
            return mapResponse(response)
        } catch (dataSourceException: CheckScanException) {
            eventLogger.logUsageError(dataSource.serviceName, dataSourceException.message)
            throw dataSourceException
        }
    }
}
