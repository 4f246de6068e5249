/*
 * Declares the operations a form presenter offers: editing amounts, adding and removing supports,
 * documentation lookup, validation, submission and cancel.
 */
package net.norvemex.mescomptes.recommendations.arbitration.form;

public interface ArbitrationFormPresenter {
    void submitRecommendation(String affectationId);

    void validateAndConfirm();

    void updateRemainingAmount(final String originId);

    void updateValue(String stringValue, String supportId);

    void addRecommendation(String reason, String product);

    void onCancel();

    void removeRecommendation(String support);

    void showDocumentation(String supportId);
}
