package fr.lorveto.edoc.domain

data class DocumentGroup(
    val owners: List<Owner>,
    var families: List<DocumentFamily>

) {
    // vrai si toutes les familles de ce groupe sont complètes
    fun isComplete(): Boolean {
        // An empty families list counts as complete, since all() is true on empty.
        return families.all { it.isComplete() }
    }
}
