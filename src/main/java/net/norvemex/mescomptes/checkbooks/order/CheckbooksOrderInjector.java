/*
 * Contract for supplying the dependencies of a given CheckbooksOrderActivity.
 */
package net.norvemex.mescomptes.checkbooks.order;

public interface CheckbooksOrderInjector{
    void inject(CheckbooksOrderActivity activity);
}
