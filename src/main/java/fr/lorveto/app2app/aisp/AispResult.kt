/*
 * Outcome of an AISP flow, either success or failure.
 */
package fr.lorveto.app2app.aisp

enum class AispResult {
    SUCCESS,
    FAILURE
}
