/*
 * Shows a sample operation-categorization form built from design-system components, inside a
 * secondary scaffold whose title comes from the screen object. The screen object supplies the
 * route and title and passes the file-level composable provider to the scaffold as its content.
 * The form keeps one piece of local state, a list of created category names. The Créer chip fills
 * that list with three fixed names on its first click and, once the list is non-empty, moves focus
 * to the new-category field; the edit icon on each fixed chip removes that chip's own name from
 * the list. A footer shows debit, credit and total figures, and an action row sits below the
 * scrolling area.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources

/**
 * Sample screen object: it exposes a route and a name, and its Screen builds a scaffold around the
 * operationCategorization provider.
 */
object OperationCategorizationScreen : SampleScreen {

    /**
     * Returned by getRoute.
     */
    const val ROUTE = "operationCategorization"
    /**
     * Returned by getName, which is also the scaffold title in Screen.
     */
    const val TITLE = "Operation Categorization"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // Calls the inherited default Screen with the same arguments before building the scaffold.
        super.Screen(setStatusBarColor, navController)

        // The second top-bar colour is backgroundMain0, the same colour Footer uses for its
        // background.
        ScaffoldComponent.secondaryAlternative(
            title = getName(),
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            topBarSecondColor = GYTheme.colors.backgroundMain0,
            content = operationCategorization,
        )
    }

    /**
     * Draws a three-column summary: debit, credit and total, separated by two arrow images. Each
     * column has weight 1f, so after the arrows take their own width the columns share the rest
     * equally. Their alignments are start, centre and end, so the three figures line up left,
     * middle and right. The strings are shown exactly as passed, with no formatting.
     */
    @Composable
    fun Footer(
        modifier: Modifier = Modifier,
        title: String,
        debit: String,
        credit: String,
        total: String,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(GYTheme.colors.backgroundMain0)
        ) {
            Text(
                text = title,
                style = GYTheme.textStyles.title4,
            )
            // size sets both width and height, but inside this Column only the height adds visible
            // space under the title.
            Spacer(
                Modifier.size(GYTheme.spacing.s.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                ) {
                    Text(
                        text = "Débit",
                        style = GYTheme.textStyles.smallStrong,
                    )
                    Spacer(
                        Modifier.size(GYTheme.spacing.xxxs.dp)
                    )
                    Text(
                        text = debit,
                        style = GYTheme.textStyles.body,
                    )
                }
                // The arrows are decorative: contentDescription is null, so accessibility services
                // skip them, and they are tinted brand green.
                Image(
                    painter = painterResource(SampleResources.arrowRight),
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(GYTheme.colors.brandGreenMain),
                    contentDescription = null,
                )
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Crédit",
                        style = GYTheme.textStyles.smallStrong,
                    )
                    Spacer(
                        Modifier.size(GYTheme.spacing.xxxs.dp)
                    )
                    Text(
                        text = credit,
                        style = GYTheme.textStyles.body,
                    )
                }
                Image(
                    painter = painterResource(SampleResources.arrowRight),
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(GYTheme.colors.brandGreenMain),
                    contentDescription = null,
                )
                // End alignment keeps the total flush with the right edge of the row.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = "Total",
                        style = GYTheme.textStyles.smallStrong,
                    )
                    Spacer(
                        Modifier.size(GYTheme.spacing.xxxs.dp)
                    )
                    Text(
                        text = total,
                        style = GYTheme.textStyles.body,
                    )
                }
            }
        }
    }

    override fun getName(): String {
        return TITLE
    }

    override fun getRoute(): String = ROUTE
}

/**
 * FlowRow below needs this opt-in. The provider ignores both lambda parameters. createdCategories
 * holds an immutable list that is always replaced, never mutated, so each assignment is seen by
 * Compose and triggers recomposition.
 */
