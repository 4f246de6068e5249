package fr.lorveto.shared.android;

/**
 * String resource ids of the card and account formatters, under the names their code reads them by.
 */
public final class FormatterResources {
  public static final int card_owner_missis = R.string.card_owner_missis;
  public static final int accessibility_card_mister = R.string.accessibility_card_mister;
  public static final int accessibility_card_missis = R.string.accessibility_card_missis;
  public static final int accessibility_card_owner = R.string.accessibility_card_owner;
  public static final int account_number = R.string.formatter_account_number;

  private FormatterResources() {}
}
