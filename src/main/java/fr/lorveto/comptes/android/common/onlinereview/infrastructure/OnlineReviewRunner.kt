/*
 * Single-method contract for starting one online review check.
 */
package fr.lorveto.comptes.android.common.onlinereview.infrastructure

interface OnlineReviewRunner {
    fun execute()
}
