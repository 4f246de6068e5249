/*
 * Dagger field-injection helpers that write three dependencies straight into fields of the share
 * widget view controller. The fields must be reachable from this package. Each setter is
 * independent, so they may run in any order, but all of them must run before the controller uses
 * its fields.
 */
package fr.lorveto.transfer.summary.unit.international.share;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;

/**
 * @see CommonInternationalShareWidgetViewController
 */
public final class ShareMembersInjector {
  public static void injectHelper(CommonInternationalShareWidgetViewController instance,
      BitmapExporter helper) {
    // A null instance throws NullPointerException. A null helper is stored as is, since nothing
    // here checks it.
    instance.bitmapExporter = helper;
  }

  public static void injectService(CommonInternationalShareWidgetViewController instance,
      ExportPresenter service) {
    instance.exportPresenter = service;
  }

  public static void injectHelpers(CommonInternationalShareWidgetViewController instance,
      FileUriProvider helpers) {
    instance.shareFileProvider = helpers;
  }
}
