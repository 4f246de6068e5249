/*
 * Static setters that assign a summary activity's decorator, presenter and scope manager fields
 * directly. The summary component calls all three during injection, scope manager first and
 * decorator last.
 */
package net.norvemex.mescomptes.checkscan.scan.summary;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryPresenter;
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryView;
import fr.lorveto.android.common.managers.ScopeManager;

public final class CheckScanPhotoSummaryMembersInjector {
  public static void injectDecorator(CheckScanPhotoSummaryActivity instance,
      ValueHolder<CheckScanPhotoSummaryView> decorator) {
    // Assigns the value as given, null included; any null check is left to the caller.
    instance.decorator = decorator;
  }

  public static void injectPresenter(CheckScanPhotoSummaryActivity instance,
      CheckScanPhotoSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScopeManager(CheckScanPhotoSummaryActivity instance,
      ScopeManager scopeManager) {
    instance.scopeManager = scopeManager;
  }
}
