/*
 * Maps a raw card state string to CardStatus by exact, case-sensitive comparison with each known
 * label; any string that matches no label becomes CardStatus.OTHER.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.smartcontestation.common.domain.CardStatus

class CardStateMapper {
    
    fun toCardStatus(cardState: String) : CardStatus =
        when (cardState){
            CardStatus.ACTIVE.label -> CardStatus.ACTIVE
            CardStatus.OPPOSED.label -> CardStatus.OPPOSED
            CardStatus.CLOSED.label -> CardStatus.CLOSED
            CardStatus.FAILED.label -> CardStatus.FAILED
            else -> CardStatus.OTHER
        }
    
}
