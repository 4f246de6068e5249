/*
 * Two actions the screen triggers: checking typed text and searching for supports.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

public interface AddSupportPresenter {

    void search(String searchCriteria);

    void validateInput(String searchString);
}
