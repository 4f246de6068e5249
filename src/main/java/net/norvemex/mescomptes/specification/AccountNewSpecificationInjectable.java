/*
 * Declares a single inject method that takes an AccountNewSpecificationActivity.
 */
package net.norvemex.mescomptes.specification;

public interface AccountNewSpecificationInjectable {
    void inject(AccountNewSpecificationActivity activity);
}
