/*
 * Holds a StartProcessView and defines no behaviour of its own.
 */
package fr.lorveto.smartcontestation.configuration.startprocess

import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessView

class StartProcessPresenter(val view: StartProcessView) {
}
