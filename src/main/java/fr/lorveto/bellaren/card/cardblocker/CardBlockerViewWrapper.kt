/*
 * Holds a CardBlockerView in a public property and adds no behavior.
 */
package fr.lorveto.bellaren.card.cardblocker

import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerView

class CardBlockerViewWrapper(val view: CardBlockerView) {

}
