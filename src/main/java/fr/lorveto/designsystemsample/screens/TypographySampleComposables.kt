/*
 * Holds the composable lambdas for the typography sample: a list of thirty labelled theme text
 * styles, a full-size lazy column that shows that list, an empty status-bar slot and a preview
 * entry point. Data flows from listContentLambda, which pairs each token label with a
 * GYTheme.typography style and hands the pairs to
 * DesignSystemTypographySampleScreen.renderTypographyItems, into columnContentLambda, which places
 * them inside the column. The preview lambda renders DesignSystemTypographySampleScreen.Screen
 * with topBarLambda and a remembered nav controller.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme

object TypographySampleComposables {
    // Empty slot passed as setStatusBarColor by the preview
    val topBarLambda: @Composable (StatusBarData) -> Unit = {}

    /**
     * Styles are read from GYTheme.typography each time this lambda composes, so the list reflects
     * the typography current at that point. Entries keep their order: five paragraph styles,
     * thirteen callout, four caption, then eight title styles, thirty in all.
     */
    val listContentLambda: @Composable LazyItemScope.() -> Unit = {
        DesignSystemTypographySampleScreen.renderTypographyItems(
            items = listOf(
                "fontStyleParagraphPrimaryDefault" to GYTheme.typography.primaryTextStyle,
                "fontStyleParagraphPrimaryReverse" to GYTheme.typography.primaryInvertedTextStyle,
                "fontStyleParagraphSecondaryDefault" to GYTheme.typography.secondaryTextStyle,
                "fontStyleParagraphSecondarySubdued" to GYTheme.typography.secondarySubduedTextStyle,
                "fontStyleParagraphSecondaryReverse" to GYTheme.typography.secondaryInvertedTextStyle,
                "fontStyleCalloutPrimaryDefault" to GYTheme.typography.primaryCalloutTextStyle,
                "fontStyleCalloutPrimaryReverse" to GYTheme.typography.primaryInvertedCalloutTextStyle,
                "fontStyleCalloutPrimaryError" to GYTheme.typography.primaryErrorCalloutTextStyle,
                "fontStyleCalloutPrimaryWarning" to GYTheme.typography.primaryWarningCalloutTextStyle,
                "fontStyleCalloutPrimarySuccess" to GYTheme.typography.primarySuccessCalloutTextStyle,
                "fontStyleCalloutSecondaryDefault" to GYTheme.typography.secondaryCalloutTextStyle,
                "fontStyleCalloutSecondaryReverse" to GYTheme.typography.secondaryInvertedCalloutTextStyle,
                "fontStyleCalloutSecondaryError" to GYTheme.typography.secondaryErrorCalloutTextStyle,
                "fontStyleCalloutSecondaryWarning" to GYTheme.typography.secondaryWarningCalloutTextStyle,
                "fontStyleCalloutSecondarySuccess" to GYTheme.typography.secondarySuccessCalloutTextStyle,
                "fontStyleCalloutHighlightedSDefault" to GYTheme.typography.primaryHighlightedSCalloutTextStyle,
                "fontStyleCalloutHighlightedSBrand" to GYTheme.typography.primaryBrandHighlightedSCalloutTextStyle,
                "fontStyleCalloutHighlightedSReverse" to GYTheme.typography.primaryReverseHighlightedSCalloutTextStyle,
                "fontStyleCaptionDefault" to GYTheme.typography.primaryCaptionTextStyle,
                "fontStyleCaptionSubdued" to GYTheme.typography.primarySubduedCaptionTextStyle,
                "fontStyleCaptionReverse" to GYTheme.typography.primaryInvertedCaptionTextStyle,
                "fontStyleCaptionBrand" to GYTheme.typography.primaryBrandCaptionTextStyle,
                "fontStyleTitle1Default" to GYTheme.typography.primaryTitle1TextStyle,
                "fontStyleTitle1Reverse" to GYTheme.typography.primaryInvertedTitle1TextStyle,
                "fontStyleTitle2Default" to GYTheme.typography.primaryTitle2TextStyle,
                "fontStyleTitle2Reverse" to GYTheme.typography.primaryInvertedTitle2TextStyle,
                "fontStyleTitle3Default" to GYTheme.typography.primaryTitle3TextStyle,
                "fontStyleTitle3Reverse" to GYTheme.typography.secondaryInvertedTitle3TextStyle,
                "fontStyleTitle4Default" to GYTheme.typography.primaryTitle4TextStyle,
                "fontStyleTitle4Reverse" to GYTheme.typography.secondaryInvertedTitle4TextStyle,
            ),
        )
    }

    /**
     * Spacing of 8 dp only goes between lazy items, and the whole typography list forms a single
     * item, so the gaps between its entries depend on renderTypographyItems.
     */
    val columnContentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Adding the list through one item call composes all thirty entries together rather
            // than lazily one by one as they scroll into view.
            item(content = listContentLambda)
        }
    }

    /**
     * rememberNavController gives the screen a controller kept across recompositions of this
     * preview, and topBarLambda does nothing with status-bar requests, so the screen can be shown
     * on its own.
     */
    val navigationCardPreviewLambda: @Composable () -> Unit = {
        DesignSystemTypographySampleScreen.Screen(
            setStatusBarColor = topBarLambda,
            navController = rememberNavController(),
        )
    }
}
