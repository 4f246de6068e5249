package fr.lorveto.designsystem.foundation.tokens.typography

import androidx.compose.ui.text.TextStyle

/**
 * Contract for the text styles a theme exposes. Each name pairs a size or role with a colour
 * variant, so an implementation must fill every member; adding one here breaks every implementer
 * until it supplies a style.
 */
interface TypographyTokens {
    val body20Inverse: TextStyle
    val bodyBold18: TextStyle
    val body16: TextStyle
    val bodyBold16Muted: TextStyle
    val smallSecondary: TextStyle
    val captionSecondary: TextStyle
    val display28: TextStyle
    val headline1Brand: TextStyle
    val display28Accent: TextStyle
    val bodyBold16Brand: TextStyle
    val display28Inverse: TextStyle
    val caption: TextStyle
    val bodyBold18Inverse: TextStyle
    val bodyBold16Emphasis: TextStyle
    val bodyBold16Inverse: TextStyle
    val bodySemiBold16Inverse: TextStyle
    val body16Inverse: TextStyle
    val display32: TextStyle
    val headline1Warning: TextStyle
    val smallInverse: TextStyle
    val headline1: TextStyle
    val bodyBold16: TextStyle
    val bodySemiBold16: TextStyle
    val headline1Inverse: TextStyle
    val captionInverse: TextStyle
    val body20: TextStyle
    val headline1Muted: TextStyle
    val subtitleL: TextStyle
    val display32Inverse: TextStyle
    val small: TextStyle
}
