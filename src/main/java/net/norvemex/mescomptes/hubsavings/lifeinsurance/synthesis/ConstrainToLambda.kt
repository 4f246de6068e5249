/*
 * Constraint block that pins an element's top to the parent's top and its bottom to the bottom of
 * the reference given at construction, so its vertical span ends where that other element ends.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToLambda(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(this.reference.bottom)
    }

    override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)

}
