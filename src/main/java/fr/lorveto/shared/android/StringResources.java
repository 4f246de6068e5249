/*
 * Collects string resource ids as public int constants, each equal to one R.string id, so shared
 * code reads them from one place; the private constructor keeps the class from being instantiated.
 */
package fr.lorveto.shared.android;

/**
 * The string resources that the shared formatters, error mappers and launchers read.
 */
public final class StringResources {
  /**
   * Title and message fallbacks are separate ids, with errorMessageFallback below as the message
   * counterpart.
   */
  public static final int errorTitleFallback = R.string.shared_error_title_fallback;
  public static final int payment_value_accessibility = R.string.payment_value_accessibility;
  public static final int withdrawal_value_accessibility = R.string.withdrawal_value_accessibility;
  public static final int errorMessageFallback = R.string.shared_error_message_fallback;
  public static final int featureDisabledMessage = R.string.shared_feature_disabled_message;
  /**
   * Field names mix upper case, camel case and snake case; callers depend only on the R.string id
   * each one is assigned.
   */
  public static final int ACCOUNT_NUMBER_FORMAT = R.string.shared_account_number_format;
  public static final int PROFILE_LABEL = R.string.shared_profile_label;
  public static final int PROFILE_LABEL_BPF = R.string.shared_profile_label_bpf;
  public static final int chooserTitle = R.string.shared_chooser_title;
  /**
   * zeroAmount, wholeAmount and decimalAmount point at three separate strings, so each amount case
   * can be worded apart.
   */
  public static final int zeroAmount = R.string.shared_zero_amount;
  public static final int wholeAmount = R.string.shared_whole_amount;
  public static final int decimalAmount = R.string.shared_decimal_amount;
  /**
   * The three masked-number ids are distinct strings read under pattern names; ibanMasked below is
   * a separate one.
   */
  public static final int fullPattern = R.string.shared_masked_number_full;
  public static final int shortPattern = R.string.shared_masked_number_short;
  public static final int messagePattern = R.string.shared_masked_number_message;
  public static final int ibanMasked = R.string.shared_iban_masked;
  public static final int textContentDescription = R.string.shared_text_content_description;
  public static final int pdfViewerNotFoundMessage = R.string.shared_pdf_viewer_not_found;
    public static final int two_strings_format = R.string.two_strings_format;

  /**
   * These three ids join payment_value_accessibility and withdrawal_value_accessibility above as
   * accessibility strings.
   */
  public static final int balance_accessibility = R.string.balance_accessibility;
  public static final int operation_to_come_accessibility = R.string.operation_to_come_accessibility;
  public static final int future_balance_accessibility = R.string.future_balance_accessibility;
  // the inbox rows' attachment description (InboxPresenter)
  public static final int attachment_present = R.string.attachment_present;
  // the demat document rows' accessibility description (DocumentViewModelMapper)
  public static final int documentDescription = R.string.demat_document_description;
  private StringResources() {}
}
