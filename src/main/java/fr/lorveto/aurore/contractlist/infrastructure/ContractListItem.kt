/*
 * Defines each row kind the contract list can show. Contract rows carry display-ready text, an
 * optional status label and how their detail opens, while headers, footer and divider are
 * stateless singletons reused wherever they appear.
 */
package fr.lorveto.aurore.contractlist.infrastructure

sealed interface ContractListItem {

    data class ContractItem(
            val contractName: String,
            val externalContractNumber: String,
            val internalContractNumber: String,
            val status: ContractStatusLabel?,
            val contractDetail: ContractDetailType
    ) : ContractListItem {
        /**
         * Prints as Contract(...) rather than with the class name.
         */
        override fun toString(): String {
            return "Contract(contractName=$contractName, externalContractNumber=$externalContractNumber, internalContractNumber=$internalContractNumber, status=$status, contractDetail=$contractDetail)"
        }
    }

    /**
     * Not a row itself; it only decorates a ContractItem, and a null status there means no label.
     */
    data class ContractStatusLabel(val statusContent: String, val statusColor: Int) {

        override fun toString(): String {
            return "Status(statusContent=$statusContent, statusColor=$statusColor)"
        }
    }

    object PendingContractsHeader : ContractListItem

    object ContractsFooter : ContractListItem

    object ContractListDivider : ContractListItem

    object TerminatedContractsHeader : ContractListItem

    enum class ContractDetailType {
        WEBVIEW,
        DETAIL,
        NONE
    }
}
