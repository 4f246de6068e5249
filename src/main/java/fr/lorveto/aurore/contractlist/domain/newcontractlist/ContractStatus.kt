/*
 * Lifecycle states of a contract; only states other than NORMAL get a status label.
 */
package fr.lorveto.aurore.contractlist.domain.newcontractlist

enum class ContractStatus {
    TEMPORARY,
    TERMINATED,
    NORMAL
}
