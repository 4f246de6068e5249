/*
 * Resolves a status palette from GYTheme color and dimension tokens based on three inputs: primary
 * or secondary, a StatusVariant and a StatusType. getStatusResources branches on the primary flag.
 * A private function for each group then branches on the variant, a function for each variant
 * branches on the state, and a leaf function builds a StatusResources from the matching tokens.
 * Every function is @Composable because it reads GYTheme, so each must be called from composition.
 * Nothing is cached: each call builds a fresh StatusResources from the current theme values.
 */
@file:JvmName("StatusResourcesKt")

package fr.lorveto.designsystem.components.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Secondary reversed error palette. Unlike the secondary default and alternative leaves, reversed
 * reads distinct container and content tokens. The indicator parameters are omitted, so the
 * StatusResources constructor's defaults apply to them.
 */
@Composable
fun getSecondaryReversedErrorResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryReversedErrorContainer,
        content = GYTheme.colors.secondaryReversedErrorContent
    )
    return statusResources
}

/**
 * Same shape as the secondary reversed error leaf, reading the pending container and content
 * tokens instead.
 */
@Composable
fun getSecondaryReversedPendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryReversedPendingContainer,
        content = GYTheme.colors.secondaryReversedPendingContent
    )
    return statusResources
}

/**
 * Maps a state to its secondary reversed leaf. It is reached from getSecondaryStatusResources when
 * isPrimary is false and the variant is REVERSED.
 */
@Composable
fun getSecondaryReversedStatusResources(state: StatusType): StatusResources {
    // This when is an expression over an enum with no else branch. Adding a StatusType constant
    // therefore fails to compile until a branch is added here and in the five sibling state
    // switches.
    val statusResources = when (state) {
        StatusType.ERROR -> getSecondaryReversedErrorResources()
        StatusType.WARNING -> getSecondaryReversedWarningResources()
        StatusType.SUCCESS -> getSecondaryReversedSuccessResources()
        StatusType.PENDING -> getSecondaryReversedPendingResources()
    }
    return statusResources
}

/**
 * Secondary reversed success palette, with separate container and content tokens and no indicator
 * fields.
 */
@Composable
fun getSecondaryReversedSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryReversedSuccessContainer,
        content = GYTheme.colors.secondaryReversedSuccessContent
    )
    return statusResources
}

/**
 * Secondary reversed warning palette, with the same two-field shape as the other secondary
 * reversed leaves.
 */
@Composable
fun getSecondaryReversedWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryReversedWarningContainer,
        content = GYTheme.colors.secondaryReversedWarningContent
    )
    return statusResources
}

/**
 * Second dispatch level for the secondary group: the variant picks which per-state function runs,
 * and the state is passed through unchanged. Because it is private, callers outside this file
 * reach it only through getStatusResources.
 */
@Composable
private fun getSecondaryStatusResources(type: StatusVariant, state: StatusType): StatusResources {
    // Exhaustive over StatusVariant, so a new variant needs a branch here and in
    // getPrimaryStatusResources before the file compiles.
    val statusResources = when (type) {
        StatusVariant.DEFAULT -> getSecondaryDefaultStatusResources(state)
        StatusVariant.ALTERNATIVE -> getSecondaryAlternativeStatusResources(state)
        StatusVariant.REVERSED -> getSecondaryReversedStatusResources(state)
    }
    return statusResources
}

// Picks the primary or secondary palette for the given variant and state.
@Composable
fun getStatusResources(isPrimary: Boolean, type: StatusVariant, state: StatusType): StatusResources {
    // Example: isPrimary = false, type = REVERSED, state = PENDING goes to
    // getSecondaryStatusResources, then getSecondaryReversedStatusResources, then
    // getSecondaryReversedPendingResources. The result holds the secondaryReversedPending
    // container and content colors.
    val statusResources = if (isPrimary) {
        getPrimaryStatusResources(type, state)
    } else {
        getSecondaryStatusResources(type, state)
    }
    return statusResources
}

/**
 * Primary leaves set all five fields: container and content colors, two indicator colors from
 * their own theme tokens, and underlinedIndicator, the only size value in the palette.
 */
@Composable
fun getPrimaryAlternativeErrorResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryAlternativeErrorContainer,
        content = GYTheme.colors.primaryAlternativeErrorContent,
        activeIndicator = GYTheme.colors.primaryAlternativeErrorActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryAlternativeErrorPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryAlternativeErrorUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary alternative pending palette, with the same five-field shape as the other primary leaves.
 */
@Composable
fun getPrimaryAlternativePendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryAlternativePendingContainer,
        content = GYTheme.colors.primaryAlternativePendingContent,
        activeIndicator = GYTheme.colors.primaryAlternativePendingActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryAlternativePendingPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryAlternativePendingUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Maps a state to its primary alternative leaf. It is selected by getPrimaryStatusResources when
 * the variant is ALTERNATIVE.
 */
