/*
 * Holds an optional card display model together with the question identifier it is shown with.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue

data class CardSOSMultipleChoiceQuestionDisplayModel(
    val cardDisplayModel: CommonCardDisplayModelValue?,
    val questionId : CardQuestion)
