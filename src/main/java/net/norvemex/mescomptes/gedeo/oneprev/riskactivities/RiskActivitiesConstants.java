/*
 * Has no members; the component's marker constructor takes it, always as null.
 */
package net.norvemex.mescomptes.gedeo.oneprev.riskactivities;

public final class RiskActivitiesConstants {

}
