/*
 * Has no members; Builder's marker constructor takes it, and builder() passes null.
 */
package net.norvemex.mescomptes.gedeo.oneprev.riskactivities;

public final class RiskActivitiesUtils {

}
