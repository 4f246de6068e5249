/*
 * Holds int ids used by the udc screens. Four are assigned in a static initializer, and the
 * insurance status ones are taken from the app's R.string.
 */
package fr.lorveto.udc;

public final class UdcStrings {
  /**
   * The fields assigned in the static block are not compile-time constants. Callers therefore read
   * them at run time, which triggers this class's initialization, and cannot use them as switch
   * case labels.
   */
  public static final int titleId;

  public static final int subtitleId;

  public static final int confirmId;

  public static final int cancelId;

  // the insurance contracts' status texts (InsuranceAccountsMapper)
  public static final int insurancesStatusTemporary = net.norvemex.mescomptes.R.string.udc_insurances_status_temporary;
  public static final int insurancesStatusTerminated = net.norvemex.mescomptes.R.string.udc_insurances_status_terminated;
  public static final int insurancesStatusNotOnline = net.norvemex.mescomptes.R.string.udc_insurances_status_not_online;

  static {
    titleId = 2131959942;
    subtitleId = 2131959954;
    confirmId = 2131959955;
    cancelId = 2131959956;
  }
}
