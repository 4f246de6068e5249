/*
 * Builds a new ContractStatusColorMapper on each call, exposed as ContractListBuilder.
 */
package net.norvemex.mescomptes.aurore.list

import fr.lorveto.aurore.contractlist.infrastructure.ContractListBuilder

class ContractStatusColorMapperFactory {
    fun create(): ContractListBuilder =
            ContractStatusColorMapper()
}
