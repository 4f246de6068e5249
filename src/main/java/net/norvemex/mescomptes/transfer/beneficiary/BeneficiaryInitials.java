/*
 * Turns a beneficiary name into a single upper-case initial: the name is split into words and the
 * first letter of the first word is kept.
 */
package net.norvemex.mescomptes.transfer.beneficiary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;

public class BeneficiaryInitials implements BeneficiaryStringTransformer {

  /**
   * For " jean-paul martin" the words are jean, paul and martin, so the result is "J". A blank
   * name such as "" or " - " gives "". A null name throws NullPointerException at split.
   */
  @Override public String transform(String sender) {
    List<String> words = splitName(sender);

    if (words.isEmpty()) {
      return "";
    }

    String firstWord = words.get(0);
    String firstLetter = firstWord.isEmpty() ? "" : firstWord.substring(0, 1);

    Locale locale = Locale.getDefault();
    // Upper-casing uses the device's default locale, so the result can differ by locale. For
    // example, a Turkish locale maps "i" to "İ".
    firstLetter = firstLetter.toUpperCase(locale);

    return firstLetter;
  }

  public final List<String> splitName(String name) {
    // The regex splits on spaces and hyphens. Runs of separators, or a leading separator, yield
    // empty strings, which the loop removes. The result is copied into an ArrayList because the
    // list from Arrays.asList cannot remove elements.
    List<String> words = new ArrayList<>(Arrays.asList(name.split("[ -]")));
    Iterator<String> iterator = words.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().isEmpty()) {
        iterator.remove();
      }
    }
    return words;
  }
}
