/*
 * Presenter for step four, with a single start entry point.
 */
package fr.lorveto.android.common.oppodebit.step4;

public interface Step4Presenter {

    void start();

}
