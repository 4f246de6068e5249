/*
 * Static setters that store the help-services and call-advisor dependencies into a
 * PrehomeFragment: a presenter and a ValueHolder-wrapped view for each, plus a consent manager.
 * Each assigns its argument as given, so a second call keeps the last value and nothing here
 * rejects null.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesContract;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesView;
import fr.lorveto.onetrust.ConsentManager;

public final class HelpServicesMenuInjector {
  public static void injectHelpServicesPresenter(
      PrehomeFragment instance,
      HelpServicesContract helpServicesPresenter) {
    instance.helpServicesPresenter = helpServicesPresenter;
  }

  public static void injectHelpServicesViewDecorator(
      PrehomeFragment instance,
      ValueHolder<HelpServicesView> helpServicesViewDecorator) {
    instance.helpServicesViewDecorator = helpServicesViewDecorator;
  }

  public static void injectOneTrustWrapper(
      PrehomeFragment instance,
      ConsentManager oneTrustWrapper) {
    // The consent manager lands in the oneTrustWrapperContract field, whose name differs from the
    // parameter.
    instance.oneTrustWrapperContract = oneTrustWrapper;
  }

  public static void injectPreHomeCallAdvisorPresenter(
      PrehomeFragment instance,
      PrehomeLoader preHomeCallAdvisorPresenter) {
    // The call-advisor presenter is a PrehomeLoader; its view side arrives separately, through
    // injectPreHomeCallAdvisorViewDecorator.
    instance.preHomeCallAdvisorPresenter = preHomeCallAdvisorPresenter;
  }

  public static void injectPreHomeCallAdvisorViewDecorator(
      PrehomeFragment instance,
      ValueHolder<PrehomeView2> preHomeCallAdvisorViewDecorator) {
    instance.preHomeCallAdvisorViewDecorator = preHomeCallAdvisorViewDecorator;
  }
}
