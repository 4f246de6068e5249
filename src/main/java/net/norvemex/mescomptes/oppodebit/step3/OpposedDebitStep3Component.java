/*
 * Declares the single injection entry point for the step-3 activity.
 */
package net.norvemex.mescomptes.oppodebit.step3;

public interface OpposedDebitStep3Component {
    void inject(OpposedDebitStep3Activity activity);
}
