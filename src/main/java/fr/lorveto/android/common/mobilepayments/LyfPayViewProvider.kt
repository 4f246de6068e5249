/*
 * Wraps one LyfPayView in a holder that exposes it as view.
 */
package fr.lorveto.android.common.mobilepayments

class LyfPayViewProvider(val view: LyfPayView)
