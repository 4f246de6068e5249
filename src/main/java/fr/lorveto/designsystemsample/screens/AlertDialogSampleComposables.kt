/*
 * Holds four composable lambdas, each emitting one Text with a fixed French label; since they are
 * vals, each access returns the same lambda instance.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Texts shown by the alert dialog sample screen. */
internal object AlertDialogSampleComposables {
    val titleLambda: @Composable () -> Unit = {
        Text("Titre")
    }

    val descriptionLambda: @Composable () -> Unit = {
        Text("Description")
    }

    val backLambda: @Composable () -> Unit = {
        Text("Retour")
    }

    val confirmLambda: @Composable () -> Unit = {
        Text("Confirmer")
    }
}
