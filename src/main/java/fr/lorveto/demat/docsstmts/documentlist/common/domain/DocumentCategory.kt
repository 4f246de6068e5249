package fr.lorveto.demat.docsstmts.documentlist.common.domain

enum class DocumentCategory {
    STATEMENTS,
    CONTRACTS,
    ADVICES;

    fun code(): String = when (this) {
        // These codes are compared against Document.funcCode.
        STATEMENTS -> "R001"
        CONTRACTS -> "R002"
        ADVICES -> "R003"
    }
}
