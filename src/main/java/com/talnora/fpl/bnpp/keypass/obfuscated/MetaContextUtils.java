/*
 * Key lookups over SDK meta-context lists, plus filtering of SDK transactions by template id
 * against KeypassManager.paylibTemplateSet. A transaction whose sea_templateId value is in that
 * set is dropped from the filtered list. Both lookups return an empty string when no entry has the
 * key, and that empty string is then the value checked against the set.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import java.util.ArrayList;
import java.util.List;

public final class MetaContextUtils {

  /**
   * Returns the value of the first entry whose key equals specificKey, and later duplicates are
   * ignored.
   */
  public static String findMetaValue(SdkContext sdkContext, String specificKey) {
    for (SdkMetaContext metaContext : sdkContext.getSdkMetaContextList()) {
      if (metaContext.getKey().equals(specificKey)) {
        return metaContext.getValue();
      }
    }
    return "";
  }

  public static String findMetaValueInList(ArrayList<SdkMetaContext> sdkMetaContextList, String specificKey) {
    for (SdkMetaContext metaContext : sdkMetaContextList) {
      if (metaContext.getKey().equals(specificKey)) {
        return metaContext.getValue();
      }
    }
    return "";
  }

  /**
   * A null list gives null rather than an empty list. Otherwise a new list keeps the allowed items
   * in their input order, and the input list is left unchanged.
   */
  public static List<SdkTransaction> filterAllowedTransactions(final List<SdkTransaction> apiList) {
    if (apiList == null) {
      return null;
    }

    final List<SdkTransaction> filteredList = new ArrayList<>();
    for (final SdkTransaction item : apiList) {
      if (isAllowedTransaction(item)) {
        filteredList.add(item);
      }

    }
    return filteredList;
  }

  public static boolean isAllowedTransaction(final SdkTransaction item) {
    return !KeypassManager.paylibTemplateSet.contains(findMetaValueInList(item.getSdkMetaContextList(), "sea_templateId"));
  }

  public static boolean isAllowedTemplate(final String templateId) {
    return KeypassManager.paylibTemplateSet.contains(templateId);
  }
}
