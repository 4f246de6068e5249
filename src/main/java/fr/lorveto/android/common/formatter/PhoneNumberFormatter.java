package fr.lorveto.android.common.formatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberFormatter {

  /*
   * Drops the parenthesized trunk digit that follows the country code, e.g. "+33(0)...".
   */
  public String removeTrunkPrefix(String phoneNumber) {
    // Only a whole string of the form "+NN(D)" followed by digits, commas or spaces matches;
    // anything else is returned unchanged.
    Pattern pattern = Pattern.compile("^\\+[0-9]{2}\\([0-9]\\)[0-9, ]*");
    Matcher matcher = pattern.matcher(phoneNumber);
    // replaceAll removes every single parenthesized digit, so "+33(0)6 12" becomes "+336 12".
    return (matcher.matches())
        ? phoneNumber.replaceAll("\\([0-9]\\)", "") : phoneNumber;
  }

}
