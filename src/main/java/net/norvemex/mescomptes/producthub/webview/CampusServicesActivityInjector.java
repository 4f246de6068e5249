/*
 * Writes the given ProductCardUrlProvider directly into the activity's underageUrlBuilder field;
 * the campus services component calls it as the final injection step.
 */
package net.norvemex.mescomptes.producthub.webview;

import fr.lorveto.android.common.webview.campusservices.ProductCardUrlProvider;

/**
 * Activity injector for {@link WebviewCampusServicesActivity}
 */
public final class CampusServicesActivityInjector {
  public static void injectCampusServicesHelper(WebviewCampusServicesActivity clientActivity,
      ProductCardUrlProvider campusServicesHelper) {
    clientActivity.underageUrlBuilder = campusServicesHelper;
  }
}
