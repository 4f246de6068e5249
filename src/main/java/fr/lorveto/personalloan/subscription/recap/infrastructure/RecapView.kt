/*
 * Names the recap view as exactly the presenter's display contract, adding nothing.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

interface RecapView : RecapPresenterView {
}
