/*
 * Wires the KeyPass initialization objects and injects them into a KeyPassDelegate. The Builder
 * collects the CommonComponent and creates the module if none was set. build() returns a
 * KeyPassInitializationComponentImpl, whose initialize() connects the providers: a cached
 * DeferredInitializationHandler on the main-thread executor, the listener unwrapped from it, and a
 * cached callback that runs a KeyPassInitializationController built around that listener on the
 * app executor. injectMembers() then writes the callback, the decorator and several
 * CommonComponent objects into the delegate through KeypassInjector.
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.android.common.CommonComponent;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.shared.keypass.KeyPassDelegate;
import fr.lorveto.shared.keypass.KeypassInjector;

import java.util.concurrent.Executor;

public final class KeyPassInitializationComponent {

  public static Builder builder() {  
    return new Builder();
  }

  public static final class Builder {

    /**
     * No setter exists for the module, so it stays null unless assigned directly. In that case
     * build() uses a new KeyPassInitializationModule.
     */
    public KeyPassInitializationModule keyPassInitializationModule;
    public CommonComponent appComponent;

    public Builder() {
    }
  
    /**
     * Stores the CommonComponent. A null argument throws a NullPointerException at once instead of
     * at build().
     */
    public Builder setAppModule(CommonComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * Throws an IllegalStateException if setAppModule() was not called. Each build() creates a new
     * component, and with it a new decorator, handler and callback, because the caching is per
     * component.
     */
    public KeyPassMembersInjector build() {
      if(keyPassInitializationModule == null) {this.keyPassInitializationModule = new KeyPassInitializationModule();}
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CommonComponent.class);
      return new KeyPassInitializationComponentImpl(keyPassInitializationModule, appComponent);
    }
  }

  public static final class KeyPassInitializationComponentImpl implements KeyPassMembersInjector {
    public final KeyPassInitializationComponentImpl keyPassInitializationComponentImpl = this;

    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener>> decoratedHandlerProvider;

    public javax.inject.Provider<Executor> executorProvider;

    public javax.inject.Provider<KeypassInitializationListener> handlerProvider;

    public javax.inject.Provider<MainThreadExecutor> androidProvider;

    public javax.inject.Provider<KeyPassFacade> keyPassStoreProvider;

    public javax.inject.Provider<KeypassInitializationCallback> interactorProvider;

    public final CommonComponent appComponent;

    public KeyPassInitializationComponentImpl(KeyPassInitializationModule keyPassInitializationModule,
        CommonComponent appComponent) {
      this.appComponent = appComponent;
      initialize(keyPassInitializationModule, appComponent);
    }

    // The handler, its decorator and the interactor are each created once per component.
    public final void initialize(final KeyPassInitializationModule keyPassInitializationModule,
        final CommonComponent appComponent) {

      // Not wrapped in DoubleCheck, so each request asks the CommonComponent for its executor
      // again.
      this.executorProvider = new ExecutorProvider(appComponent);
      // The decorator provider is assigned inside the argument list, so it exists before the
      // handler provider that wraps it. Both are cached, so the handler returned by getDecorated() is the
      // same object the delegate gets from decoratedHandlerProvider.
      this.handlerProvider = dagger.internal.DoubleCheck.provider(InitializationHandlerFactory.create(
          keyPassInitializationModule, 
          this.decoratedHandlerProvider = dagger.internal.DoubleCheck.provider(InitializationDecoratorFactory.create(
              keyPassInitializationModule, 
              this.androidProvider = new AndroidProvider(appComponent)))));
      this.keyPassStoreProvider = new KeyPassStoreProvider(appComponent);
      // Must come after handlerProvider is assigned. The factory stores the provider reference it
      // receives, so with the two statements swapped it would keep null and fail at the first
      // get().
      this.interactorProvider = dagger.internal.DoubleCheck.provider(InitializationInteractorFactory.create(
          keyPassInitializationModule, 
          executorProvider, 
          handlerProvider, 
          keyPassStoreProvider));
    }

    @Override
    public void injectMembers(KeyPassDelegate delegate) {
      injectKeyPass(delegate);
    }

    /**
     * Within one component the callback and the decorator are cached, so two delegates injected by
     * the same component share them. The listener attached by the second delegate through
     * setValue() replaces the first, and only the second then receives the forwarded onSuccess and
     * onError calls.
     */
    public final KeyPassDelegate injectKeyPass(KeyPassDelegate keyPass) {
      KeypassInjector.injectOptions(keyPass, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()));
      KeypassInjector.injectInitializer(keyPass, interactorProvider.get());
      // The delegate gets the decorator itself so it can attach its listener through setValue().
      KeypassInjector.injectExecutor(keyPass, decoratedHandlerProvider.get());
      // Each CommonComponent getter result is checked, so a null aborts injection with a
      // NullPointerException after the earlier fields have already been written.
      KeypassInjector.injectCommon(keyPass, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()));
      KeypassInjector.injectSession(keyPass, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      KeypassInjector.injectCommonHelper(keyPass, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      return keyPass;
    }
  
    public static final class ExecutorProvider implements javax.inject.Provider<Executor> {

      public final CommonComponent appComponent;

      public ExecutorProvider(CommonComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Executor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
      }
    }

    /**
     * Supplies the main-thread executor that the decorator posts listener calls to. It reads the
     * CommonComponent on every get() and rejects null.
     */
    public static final class AndroidProvider implements javax.inject.Provider<MainThreadExecutor> {

      public final CommonComponent appComponent;

      public AndroidProvider(CommonComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }

    /**
     * Supplies the facade given to the interactor. Like the other two adapters, it reads the
     * component on every get() and rejects null.
     */
    public static final class KeyPassStoreProvider implements javax.inject.Provider<KeyPassFacade> {

      public final CommonComponent appComponent;

      public KeyPassStoreProvider(CommonComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyPassFacade get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore());
      }
    }
  }
}
