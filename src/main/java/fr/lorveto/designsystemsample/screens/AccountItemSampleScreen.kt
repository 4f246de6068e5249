/*
 * Shows the account item component with a fixed list of four sample accounts, each rendered twice
 * inside a vertically scrolling column. The first pass uses AccountComponent.Default and the
 * second uses AccountComponent.Alternative, so both variants appear on the same data. The screen
 * owns its scaffold state and passes it to ScaffoldComponent.secondaryDefault, which wraps the
 * column.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.project.account.AccountComponent
import fr.lorveto.designsystem.components.project.account.AccountData
import fr.lorveto.designsystem.components.project.account.AccountTextAndIcon
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources

/**
 * The name doubles as the scaffold title passed below.
 */
object AccountItemSampleScreen : SampleScreen {
    override val name = "Account Item"
    override val route = "accountitem"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // The shared renderScreen step is called with the same two arguments before this screen
        // builds its own scaffold.
        super.renderScreen(setStatusBarColor, navController)

        // The state is remembered so it survives recomposition, and it is handed to the scaffold
        // explicitly; the other sample screens here omit this argument and use the scaffold's
        // default.
        val scaffoldState = rememberScaffoldState()

        // Each of the four samples tests a different mix of optional fields. The first has null
        // icons everywhere and a null amountDescription. The second sets an icon on every field,
        // including an amount description. The third gives only a label and a "-" amount and
        // leaves the rest to defaults. The fourth adds an account number with an icon but no
        // amount description.
        val items = listOf(
            AccountData(
                label = AccountTextAndIcon("Compte de chèques", null),
                amount = AccountTextAndIcon("11 950,00 €", null),
                accountNumber = AccountTextAndIcon("N° **** 2112", null),
                amountDescription = null,
                noteSummaryLabel = AccountItemSampleComposables.getCheckingAccountLambda(),
            ),
            AccountData(
                label = AccountTextAndIcon(
                    "Compte de chèques avec une icône",
                    iconParams = SampleResources.accountIcon,
                ),
                amount = AccountTextAndIcon(
                    "11 950,00 €",
                    iconParams = SampleResources.detailIcon,
                ),
                accountNumber = AccountTextAndIcon(
                    "N° **** 2112 et une icône",
                    iconParams = SampleResources.detailIcon,
                ),
                amountDescription = AccountTextAndIcon(
                    "Amount description",
                    iconParams = SampleResources.detailIcon,
                ),
                noteSummaryLabel = AccountItemSampleComposables.getCheckingAccountWithIconsLambda(),
            ),
            AccountData(
                label = AccountTextAndIcon("Compte courant"),
                amount = AccountTextAndIcon("-"),
                noteSummaryLabel = AccountItemSampleComposables.getCurrentAccountLambda(),
            ),
            AccountData(
                label = AccountTextAndIcon("Livret A"),
                amount = AccountTextAndIcon("14 062,36 €"),
                accountNumber = AccountTextAndIcon(
                    "N° **** 2112",
                    iconParams = SampleResources.detailIcon,
                ),
                noteSummaryLabel = AccountItemSampleComposables.getSavingsAccountLambda(),
            ),

            )
        // The content lambda captures items, so both loops below read the same list in the same
        // order.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldState = scaffoldState,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // This leading spacer gives the first card the same gap above it that every
                    // card gets below it from the spacer inside each loop.
                    Spacer(modifier = Modifier.height(GYTheme.dimensions.spacing.dp))
                    // First pass, Default variant: every card is followed by one spacing-height
                    // spacer, so the four items leave four trailing gaps.
                    items.forEach { item ->
                        AccountComponent.Default(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = GYTheme.dimensions.spacing.dp,
                                ),
                            data = item,
                        )
                        Spacer(modifier = Modifier.height(GYTheme.dimensions.spacing.dp))
                    }
                    // The second pass repeats the same four items with the Alternative variant.
                    // The column therefore holds eight cards, with all Default cards before all
                    // Alternative ones and no extra separator between the two groups.
                    items.forEach { item ->
                        AccountComponent.Alternative(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = GYTheme.dimensions.spacing.dp,
                                ),
                            data = item,
                        )
                        Spacer(modifier = Modifier.height(GYTheme.dimensions.spacing.dp))
                    }
                }
            },
        )
    }
}
