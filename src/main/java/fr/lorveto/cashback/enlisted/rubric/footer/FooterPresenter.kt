/*
 * Holds the footer view and declares no behaviour of its own.
 */
package fr.lorveto.cashback.enlisted.rubric.footer

import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterView

class FooterPresenter(val view: FooterView)
