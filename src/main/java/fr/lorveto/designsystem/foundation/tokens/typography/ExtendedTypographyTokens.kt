/*
 * Declares a wider, systematic set of read-only TextStyle tokens. There are eight type tiers
 * (display, headline, title, subtitle, body, label, caption, overline), each with plain, Inverse,
 * Secondary and Accent forms and Bold counterparts, followed by styles named after components and
 * their states. Only vals are declared, so an implementer may supply stored values or computed
 * getters, and callers simply read the property matching the text's role and background.
 */
package fr.lorveto.designsystem.foundation.tokens.typography

import androidx.compose.ui.text.TextStyle

/**
 * No property has a default getter, so adding a property here breaks every implementing class
 * until it supplies a TextStyle for it.
 */
interface ExtendedTypographyTokens {
    val display: TextStyle
    val displayInverse: TextStyle
    val displaySecondary: TextStyle
    val displayAccent: TextStyle
    val displayBold: TextStyle
    val displayBoldInverse: TextStyle
    val displayBoldSecondary: TextStyle
    val displayBoldAccent: TextStyle
    val headline: TextStyle
    val headlineInverse: TextStyle
    val headlineSecondary: TextStyle
    val headlineAccent: TextStyle
    val headlineBold: TextStyle
    val headlineBoldInverse: TextStyle
    val headlineBoldSecondary: TextStyle
    val headlineBoldAccent: TextStyle
    val title: TextStyle
    val titleInverse: TextStyle
    val titleSecondary: TextStyle
    val titleAccent: TextStyle
    val titleBold: TextStyle
    val titleBoldInverse: TextStyle
    val titleBoldSecondary: TextStyle
    val titleBoldAccent: TextStyle
    val subtitle: TextStyle
    val subtitleInverse: TextStyle

    val subtitleSecondary: TextStyle
    val subtitleAccent: TextStyle
    val subtitleBold: TextStyle
    val subtitleBoldInverse: TextStyle
    val subtitleBoldSecondary: TextStyle
    val subtitleBoldAccent: TextStyle
    val body: TextStyle
    val bodyInverse: TextStyle
    val bodySecondary: TextStyle
    val bodyAccent: TextStyle
    val bodyBold: TextStyle
    val bodyBoldInverse: TextStyle
    val bodyBoldSecondary: TextStyle
    val bodyBoldAccent: TextStyle
    val label: TextStyle
    val labelInverse: TextStyle
    val labelSecondary: TextStyle
    val labelAccent: TextStyle
    val labelBold: TextStyle
    val labelBoldInverse: TextStyle
    val labelBoldSecondary: TextStyle
    val labelBoldAccent: TextStyle
    val caption: TextStyle
    val captionInverse: TextStyle
    val captionSecondary: TextStyle
    val captionAccent: TextStyle
    val captionBold: TextStyle
    val captionBoldInverse: TextStyle
    val captionBoldSecondary: TextStyle
    val captionBoldAccent: TextStyle
    /**
     * The overline tier is shorter than the others: it has no overlineBoldSecondary or
     * overlineBoldAccent, so callers cannot assume every tier offers all eight combinations.
     */
    val overline: TextStyle
    val overlineInverse: TextStyle
    val overlineSecondary: TextStyle
    val overlineAccent: TextStyle
    val overlineBold: TextStyle
    val overlineBoldInverse: TextStyle
    /**
     * From here on, names follow components and states rather than the tier pattern. For example,
     * tabLabelDefault through tabLabelSelected cover a tab label's states, and labelFontStyleOn
     * and labelFontStyleOff cover an On and an Off state.
     */
    val actionStyle: TextStyle
    val badgeHighlightedText: TextStyle
    val badgeSubduedText: TextStyle
    val body02: TextStyle
    val body1: TextStyle
    val bodyStyle: TextStyle
    val button08: TextStyle
    val buttonLabel: TextStyle
    val callout: TextStyle
    val caption02: TextStyle
    val caption03: TextStyle
    val caption04Medium: TextStyle
    val caption04Regular: TextStyle
    val emphasisComponentXl: TextStyle
    val fixedBodyMedium: TextStyle
    val header05: TextStyle
    val headerActionTextStyle: TextStyle
    val headerStyle: TextStyle
    val headerSubContainerTitleStyle: TextStyle
    val headerTitleStyle: TextStyle
    val labelFontStyleOff: TextStyle
    val labelFontStyleOn: TextStyle
    val linearGaugeContextualInformation: TextStyle
    val linearGaugeDetail: TextStyle
    val linearGaugeValue: TextStyle
    val linkPrimary: TextStyle
    val linkSecondary: TextStyle
    val linkTertiary: TextStyle
    val navigationLabelSelected: TextStyle
    val navigationLabelUnselected: TextStyle
    val paragraphStyle: TextStyle
    val pillLabel: TextStyle
    val subtitle1: TextStyle
    val tabLabelDefault: TextStyle
    val tabLabelDisabled: TextStyle
    val tabLabelHighlighted: TextStyle
    val tabLabelHighlightedPressed: TextStyle
    val tabLabelPressed: TextStyle
    val tabLabelSelected: TextStyle
    val title1: TextStyle
    val titleStyle: TextStyle
}
