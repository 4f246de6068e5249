/*
 * Drives a step indicator made of views found in a root layout: a title that slides out and back
 * in, and a step number that flips about its vertical axis. The constructor shows the first step.
 * Each navigate call moves the index first, and both animations then read that new index when they
 * swap text.
 */
package net.norvemex.mescomptes.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.norvemex.mescomptes.R

class StepperView(
    val resources: Resources,
    private val rootView: ViewGroup,
    val steps: List<Step>
) {

    /**
     * The value is a sign that multiplies every translation and rotation, so BACKWARD mirrors
     * FORWARD.
     */
    enum class StepDirection(val value: Int) {
        FORWARD(1), BACKWARD(-1)
    }

    private val stepContainer = rootView.findViewById<View>(R.id.stepContainer)
    private val stepTextView = rootView.findViewById<TextView>(R.id.stepTextView)
    private val stepNumberTextView = rootView.findViewById<TextView>(R.id.stepNumberTextView)

    private var currentStep = 0

    /**
     * Requires a non-empty steps list, since first() throws on an empty one; step zero is shown
     * without animation.
     */
    init {
        with(steps.first()) {
            stepTextView.text = resources.getString(title)
            stepNumberTextView.text = resources.getString(stepNumber)
            stepNumberTextView.contentDescription = contentDescription?.let { resources.getString(it) }
        }

    }

    /**
     * One-based for display, so index 0 gives 1.
     */
    fun getDisplayedStepNumber() = currentStep + 1

    fun navigate(direction: StepDirection) {
        when (direction) {
            StepDirection.FORWARD -> currentStep++
            StepDirection.BACKWARD -> if (currentStep > 0) {
                currentStep--
            } else {
                // At the first step, a backward call does nothing and starts no animation.
                return
            }
        }
        // Forward with a 400px container: the title slides to -400, then jumps to +400 and slides
        // back to 0.
        stepTextView.animate()
            .translationX((-direction.value * stepContainer.width).toFloat())
            .setDuration(300)
            .setInterpolator(androidx.interpolator.view.animation.FastOutLinearInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    stepTextView.text = resources.getString(steps[currentStep].title)
                    stepTextView.translationX = (direction.value * stepContainer.width).toFloat()
                    // The listener is cleared for the return slide, because a ViewPropertyAnimator
                    // keeps its listener, so this callback would run again.
                    stepTextView.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                        .setListener(null)
                }
            })

        // Flip the step number, swapping its text once it is edge-on
        ValueAnimator.ofInt(0, 180).apply {
            duration = 600
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                if (value < 90) {
                    stepNumberTextView.rotationY = value.toFloat() * direction.value
                } else {
                    stepNumberTextView.text = resources.getString(steps[currentStep].stepNumber)
                    stepNumberTextView.contentDescription = steps[currentStep].contentDescription?.let { resources.getString(it) }
                    // Past 90 the angle is offset by 180, so forward runs 270 to 360 and the new
                    // number turns in unmirrored.
                    stepNumberTextView.rotationY = (value.toFloat() + 180) * direction.value
                }
            }
            start()
        }


    }

}
