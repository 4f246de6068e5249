/*
 * Display contract the presenter drives to show sample text or hide it.
 */
package fr.lorveto.personalloan.representativesample.infrastructure

public interface RepresentativeSampleView {
    public fun showText(text: String)
    public fun hideSample()
}
