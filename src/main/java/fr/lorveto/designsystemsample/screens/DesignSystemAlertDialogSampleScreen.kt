/*
 * Builds an interactive demo of the design system's alert dialog inside a secondary scaffold. The
 * Screen composable keeps all demo state locally: switches and text fields set the title, message
 * and button labels, and a primary button opens a dialog whose variant, destructive or default,
 * follows the switch. Two fixed example dialogs, redirection and update, open from buttons at the
 * bottom. Dialog actions report through a snackbar. The scaffold state is created before the
 * scaffold so the snackbar helper and the scaffold share the same host.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextField
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.alertdialog.AlertDialogComponent
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import kotlinx.coroutines.launch

/*
 * Name: DesignSystemAlertDialogSampleScreen
 * Description: A Sample Screen of a AlertDialog use case
 *
 */
object DesignSystemAlertDialogSampleScreen : SampleScreen {
    /**
     * Reused below as the scaffold title, so the screen heading always matches this label.
     */
    override val name: String = "AlertDialog"
    override val route: String = "alertDialog"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: androidx.navigation.u
    ) {
        // The inherited SampleScreen implementation runs before this screen builds its own
        // scaffold.
        super.Screen(setStatusBarColor, navController)
        // Held outside the scaffold so that the showSnackbar helper and ScaffoldComponent use the
        // same snackbar host.
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()

        // Replaces any snackbar already on screen by the given message
        fun showSnackbar(message: String) {
            // SnackbarHostState.showSnackbar suspends until the snackbar goes away, and later
            // calls wait their turn. Dismissing the current one first means rapid clicks show the
            // newest message at once.
            scope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
        }

        // The content lambda owns every piece of demo state. The two switches use
        // rememberSaveable, so they survive activity recreation. The texts and the three
        // visibility flags use plain remember, so they reset to their defaults.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldState = scaffoldState,
            backgroundColor = GYTheme.colors.screenBackground,
            content = {
                var isDestructive by rememberSaveable { mutableStateOf(false) }
                var isLongDescription by rememberSaveable { mutableStateOf(false) }
                var title by remember { mutableStateOf("Titre") }
                var description by remember { mutableStateOf<String?>(null) }
                var validate by remember { mutableStateOf("Confirmer") }
                var cancel by remember { mutableStateOf("Retour") }
                var dialogVisible by remember { mutableStateOf(false) }
                var redirectVisible by remember { mutableStateOf(false) }
                var updateVisible by remember { mutableStateOf(false) }

                // A long generated text replaces the typed description when requested
                fun dialogDescription(): String? =
                    if (isLongDescription) LoremIpsum(20).values.joinToString() else description

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 76.dp)
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows which factory the main dialog will use. For example, it reads
                    // "AlertDialogComponent.Destructive" while the first switch is on.
                    Text("AlertDialogComponent.${if (isDestructive) "Destructive" else "Default"}")
                    // Each option writes its boolean straight into its own state, and the selected
                    // value is read back from that state, so the switches stay in sync after
                    // recreation.
                    OptionItemComponent.INSTANCE_SWITCH(
                        options = listOf(
                            OptionItemData(
                                title = "Destructive",
                                onSelected = { isDestructive = it },
                                selected = isDestructive
                            ),
                            OptionItemData(
                                title = "Longue description",
                                onSelected = { isLongDescription = it },
                                selected = isLongDescription
                            ),
                        )
                    )
                    // Edits the dialog title that is passed to both dialog variants on the next
                    // recomposition.
                    TextField(
                        value = title,
                        onValueChange = { title = it },
                        modifier = Modifier.width(300.dp),
                        label = { Text("Titre") }
                    )
                    // The description starts as null, which passes no message to the dialog. Once
                    // the user types, even clearing the field leaves an empty string rather than
                    // null. Example: type "a" and then delete it, and the dialog receives ""
                    // instead of null.
                    TextField(
                        value = description ?: "",
                        onValueChange = { description = it },
                        modifier = Modifier.width(300.dp),
                        label = { Text("Description") }
                    )
                    // Both label fields take weight 1, so each gets half of the 300 dp row, about
                    // 150 dp.
                    Row(modifier = Modifier.width(300.dp)) {
                        TextField(
                            value = cancel,
                            onValueChange = { cancel = it },
                            modifier = Modifier.weight(1f),
                            label = { Text("Bouton secondaire") }
                        )
                        TextField(
                            value = validate,
                            onValueChange = { validate = it },
                            modifier = Modifier.weight(1f),
                            label = { Text("Bouton principal") }
                        )
                    }
                    // Only opens the main dialog. Its content is read from the current state each
                    // time the dialog recomposes.
                    ButtonsComponent.INSTANCE_PRIMARY(
                        name = "Afficher l'alerte",
                        enabled = true,
                        onClick = { dialogVisible = true }
                    )
                    // The weighted spacer takes the column's leftover height, which pushes the
                    // example buttons to the bottom, 76 dp above the screen edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ButtonsComponent.INSTANCE_SECONDARY(
                            name = "Redirection example",
                            enabled = true,
                            onClick = { redirectVisible = true }
                        )
                        ButtonsComponent.INSTANCE_SECONDARY(
                            name = "Update example",
                            enabled = true,
                            onClick = { updateVisible = true }
                        )
                    }
                    // Only the cancel button clears dialogVisible. Confirming shows a snackbar but
                    // leaves the dialog open, so the same dialog can be confirmed repeatedly.
                    if (dialogVisible) {
                        if (isDestructive) {
                            // This variant is chosen when the Destructive switch is on. It is
                            // passed the same title, message and labels as the default one, and
                            // only its snackbar text differs.
                            AlertDialogComponent.INSTANCE_DESTRUCTIVE(
                                title = title,
                                message = dialogDescription(),
                                validate = validate,
                                cancel = cancel,
                                onClickValidate = { showSnackbar("destructive click") },
                                onClickCancel = { dialogVisible = false }
                            )
                        } else {
                            AlertDialogComponent.INSTANCE_DEFAULT(
                                title = title,
                                message = dialogDescription(),
                                validate = validate,
                                cancel = cancel,
                                onClickValidate = { showSnackbar("confirm") },
                                onClickCancel = { dialogVisible = false }
                            )
                        }
                    }
                    // This variant is called with no message, and its title and button labels are
                    // fixed, so it ignores the text fields above.
                    if (redirectVisible) {
                        AlertDialogComponent.INSTANCE_DEFAULT(
                            title = "Redirection vers une application externe",
                            validate = "Continuer",
                            cancel = "Annuler",
                            onClickValidate = { showSnackbar("Continuer") },
                            onClickCancel = { redirectVisible = false }
                        )
                    }
                    // Both buttons here only show a snackbar. The dialog closes only through
                    // onDismissRequest, which its buttons never trigger.
                    if (updateVisible) {
                        AlertDialogComponent.INSTANCE_DEFAULT(
                            title = "Mise \u00e0 jour requise",
                            message = "Pour b\u00e9n\u00e9ficier des derni\u00e8res fonctionnalit\u00e9s et am\u00e9liorations, veuillez mettre \u00e0 jour maintenant.",
                            validate = "Mettre \u00e0 jour",
                            cancel = "Quitter l'application",
                            onClickValidate = { showSnackbar("Mettre \u00e0 jour") },
                            onClickCancel = { showSnackbar("Quitter l'application") },
                            onDismissRequest = { updateVisible = false }
                        )
                    }
                }
            },
        )
    }
}
