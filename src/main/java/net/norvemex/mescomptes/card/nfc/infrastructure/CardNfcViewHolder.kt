/*
 * Holds a CardNfcView reference and adds no behaviour of its own.
 */
package net.norvemex.mescomptes.card.nfc.infrastructure

class CardNfcViewHolder(val view: CardNfcView)
