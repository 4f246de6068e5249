/*
 * Contract with one call, goBack(), used by the validation screen's closeScreen().
 */
package net.norvemex.mescomptes.checkbooks.order;

public interface CheckbooksOrderNavigator {
    void goBack();
}
