/*
 * Single callback used to move past step three.
 */
package fr.lorveto.android.common.oppodebit.step3;

public interface Step3Navigator {
    void onNext();
}
