/*
 * Turns a RopResponse's past operations into CarbonFootprintOperation values wrapped in a
 * RopQueryResult Success, parsing dates with the injected LocalDateConverter.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.entity.CarbonFootprintOperation
import fr.lorveto.rop.repository.RopQueryRepository.RopQueryResult.Success
import fr.lorveto.roprepository.model.BnppPastOperation
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.network.helpers.LocalDateConverter

class PastOperationsMapper(
    private val localDateConverter: LocalDateConverter
) {

    /**
     * A null or non-numeric carbonFootprint becomes 0.0, so "abc" gives 0.0 and "1.5" gives 1.5.
     * An unparsable date throws RopException, so one bad date fails the whole list.
     */
    fun mapToPastOperations(response: RopResponse) =
        response
            .data
            .listerOperations
            .compte
            .operationPassee
            .map { operation: BnppPastOperation ->
                CarbonFootprintOperation(
                    carbonFootprint =  operation.carbonFootprint?.toDoubleOrNull() ?: 0.0,
                    category = Category(operation.idCategorie),
                    date = localDateConverter.parse(operation.dateOperation)
                        ?: throw RopException("wrong date format: ${operation.dateOperation}")
                )
            }.let { Success(it) }

}
