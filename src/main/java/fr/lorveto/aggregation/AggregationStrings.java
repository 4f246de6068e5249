/*
 * Gives the aggregation screens int constants that each copy one R.string id from the aggregation_
 * family, so their code can name texts briefly. Each constant's name is its resource name with the
 * aggregation_ prefix dropped and the rest in camel case, except date_format_hint, which keeps its
 * underscores. The private constructor stops anyone from making an instance.
 */
package fr.lorveto.aggregation;

/**
 * String resource ids of the aggregation screens, under the names their code reads them by.
 */
public final class AggregationStrings {
  public static final int accountLabel = R.string.aggregation_account_label;
  /**
   * Unlike its neighbours, this one keeps the underscore spelling, and code must read it by
   * exactly this name.
   */
  public static final int date_format_hint = R.string.aggregation_date_format_hint;
  public static final int dateFieldHint = R.string.aggregation_date_field_hint;
  public static final int dateHint = R.string.aggregation_date_hint;
  public static final int redirectModeTitle = R.string.aggregation_redirect_mode_title;
  public static final int redirectModeTip = R.string.aggregation_redirect_mode_tip;
  public static final int redirectModeButton = R.string.aggregation_redirect_mode_button;
  /**
   * The retry title, tip and button mirror redirectModeTitle, Tip and Button above, each pointing
   * at its own _retry_ resource.
   */
  public static final int redirectModeRetryTitle = R.string.aggregation_redirect_mode_retry_title;
  public static final int redirectModeRetryTip = R.string.aggregation_redirect_mode_retry_tip;
  public static final int redirectModeRetryButton = R.string.aggregation_redirect_mode_retry_button;
  public static final int externalBankRedirectMessage = R.string.aggregation_external_bank_redirect_message;
  public static final int otherBankLabel = R.string.aggregation_other_bank_label;
  public static final int otherBankName = R.string.aggregation_other_bank_name;
  public static final int otherBankTitle = R.string.aggregation_other_bank_title;
  public static final int defaultAgencyNumberHint = R.string.aggregation_default_agency_number_hint;
  public static final int defaultAccountNumberHint = R.string.aggregation_default_account_number_hint;
  public static final int connectionFormat = R.string.aggregation_connection_format;
  public static final int agencyNumberLabel = R.string.aggregation_agency_number_label;
  public static final int internalAccountNumberLabel = R.string.aggregation_internal_account_number_label;
  /**
   * bnp and hb each have a bank name here and a separate bank label further down (bnpBankLabel,
   * hbBankLabel), which are distinct string resources.
   */
  public static final int bnpBankName = R.string.aggregation_bnp_bank_name;
  public static final int hbBankName = R.string.aggregation_hb_bank_name;
  public static final int bankSubtitleFormat = R.string.aggregation_bank_subtitle_format;
  public static final int bankingInformations = R.string.aggregation_banking_informations;
  /**
   * From here several entries come in pairs, a base id and an Alternative id pointing at its own
   * _alternative resource: title, information needed, connection tip, connection button and
   * another mode title.
   */
  public static final int embeddedTitle = R.string.aggregation_embedded_title;
  public static final int embeddedTitleAlternative = R.string.aggregation_embedded_title_alternative;
  public static final int embeddedInformationNeeded = R.string.aggregation_embedded_information_needed;
  public static final int embeddedInformationNeededAlternative = R.string.aggregation_embedded_information_needed_alternative;
  public static final int connectionTip = R.string.aggregation_connection_tip;
  public static final int connectionTipAlternative = R.string.aggregation_connection_tip_alternative;
  public static final int connectionButton = R.string.aggregation_connection_button;
  public static final int connectionButtonAlternative = R.string.aggregation_connection_button_alternative;
  public static final int anotherModeTitle = R.string.aggregation_another_mode_title;
  public static final int anotherModeTitleAlternative = R.string.aggregation_another_mode_title_alternative;
  public static final int bnpBankLabel = R.string.aggregation_bnp_bank_label;
  public static final int hbBankLabel = R.string.aggregation_hb_bank_label;
  /**
   * The three bank messages differ only by their suffix: bpf, pro and external.
   */
  public static final int bankMessageBpf = R.string.aggregation_bank_message_bpf;
  public static final int bankMessagePro = R.string.aggregation_bank_message_pro;
  public static final int bankMessageExternal = R.string.aggregation_bank_message_external;

  /**
   * Private, so the class is never instantiated and is only a holder of static ids.
   */
  private AggregationStrings() {}
}
