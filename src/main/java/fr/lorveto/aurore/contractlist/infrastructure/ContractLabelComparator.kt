/*
 * Orders contract rows by display name in natural String order, which is case-sensitive, so "Zeta"
 * sorts before "alpha".
 */
package fr.lorveto.aurore.contractlist.infrastructure

import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractItem
import java.util.Comparator

class ContractLabelComparator : Comparator<ContractItem> {
    override fun compare(o1: ContractItem, o2: ContractItem): Int =
            compareValues(o1.contractName, o2.contractName)
}
