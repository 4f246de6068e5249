package fr.lorveto.pisp;

/**
 * String resource ids of the payment initiation error screen, under the names its code reads them by.
 */
public final class PispResourceIds {
  public static final int CANCELLATION_TITLE = R.string.pisp_error_cancellation_title;
  public static final int CANCELLATION_MESSAGE = R.string.pisp_error_cancellation_message;
  public static final int EXPIRY_TITLE = R.string.pisp_error_expiry_title;
  public static final int EXPIRY_MESSAGE = R.string.pisp_error_expiry_message;
  public static final int WRONG_CODE_TITLE = R.string.pisp_error_wrong_code_title;
  public static final int WRONG_CODE_MESSAGE = R.string.pisp_error_wrong_code_message;
  public static final int TECHNICAL_TITLE = R.string.pisp_error_technical_title;
  public static final int TECHNICAL_MESSAGE = R.string.pisp_error_technical_message;

  private PispResourceIds() {}
}
