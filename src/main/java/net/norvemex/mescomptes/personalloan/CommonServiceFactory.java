/*
 * Supplies an AnalyticsTracker to a Dagger graph. It takes four dependencies from their providers
 * and hands them to the module's provideCommon method. The constructor or create only stores the
 * module and the providers. get resolves each provider when it is called and then delegates to the
 * static provideInstance, which can also be called directly with ready-made values.
 */
package net.norvemex.mescomptes.personalloan;

import android.content.res.Resources;
import dagger.internal.Factory;
import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.common.InsuranceResourceMapper;
import fr.lorveto.personalloan.common.infrastructure.LoanState;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import javax.inject.Provider;

/**
 * Each get call reads all four providers again and calls provideCommon again, so this class keeps
 * no instance of its own.
 */
public final class CommonServiceFactory implements Factory<AnalyticsTracker> {
  public final PersonalLoanCommonProvider module;

  public final Provider<AnalyticsTracker2> analyticsServiceProvider;

  /**
   * Supplies the LoanState passed as the second argument to provideCommon.
   */
  public final Provider<LoanState> infrastructureServiceProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Supplies the InsuranceResourceMapper passed as the last argument to provideCommon.
   */
  public final Provider<InsuranceResourceMapper> commonServiceProvider;

  public CommonServiceFactory(
      PersonalLoanCommonProvider module,
      Provider<AnalyticsTracker2> analyticsServiceProvider,
      Provider<LoanState> infrastructureServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<InsuranceResourceMapper> commonServiceProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.infrastructureServiceProvider = infrastructureServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.commonServiceProvider = commonServiceProvider;
  }

  /**
   * Does the same as the constructor: it stores the providers without calling them, so nothing is
   * resolved until get.
   */
  public static CommonServiceFactory create(
      PersonalLoanCommonProvider module,
      Provider<AnalyticsTracker2> analyticsServiceProvider,
      Provider<LoanState> infrastructureServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<InsuranceResourceMapper> commonServiceProvider) {
    return new CommonServiceFactory(module, analyticsServiceProvider, infrastructureServiceProvider, resourcesProvider, commonServiceProvider);
  }

  /**
   * Arguments go to provideCommon in this exact order. A null result makes
   * checkNotNullFromProvides throw NullPointerException, so nothing is returned.
   */
  public static AnalyticsTracker provideInstance(
      PersonalLoanCommonProvider module, AnalyticsTracker2 analytics, LoanState loanState,
      Resources resources, InsuranceResourceMapper insuranceResourceMapper) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommon(analytics, loanState, resources, insuranceResourceMapper));
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module, analyticsServiceProvider.get(), infrastructureServiceProvider.get(), resourcesProvider.get(), commonServiceProvider.get());
  }
}
