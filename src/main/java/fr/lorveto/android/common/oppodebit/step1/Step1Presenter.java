/*
 * Presenter for step one, with a single start entry point.
 */
package fr.lorveto.android.common.oppodebit.step1;

public interface Step1Presenter {

    void start();

}
