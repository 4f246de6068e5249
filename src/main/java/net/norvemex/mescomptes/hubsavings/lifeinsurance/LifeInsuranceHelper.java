/*
 * Empty type serving as the ignored trailing parameter of LifeInsuranceComponentImpl's
 * constructor.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

public final class LifeInsuranceHelper {

}
