/*
 * Callbacks for choosing a detected problem or cancelling that choice.
 */
package fr.lorveto.soscard.view

import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel

interface CardSOSActionListener {
    fun onProblemSelected(displayModel: DetectedProblemDisplayModel)
    fun onCancel()
}
