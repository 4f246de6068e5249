/*
 * Declares the single injection entry point for the step-4 activity.
 */
package net.norvemex.mescomptes.oppodebit.step4;

public interface OpposedDebitStep4Component {
    void inject(OpposedDebitStep4Activity activity);
}
