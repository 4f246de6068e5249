package net.norvemex.mescomptes.main;

import android.content.Context;

import fr.lorveto.waferror.WafErrorHolder;
import fr.lorveto.waferror.infrastructure.WafErrorView;

/**
 * A process-wide holder for the Dagger component, reached through INSTANCE.
 */
public class AppComponentHolder {
  public static final AppComponentHolder INSTANCE = new AppComponentHolder();

  /**
   * This stays null until init runs, so getComponent returns null before then. Static, so that
   * callers reach it as AppComponentHolder.component as well as through INSTANCE.
   */
  public static MainComponent component;

  /**
   * Each call builds a new component and replaces the previous one.
   */
  public void init(Context context, WafErrorView view) {
    component = MesComptesComponent.newBuilder()
        .setSharedModule(new fr.lorveto.shared.android.AppModule(context))
        .setConfigModule(new net.norvemex.mescomptes.main.AppModule(context))
        .setWafErrorModule(new WafErrorHolder(view))
        .build();
    mobile.app.core.di.Injector.instance.dependencies = new MainComponentDependencies(component);
  }

  public static MainComponent getComponent() {
    return component;
  }
}
