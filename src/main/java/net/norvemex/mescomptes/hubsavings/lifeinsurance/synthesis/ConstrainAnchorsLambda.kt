/*
 * Constraint block that stretches an element across its parent's width by linking its start and
 * end edges to the parent's start and end.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainAnchorsLambda : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

    override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)
}
