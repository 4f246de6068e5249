/*
 * Injection contract that the regular payments implementation fulfils for the activity.
 */
package net.norvemex.mescomptes.webview.regularpayments;

public interface RegularPaymentsComponent {

    void inject(RegularPaymentsActivity activity);
}
