/*
 * AccountData stores this as amountDescriptionIconStatus, with DEFAULT as its default.
 */
package fr.lorveto.designsystem.components.project.account

public enum class AccountDescriptionIconStatus {
    DEFAULT,
    SUCCESS,
    ERROR,
}
