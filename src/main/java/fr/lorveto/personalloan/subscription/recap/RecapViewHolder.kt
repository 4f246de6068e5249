/*
 * Pairs a RecapPresenterView with a RecapScreen, held as pdfView, so both can be handed over
 * together as one object.
 */
package fr.lorveto.personalloan.subscription.recap

import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenterView
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapScreen

class RecapViewHolder(val view: RecapPresenterView, val pdfView: RecapScreen)
