/*
 * Empty type serving as the ignored parameter of a LifeInsuranceComponentBuilder constructor.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

public final class LifeInsuranceHolder {

}
