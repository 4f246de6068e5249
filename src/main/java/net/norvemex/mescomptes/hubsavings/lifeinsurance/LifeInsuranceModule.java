/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

public final class LifeInsuranceModule {

}
