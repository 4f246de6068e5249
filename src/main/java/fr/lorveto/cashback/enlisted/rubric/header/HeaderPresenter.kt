/*
 * Holds the header view and declares no behaviour of its own.
 */
package fr.lorveto.cashback.enlisted.rubric.header

import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderView

class HeaderPresenter(val headerView: HeaderView)
