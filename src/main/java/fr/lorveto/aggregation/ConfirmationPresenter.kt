/*
 * Presenter that only holds its ConfirmationView and defines no behaviour.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationView

class ConfirmationPresenter(val view: ConfirmationView)