@Composable
fun getPrimaryAlternativeStatusResources(state: StatusType): StatusResources {
    val statusResources = when (state) {
        StatusType.ERROR -> getPrimaryAlternativeErrorResources()
        StatusType.WARNING -> getPrimaryAlternativeWarningResources()
        StatusType.SUCCESS -> getPrimaryAlternativeSuccessResources()
        StatusType.PENDING -> getPrimaryAlternativePendingResources()
    }
    return statusResources
}

/**
 * Primary alternative success palette. Its underline thickness is converted with .dp like every
 * primary leaf.
 */
@Composable
fun getPrimaryAlternativeSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryAlternativeSuccessContainer,
        content = GYTheme.colors.primaryAlternativeSuccessContent,
        activeIndicator = GYTheme.colors.primaryAlternativeSuccessActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryAlternativeSuccessPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryAlternativeSuccessUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary alternative warning palette, read entirely from primaryAlternativeWarning tokens.
 */
@Composable
fun getPrimaryAlternativeWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryAlternativeWarningContainer,
        content = GYTheme.colors.primaryAlternativeWarningContent,
        activeIndicator = GYTheme.colors.primaryAlternativeWarningActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryAlternativeWarningPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryAlternativeWarningUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary default error palette, the leaf reached for isPrimary = true, DEFAULT, ERROR. It follows
 * the five-field pattern using primaryDefault tokens.
 */
@Composable
fun getPrimaryDefaultErrorResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryDefaultErrorContainer,
        content = GYTheme.colors.primaryDefaultErrorContent,
        activeIndicator = GYTheme.colors.primaryDefaultErrorActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryDefaultErrorPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryDefaultErrorUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary default pending palette. Container, content, both indicators and underline all come from
 * primaryDefaultPending tokens.
 */
@Composable
fun getPrimaryDefaultPendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryDefaultPendingContainer,
        content = GYTheme.colors.primaryDefaultPendingContent,
        activeIndicator = GYTheme.colors.primaryDefaultPendingActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryDefaultPendingPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryDefaultPendingUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Maps a state to its primary default leaf. It is selected by getPrimaryStatusResources when the
 * variant is DEFAULT.
 */
@Composable
fun getPrimaryDefaultStatusResources(state: StatusType): StatusResources {
    val statusResources = when (state) {
        StatusType.ERROR -> getPrimaryDefaultErrorResources()
        StatusType.WARNING -> getPrimaryDefaultWarningResources()
        StatusType.SUCCESS -> getPrimaryDefaultSuccessResources()
        StatusType.PENDING -> getPrimaryDefaultPendingResources()
    }
    return statusResources
}

/**
 * Primary default success palette, with the same field set as the other primary default leaves.
 */
@Composable
fun getPrimaryDefaultSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryDefaultSuccessContainer,
        content = GYTheme.colors.primaryDefaultSuccessContent,
        activeIndicator = GYTheme.colors.primaryDefaultSuccessActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryDefaultSuccessPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryDefaultSuccessUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary default warning palette, with five fields taken from primaryDefaultWarning tokens.
 */
@Composable
fun getPrimaryDefaultWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryDefaultWarningContainer,
        content = GYTheme.colors.primaryDefaultWarningContent,
        activeIndicator = GYTheme.colors.primaryDefaultWarningActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryDefaultWarningPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryDefaultWarningUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary reversed error palette. Its tokens are separate from the secondary reversed ones and
 * also include indicator colors and an underline thickness.
 */
@Composable
fun getPrimaryReversedErrorResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryReversedErrorContainer,
        content = GYTheme.colors.primaryReversedErrorContent,
        activeIndicator = GYTheme.colors.primaryReversedErrorActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryReversedErrorPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryReversedErrorUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary reversed pending palette, following the primary five-field pattern.
 */
@Composable
fun getPrimaryReversedPendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryReversedPendingContainer,
        content = GYTheme.colors.primaryReversedPendingContent,
        activeIndicator = GYTheme.colors.primaryReversedPendingActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryReversedPendingPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryReversedPendingUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Maps a state to its primary reversed leaf. It is selected by getPrimaryStatusResources when the
 * variant is REVERSED.
 */
@Composable
fun getPrimaryReversedStatusResources(state: StatusType): StatusResources {
    val statusResources = when (state) {
        StatusType.ERROR -> getPrimaryReversedErrorResources()
        StatusType.WARNING -> getPrimaryReversedWarningResources()
        StatusType.SUCCESS -> getPrimaryReversedSuccessResources()
        StatusType.PENDING -> getPrimaryReversedPendingResources()
    }
    return statusResources
}

/**
 * Primary reversed success palette, built from primaryReversedSuccess tokens.
 */
@Composable
fun getPrimaryReversedSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryReversedSuccessContainer,
        content = GYTheme.colors.primaryReversedSuccessContent,
        activeIndicator = GYTheme.colors.primaryReversedSuccessActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryReversedSuccessPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryReversedSuccessUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Primary reversed warning palette, built from primaryReversedWarning tokens.
 */
