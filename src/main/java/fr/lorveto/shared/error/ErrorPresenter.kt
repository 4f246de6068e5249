package fr.lorveto.shared.error

/**
 * This interface decouple exception from the presentation layer.
 * This interface is the "contract" to respect to implement the toDisplayModel method,
 * which converts the current Exception to an ErrorDisplayModel.
 */
interface ErrorPresenter {
    /**
     * Returns a non-null model for every throwable passed in.
     */
    fun toDisplayModel(exception: Throwable): ErrorDisplayModel
}
