package fr.lorveto.designsystem.components.project.account

/**
 * Prévu pour contenir des status "Amount"
 */
public enum class AccountAmountStatus{
    /**
     * Sets the "amount" text colour in AccountData; DEFAULT when unspecified.
     */
    DEFAULT,
    WARNING,
    ERROR
}