@Composable
fun getPrimaryReversedWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.primaryReversedWarningContainer,
        content = GYTheme.colors.primaryReversedWarningContent,
        activeIndicator = GYTheme.colors.primaryReversedWarningActiveIndicator,
        persistentIndicator = GYTheme.colors.primaryReversedWarningPersistentIndicator,
        underlinedIndicator = GYTheme.dimensions.primaryReversedWarningUnderlinedIndicator.dp
    )
    return statusResources
}

/**
 * Second dispatch level for the primary group. It mirrors getSecondaryStatusResources but ends in
 * leaves that also set indicator colors and underline thickness.
 */
@Composable
private fun getPrimaryStatusResources(type: StatusVariant, state: StatusType): StatusResources {
    val statusResources = when (type) {
        StatusVariant.DEFAULT -> getPrimaryDefaultStatusResources(state)
        StatusVariant.ALTERNATIVE -> getPrimaryAlternativeStatusResources(state)
        StatusVariant.REVERSED -> getPrimaryReversedStatusResources(state)
    }
    return statusResources
}

// Secondary alternative and default statuses use one color for both container and content.
@Composable
fun getSecondaryAlternativeErrorResources(): StatusResources {
    // The one token is read twice, so container and content come back as the same color value, and
    // the indicator fields keep the constructor's defaults.
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryAlternativeErrorColor,
        content = GYTheme.colors.secondaryAlternativeErrorColor
    )
    return statusResources
}

/**
 * Secondary alternative pending palette: one token is used for both container and content.
 */
@Composable
fun getSecondaryAlternativePendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryAlternativePendingColor,
        content = GYTheme.colors.secondaryAlternativePendingColor
    )
    return statusResources
}

/**
 * Maps a state to its secondary alternative leaf. It is selected by getSecondaryStatusResources
 * when the variant is ALTERNATIVE.
 */
@Composable
fun getSecondaryAlternativeStatusResources(state: StatusType): StatusResources {
    val statusResources = when (state) {
        StatusType.ERROR -> getSecondaryAlternativeErrorResources()
        StatusType.WARNING -> getSecondaryAlternativeWarningResources()
        StatusType.SUCCESS -> getSecondaryAlternativeSuccessResources()
        StatusType.PENDING -> getSecondaryAlternativePendingResources()
    }
    return statusResources
}

/**
 * Secondary alternative success palette, with a single shared color and no indicator fields.
 */
@Composable
fun getSecondaryAlternativeSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryAlternativeSuccessColor,
        content = GYTheme.colors.secondaryAlternativeSuccessColor
    )
    return statusResources
}

/**
 * Secondary alternative warning palette, with a single shared color and no indicator fields.
 */
@Composable
fun getSecondaryAlternativeWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryAlternativeWarningColor,
        content = GYTheme.colors.secondaryAlternativeWarningColor
    )
    return statusResources
}

/**
 * Secondary default error palette. Like the alternative leaves, it reads one Color token into both
 * fields.
 */
@Composable
fun getSecondaryDefaultErrorResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryDefaultErrorColor,
        content = GYTheme.colors.secondaryDefaultErrorColor
    )
    return statusResources
}

/**
 * Secondary default pending palette, with a single shared color for container and content.
 */
@Composable
fun getSecondaryDefaultPendingResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryDefaultPendingColor,
        content = GYTheme.colors.secondaryDefaultPendingColor
    )
    return statusResources
}

/**
 * Maps a state to its secondary default leaf. It is selected by getSecondaryStatusResources when
 * the variant is DEFAULT, for example isPrimary = false, DEFAULT, ERROR ending in
 * getSecondaryDefaultErrorResources.
 */
@Composable
fun getSecondaryDefaultStatusResources(state: StatusType): StatusResources {
    val statusResources = when (state) {
        StatusType.ERROR -> getSecondaryDefaultErrorResources()
        StatusType.WARNING -> getSecondaryDefaultWarningResources()
        StatusType.SUCCESS -> getSecondaryDefaultSuccessResources()
        StatusType.PENDING -> getSecondaryDefaultPendingResources()
    }
    return statusResources
}

/**
 * Secondary default success palette, with a single shared color and indicator fields left at their
 * defaults.
 */
@Composable
fun getSecondaryDefaultSuccessResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryDefaultSuccessColor,
        content = GYTheme.colors.secondaryDefaultSuccessColor
    )
    return statusResources
}

/**
 * Secondary default warning palette, the last leaf: one token is read into both container and
 * content.
 */
@Composable
fun getSecondaryDefaultWarningResources(): StatusResources {
    val statusResources = StatusResources(
        container = GYTheme.colors.secondaryDefaultWarningColor,
        content = GYTheme.colors.secondaryDefaultWarningColor
    )
    return statusResources
}
