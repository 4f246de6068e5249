/*
 * Two-valued outcome that ConsentRepository returns when it resolves consent.
 */
package fr.lorveto.rop.repository

enum class ResultType {
    Success,
    Failure
}
