/*
 * Closed outcome with exactly two singletons, Cancelled and Completed, so a when over it needs no
 * else.
 */
package fr.lorveto.aggregation.repository

sealed class ActionResult {
    object Cancelled : ActionResult()
    object Completed : ActionResult()
}
