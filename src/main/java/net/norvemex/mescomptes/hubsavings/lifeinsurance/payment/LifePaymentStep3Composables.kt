/*
 * Holds composable blocks as stored lambdas. Those with a LazyItemScope receiver match the content
 * signature of lazy list items, so each can be used as one row. The two without a receiver render
 * the whole step 3 screen with fixed arguments and differ only in whether the offers are filled or
 * loading. The blocks share no state and need no call order.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.lifeinsurance.infrastructure.payment.DistributionOffersUiState
import net.norvemex.mescomptes.R

// Shared composable blocks for the life insurance payment step 3 list and its previews.
object LifePaymentStep3Composables {
    /**
     * Each block is a val, so reading it from the object returns the same lambda instance every
     * time.
     */
    val paddedItemLambda: @Composable LazyItemScope.() -> Unit = {
        LifeInsurancePaymentStep3Header(
            Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        )
    }

    val stickyHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        LifeInsurancePaymentStep3Recap()
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        LifeInsurancePaymentStep3SupportList()
    }

    /**
     * Line height is set to 17.sp on a copy of the theme style, leaving AppTheme.textStyle itself
     * unchanged.
     */
    val footerWarningLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.life_insurance_payment_distribution_not_advised_footer_warning),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            color = colorResource(id = R.color.doveGray),
            style = AppTheme.textStyle.copy(lineHeight = 17.sp)
        )
    }

    /**
     * The full-width Box is what centers the button horizontally; without fillMaxWidth the Box
     * would shrink to the button's size and the centering would have no effect.
     */
    val continueButtonLambda: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            MCButtons.PrimaryButton(
                Modifier.padding(top = 8.dp, bottom = 40.dp),
                text = stringResource(R.string.button_continue),
                onClick = {}
            )
        }
    }

    /**
     * Renders the screen with a Filled state holding two offer labels and callbacks that do
     * nothing, so selecting an offer or continuing changes no state.
     */
    val stepTitleLambda: @Composable () -> Unit = {
        LifeInsurancePaymentStep3Screen(
            titleRes = R.string.life_insurance_free_distribution_step_title,
            stepLabel = "3/6",
            offersState = DistributionOffersUiState.Filled(listOf("Offre 1", "Offre 2")),
            paymentTypeLabel = "Versement libre",
            onOfferSelected = {},
            onContinueClick = {}
        )
    }

    /**
     * Uses the same arguments as stepTitleLambda except that offersState is Loading, so the screen
     * shows its loading branch instead of the offer list.
     */
    val altStepTitleLambda: @Composable () -> Unit = {
        LifeInsurancePaymentStep3Screen(
            titleRes = R.string.life_insurance_free_distribution_step_title,
            stepLabel = "3/6",
            offersState = DistributionOffersUiState.Loading,
            paymentTypeLabel = "Versement libre",
            onOfferSelected = {},
            onContinueClick = {}
        )
    }
}
