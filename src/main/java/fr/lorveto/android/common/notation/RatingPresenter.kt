/*
 * Applies the rating rules for the rating dialog, runs every NotationInteractor call on the
 * background executor, and posts callbacks back through the UI-thread executor. onRatingChosen
 * either saves the stars at once and dismisses, or asks the dialog for the comment step.
 * submitComment then saves the rating and the comment together. checkEligibility succeeds only
 * when the NOTATION flag is on and the interactor reports the tag as tagged.
 */
package fr.lorveto.android.common.notation

import android.text.Editable
import fr.lorveto.core.interactors.notation.NotationInteractor
import fr.lorveto.shared.android.AppExecutor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.concurrent.Executor

class RatingPresenter(private val interactor: NotationInteractor,
                               private val backgroundExecutor: Executor,
                               private val uiThreadExecutor: AppExecutor,
                               private val featureFlipper: FeatureFlipper) {


    // Ratings of 3 or more are submitted directly, lower ones go on to the next step
    internal fun onRatingChosen(rating: Float?, dismissCallback: () -> Unit, nextStepCallback: () -> Unit, tag: String) {
        // A null rating counts as 0 and goes to the next step. For example, 2.5 moves on to the
        // comment step and 3.0 is submitted.
        if ((rating?:0f) >= 3f) {
            dispatchRatingSubmission(rating, dismissCallback, tag)
        } else {
            nextStepCallback()
        }
    }

    /**
     * With the flag off or an untagged tag, neither callback runs. onSuccess receives the same tag
     * that was checked.
     */
    internal fun checkEligibility(onSuccess: (String) -> Unit, onError: () -> Unit, tag: String) {
        backgroundExecutor.execute {
            if(featureFlipper.isEnabled(FeatureFlag.NOTATION)) {
                try {
                    if(interactor.isTagged(tag)) {
                        uiThreadExecutor.execute {
                            onSuccess.invoke(tag)
                        }
                    }
                } catch (throwable: Throwable) {
                    // The error callback runs on the UI thread, like onSuccess.
                    uiThreadExecutor.execute {
                        onError.invoke()
                    }
                }
            }
        }
    }

    internal fun submitComment(rating: Float?, text: Editable?, tag: String) {
        backgroundExecutor.execute {
            try {
                // The rating is truncated, so 4.5 stars is saved as 4 and null becomes 0. A
                // network failure ends silently, without notifying anyone.
                interactor.saveNotation(rating?.toInt() ?: 0, text?.toString(), tag)
            } catch (e: BnpNetworkException) {
            }
        }
    }

    /**
     * Every outcome dismisses the dialog on the UI thread: after a successful save, after a
     * swallowed BnpNetworkException, and after any other throwable. That last throwable is
     * rethrown on the background thread once the dismissal is scheduled.
     */
    private fun dispatchRatingSubmission(rating: Float?, dismissCallback: () -> Unit, tag: String) {
        backgroundExecutor.execute {
            try {
                interactor.saveNotation(rating?.toInt() ?: 0, tag = tag)
            } catch (e: BnpNetworkException) {
                uiThreadExecutor.execute {
                    dismissCallback()
                }
                return@execute
            } catch (throwable: Throwable) {
                uiThreadExecutor.execute {
                    dismissCallback()
                }
                throw throwable
            }
            uiThreadExecutor.execute {
                dismissCallback()
            }
        }
    }
}
