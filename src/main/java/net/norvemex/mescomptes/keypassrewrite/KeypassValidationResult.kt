/*
 * Pairs the child's raw result with whether the new flow answered.
 */
package net.norvemex.mescomptes.keypassrewrite

import androidx.activity.result.ActivityResult

data class KeypassValidationResult(
    val activityResult: ActivityResult,
    val isFromNewKeypass2022: Boolean
)
