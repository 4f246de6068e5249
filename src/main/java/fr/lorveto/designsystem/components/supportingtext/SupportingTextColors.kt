package fr.lorveto.designsystem.components.supportingtext

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Contains the default values used by [SupportingText].
 */
object SupportingTextColors {

    /**
     * Method that creates a [SupportingTextResources] using a given [SupportingTextVariant],
     * and the following colors:
     * - Default: supportingTextDefaultIcon, defaultIconColor, defaultTextColor
     * - Error: supportingTextErrorIcon, errorIconColor, errorTextColor
     * - Warning: supportingTextWarningIcon, warningIconColor, warningTextColor
     * - Success: supportingTextSuccessIcon, successIconColor, successTextColor
     *
     * @param supportingTextType a [SupportingTextVariant] type.
     *
     * @return A [SupportingTextResources]
     */
    @Composable
    fun getSupportingTextResources(supportingTextType: SupportingTextVariant) = when (supportingTextType) {
        // The when has no else branch, so adding a SupportingTextVariant entry fails compilation
        // until it is mapped here.
        SupportingTextVariant.DEFAULT -> getDefaultSupportingTextResources()
        SupportingTextVariant.ERROR -> getErrorSupportingTextResources()
        SupportingTextVariant.WARNING -> getWarningSupportingTextResources()
        SupportingTextVariant.SUCCESS -> getSuccessSupportingTextResources()
    }

    /**
     * Composable because GYTheme.colorAliases is read inside composition, so the colors follow the
     * current theme.
     */
    @Composable
    fun getDefaultSupportingTextResources() = SupportingTextResources(
        iconRes = DesignSystemResources.supportingTextDefaultIcon,
        iconColor = GYTheme.colorAliases.defaultIconColor,
        textColor = GYTheme.colorAliases.defaultTextColor
    )

    /**
     * The error icon and both error colors are kept together so icon and text always match.
     */
    @Composable
    fun getErrorSupportingTextResources() = SupportingTextResources(
        iconRes = DesignSystemResources.supportingTextErrorIcon,
        iconColor = GYTheme.colorAliases.errorIconColor,
        textColor = GYTheme.colorAliases.errorTextColor
    )

    /**
     * The warning icon is paired with the warning icon and text colors from the active theme.
     */
    @Composable
    fun getWarningSupportingTextResources() = SupportingTextResources(
        iconRes = DesignSystemResources.supportingTextWarningIcon,
        iconColor = GYTheme.colorAliases.warningIconColor,
        textColor = GYTheme.colorAliases.warningTextColor
    )

    /**
     * The success icon is paired with the success colors; callers must invoke this within
     * composition.
     */
    @Composable
    fun getSuccessSupportingTextResources() = SupportingTextResources(
        iconRes = DesignSystemResources.supportingTextSuccessIcon,
        iconColor = GYTheme.colorAliases.successIconColor,
        textColor = GYTheme.colorAliases.successTextColor
    )
}
