package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.domain

/**
 * Sealed class representing the possible results of a Bfm initialization request.
 */
sealed class BfmInitialisationResult {
    /**
     * Successful response.
     */
    object Success : BfmInitialisationResult()

    /**
     * Unauthorized access response.
     */
    object Unauthorized : BfmInitialisationResult()

    /**
     * Failed request or unexpected response.
     */
    object Failure : BfmInitialisationResult()
}
