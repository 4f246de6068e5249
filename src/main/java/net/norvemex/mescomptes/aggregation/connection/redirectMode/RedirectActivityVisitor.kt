package net.norvemex.mescomptes.aggregation.connection.redirectMode

/**
 * Lets the injector fill this activity's dependencies without exposing the component.
 */
interface RedirectActivityVisitor {
    /** to be called in the onCreate method of the RedirectModeConnectionActivity */
    fun visit(activity: RedirectModeConnectionActivity)
}
