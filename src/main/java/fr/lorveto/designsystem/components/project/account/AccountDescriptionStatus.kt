/*
 * AccountData stores this as amountDescriptionStatus, with DEFAULT as its default.
 */
package fr.lorveto.designsystem.components.project.account

public enum class AccountDescriptionStatus {
    DEFAULT,
    SUCCESS,
    ERROR,
}
