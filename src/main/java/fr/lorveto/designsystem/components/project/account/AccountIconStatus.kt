package fr.lorveto.designsystem.components.project.account

/**
 * Prévu pour contenir des status "Amount"
 */
public enum class AccountIconStatus {
    /**
     * Used for the "amount" icons in AccountData, which defaults to DEFAULT.
     */
    DEFAULT,
    WARNING,
    ERROR
}
