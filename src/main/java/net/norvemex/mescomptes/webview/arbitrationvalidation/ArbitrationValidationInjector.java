/*
 * Single-method contract through which a built arbitration component fills a presenter's fields.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

public interface ArbitrationValidationInjector {
    void inject(ArbitrationValidationPresenter presenter);
}
