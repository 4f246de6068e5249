/*
 * A closed set of singleton spacing choices, so a when over it can be exhaustive without an else
 * branch; AccountData defaults to SpacingMedium.
 */
package fr.lorveto.designsystem.components.project.account

public sealed interface AccountSlotContainerPadding {
    public object SpacingNone: AccountSlotContainerPadding
    public object SpacingMedium: AccountSlotContainerPadding
    public object SpacingSmall: AccountSlotContainerPadding
    public object SpacingLarge: AccountSlotContainerPadding
    public object SpacingExtraLarge: AccountSlotContainerPadding
}