@OptIn(ExperimentalLayoutApi::class)
private val operationCategorization = ComposableProvider<Any> { _, _ ->
    val createdCategories = remember { mutableStateOf(listOf<String>()) }
    // Remembered so the same requester survives recomposition; it links the Créer chip to the
    // Nouvelle catégorie field further down.
    val newCategoryFocusRequester = remember { FocusRequester() }

    Column {
        // weight(1f) gives this scrolling column all the height the outer Column has left, so the
        // spacer and action row at the bottom stay on screen while the form scrolls.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {

            Text(
                text = "Préciser la nature de votre opération (Optionnel)",
                style = GYTheme.textStyles.body,
                color = GYTheme.colors.textMain0,
            )

            Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.m.dp),
            ) {
                // Revenu and Charge pair success colours with a positive indicator and error
                // colours with a negative one; neither button gets a click handler here.
                ButtonComponent.secondaryAccent(
                    text = "Revenu",
                    textColor = GYTheme.colors.textFeedbackSuccess1,
                    indicatorColor = ValueColor.Positive,
                    icon = IconComponent.secondaryAccent(
                        icon = painterResource(SampleResources.category),
                        tintColor = GYTheme.colors.iconFeedbackSuccess1,
                    ),
                )
                ButtonComponent.secondaryAccent(
                    text = "Charge",
                    textColor = GYTheme.colors.textFeedbackError1,
                    indicatorColor = ValueColor.Negative,
                    icon = IconComponent.secondaryAccent(
                        icon = painterResource(SampleResources.category),
                        tintColor = GYTheme.colors.iconFeedbackError1,
                    ),
                )
            }
            Spacer(modifier = Modifier.height(GYTheme.spacing.xl.dp))
            // Five fixed segment labels; no selection callback or selected index is passed from
            // this call.
            SingleChoiceSegmentedButtonRowComponent.simple(
                label = "Type d'opération",
                segmentedButtons = listOf(
                    "E",
                    "PDV",
                    "Vs",
                    "Pr",
                    "Ch",
                ),
                style = GYTheme.simpleSegmentedButtonRowStyle.default,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.xl.dp))
            TextFieldComponent.simple(
                label = "Catégorie",
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
            // FlowRow wraps chips onto a new line when the width runs out, with xs spacing both
            // between chips and between lines.
            FlowRow(
                verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.xs.dp),
                horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.xs.dp),
            ) {
                // The trailing edit icon removes "Mon Téléphone" from createdCategories, not this
                // fixed chip. List minus removes only the first matching entry. If the name is
                // absent, the new list equals the old one, and mutableStateOf's structural
                // equality then skips recomposition.
                ChipComponent.accent(
                    label = "Mon Téléphone",
                    onClick = {},
                    icon = IconComponent.simple(
                        icon = painterResource(id = SampleResources.category),
                        iconDescription = null,
                    ),
                    trailingIcon = IconComponent.simpleInteractive(
                        icon = painterResource(id = SampleResources.edit),
                        iconDescription = null,
                        onClick = {
                            createdCategories.apply {
                                value = value - "Mon Téléphone"
                            }
                        },
                    ),
                    indicatorColor = ValueColor.Contextual,
                )
                ChipComponent.accent(
                    label = "Vêtements",
                    onClick = {},
                    icon = IconComponent.simple(
                        icon = painterResource(id = SampleResources.category),
                        iconDescription = null,
                    ),
                    trailingIcon = IconComponent.simpleInteractive(
                        icon = painterResource(id = SampleResources.edit),
                        iconDescription = null,
                        onClick = {
                            createdCategories.apply {
                                value = value - "Vêtements"
                            }
                        },
                    ),
                    indicatorColor = ValueColor.Contextual,
                )
                // Example: with createdCategories = [Vêtements, Mon Téléphone, Web], tapping this
                // edit icon leaves [Vêtements, Mon Téléphone]. The "Web" chip appended after Créer
                // disappears, while this fixed chip stays.
                ChipComponent.accent(
                    label = "Web",
                    onClick = {},
                    icon = IconComponent.simple(
                        icon = painterResource(id = SampleResources.category),
                        iconDescription = null,
                    ),
                    trailingIcon = IconComponent.simpleInteractive(
                        icon = painterResource(id = SampleResources.edit),
                        iconDescription = null,
                        onClick = {
                            createdCategories.apply {
                                value = value - "Web"
                            }
                        },
                    ),
                    indicatorColor = ValueColor.Contextual,
                )
                // First click: the list is empty, so it becomes the three fixed names, and three
                // chips appear after Créer. Any later click finds a non-empty list and moves focus
                // to the Nouvelle catégorie field instead. If every name has been removed again,
                // the next click refills the list.
                ChipComponent.secondary(
                    label = "Créer",
                    onClick = {
                        if (createdCategories.value.isEmpty()) {
                            createdCategories.value = listOf(
                                "Vêtements",
                                "Mon Téléphone",
                                "Web",
                            )
                        } else {
                            newCategoryFocusRequester.requestFocus()
                        }
                    },
                    icon = IconComponent.simple(
                        icon = painterResource(id = SampleResources.plus),
                        iconDescription = null,
                    ),
                    indicatorColor = ValueColor.EmergingContextual,
                )
                // One secondary chip per stored name, drawn in list order after Créer; no key is
                // given, so chips are matched by position across recompositions.
                createdCategories.value.forEach { category ->
                    ChipComponent.secondary(
                        label = category,
                        onClick = {},
                        icon = IconComponent.simple(
                            icon = painterResource(id = SampleResources.category),
                            iconDescription = null,
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(GYTheme.spacing.xl.dp))
            // The focusRequester modifier attaches newCategoryFocusRequester here, which is what
            // makes the requestFocus call in the Créer chip move focus to this field.
            TextFieldComponent.simple(
                label = "Nouvelle catégorie",
                modifier = Modifier.focusRequester(newCategoryFocusRequester)
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
            // Four suggestion buttons set by label only, with no click handlers.
            Row(
                horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.xs.dp),
            ) {
                ButtonComponent.secondaryAccent(
                    label = "Besoins",
                )
                ButtonComponent.secondaryAccent(
                    label = "Envies",
                )
                ButtonComponent.secondaryAccent(
                    label = "Transport",
                )
                ButtonComponent.secondaryAccent(
                    label = "Loisirs",
                )
            }
            Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // checked is the constant false and is not tied to any state in this provider.
                CheckboxComponent.default(
                    checked = false
                )
                Spacer(modifier = Modifier.width(GYTheme.spacing.xs.dp))
                Text(
                    text = "Ne plus utiliser cette catégorie",
                    style = GYTheme.textStyles.body,
                    color = GYTheme.colors.textMain0,
                )
            }
            Spacer(modifier = Modifier.height(GYTheme.spacing.xl.dp))
            // The footer figures are fixed strings that agree with each other: debit 1 128,35
            // minus credit 281,70 gives the total 846,65.
            OperationCategorizationScreen.Footer(title = "Total", debit = "1 128,35 €", credit = "281,7 €", total = "846,65 €")
        }
        // This spacer and the action row sit outside the scrolling column, so they do not scroll
        // with the form.
        Spacer(modifier = Modifier.height(GYTheme.spacing.unit.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.xs.dp),
        ) {

            // With weights of 0.5 each, Annuler and Suivant split the row width evenly after the
            // xs gap between them.
            ButtonComponent.secondaryAccent(
                text = "Annuler",
                modifier = Modifier.weight(0.5f),
            )
            ButtonComponent.primary(
                text = "Suivant",
                modifier = Modifier.weight(0.5f),
            )

        }
    }
}
