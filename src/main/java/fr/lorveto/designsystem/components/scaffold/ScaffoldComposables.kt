/*
 * Wraps six singleton lambda objects in composable lambda instances, built once when this object
 * is first read and then shared by every caller. Each key passed here equals the key its lambda
 * reports to traceEventStart. lambda1 and lambda4 take no arguments and draw nothing; the other
 * four receive a SnackbarHostState and render a SnackbarHost for it.
 */
package fr.lorveto.designsystem.components.scaffold

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal object ScaffoldComposables {
    /**
     * The cast only narrows the returned instance to the function type; when editing, keep each
     * key paired with its own lambda object.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1947219776,
        false,
        ScaffoldLambda1
    ) as Function2<Composer, Int, Unit>

    val lambda2: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
        -847529651,
        false,
        ScaffoldLambda2
    ) as Function3<SnackbarHostState, Composer, Int, Unit>

    val lambda3: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
        -1544377916,
        false,
        ScaffoldLambda3
    ) as Function3<SnackbarHostState, Composer, Int, Unit>

    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1740287504,
        false,
        ScaffoldLambda4
    ) as Function2<Composer, Int, Unit>

    val lambda5: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
        -1977592163,
        false,
        ScaffoldLambda5
    ) as Function3<SnackbarHostState, Composer, Int, Unit>

    val lambda6: Function3<SnackbarHostState, Composer, Int, Unit> = composableLambdaInstance(
        309407695,
        false,
        ScaffoldLambda6
    ) as Function3<SnackbarHostState, Composer, Int, Unit>
}
