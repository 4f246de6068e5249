/*
 * A style selector whose only two options are DEFAULT and ALTERNATIVE.
 */
package fr.lorveto.designsystem.components.project.account

public enum class AccountStyle {
    DEFAULT, ALTERNATIVE
}
