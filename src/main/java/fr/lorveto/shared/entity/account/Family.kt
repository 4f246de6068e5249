package fr.lorveto.shared.entity.account

/**
 * Data class, so two families are equal only when both id and label match.
 */
data class Family(val id: Int,
                  val label: String) {

    /** The family's code, as the account kinds and the sorting read it: its id. */
    val code: Int
        get() = id
}
