package net.norvemex.mescomptes.deeplink;

import android.content.Intent;

import fr.lorveto.shared.entity.user.ProfileType;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Runs every view call on the given executor and forwards it to the current view;
 * calls are dropped while no view is set.
 */
public final class DeeplinkExecutorProxy implements DeeplinkRouterView,
    com.elnovex.executordecorator.a<DeeplinkRouterView> {

  /**
   * Only n() assigns this field. It is read when each queued task runs, not when the proxy method
   * is called, so the view current at run time receives the call.
   */
  public DeeplinkRouterView view;

  /**
   * Every forwarded call goes through this executor. The thread, timing and order in which calls
   * reach the view are whatever it gives; this class adds no ordering of its own.
   */
  public final Executor executor;

  /**
   * The executor is stored as given and used for every call, so the proxy cannot forward anything
   * until it has one.
   */
  public DeeplinkExecutorProxy(final Executor executor) {
    this.executor = executor;
  }

  /**
   * Returns once the task is handed to the executor. The Intent reference is captured as is, so
   * changes made to it before the task runs are seen by the view.
   */
  @Override public void routeToPortal(final Intent deeplinkIntent) {
    executor.execute(new Runnable() {
      @Override public void run() {
        // A call whose task runs while no view is set is dropped here. It is not kept, so setting
        // a view later does not replay it.
        if (view != null) {
          view.routeToPortal(deeplinkIntent);
        }
      }
    });
  }

  @Override public void routeToSettings(final Intent deeplinkIntent) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeToSettings(deeplinkIntent);
        }
      }
    });
  }

  @Override public void showA1Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showA1Page();
        }
      }
    });
  }

  @Override public void showA7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showA7Page();
        }
      }
    });
  }

  /**
   * The path string is captured when this method is called; the view receives that same reference
   * when the task runs.
   */
  @Override public void showAiMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showAiMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showAjPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showAjPage();
        }
      }
    });
  }

  @Override public void showApPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showApPage();
        }
      }
    });
  }

  @Override public void showArPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showArPage();
        }
      }
    });
  }

  @Override public void showAskCreditPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showAskCreditPage();
        }
      }
    });
  }

  @Override public void showB4Message(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showB4Message(deeplinkPath);
        }
      }
    });
  }

  @Override public void showBdPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showBdPage();
        }
      }
    });
  }

  @Override public void showBfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showBfPage();
        }
      }
    });
  }

  @Override public void showBmPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showBmPage();
        }
      }
    });
  }

  @Override public void showBudgetPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showBudgetPage();
        }
      }
    });
  }

  @Override public void showC4Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showC4Page();
        }
      }
    });
  }

  @Override public void showCaPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showCaPage();
        }
      }
    });
  }

  @Override public void showCgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showCgPage();
        }
      }
    });
  }

  @Override public void showCpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showCpPage();
        }
      }
    });
  }

  @Override public void showDbPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showDbPage();
        }
      }
    });
  }

  @Override public void showDpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showDpPage();
        }
      }
    });
  }

  @Override public void showDrPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showDrPage();
        }
      }
    });
  }

  @Override public void showE7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showE7Page();
        }
      }
    });
  }

  @Override public void showEaPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEaPage();
        }
      }
    });
  }

  @Override public void showEbPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEbPage();
        }
      }
    });
  }

  @Override public void showEfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEfPage();
        }
      }
    });
  }

  @Override public void showEhPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEhPage();
        }
      }
    });
  }

  @Override public void showEkPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEkPage();
        }
      }
    });
  }

  @Override public void showEmPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showEmPage();
        }
      }
    });
  }

  /**
   * Error dialogs are dropped like every other call when no view is set at run time. A caller
   * cannot tell from this method whether the dialog was shown.
   */
  @Override public void showErrorDialog(final String errorCode) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showErrorDialog(errorCode);
        }
      }
    });
  }

  @Override public void showFfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showFfPage();
        }
      }
    });
  }

  @Override public void showFgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showFgPage();
        }
      }
    });
  }

  @Override public void showFlMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showFlMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showG4Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showG4Page();
        }
      }
    });
  }

  @Override public void showG6Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showG6Page();
        }
      }
    });
  }

  @Override public void showG7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showG7Page();
        }
      }
    });
  }

  @Override public void showG9Action() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showG9Action();
        }
      }
    });
  }

  @Override public void showG9Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showG9Page();
        }
      }
    });
  }

  @Override public void showGfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showGfPage();
        }
      }
    });
  }

  @Override public void showHiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showHiPage();
        }
      }
    });
  }

  @Override public void showHjPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showHjPage();
        }
      }
    });
  }

  @Override public void showHqPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showHqPage();
        }
      }
    });
  }

  @Override public void showHrPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showHrPage();
        }
      }
    });
  }

  @Override public void showI4Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showI4Page();
        }
      }
    });
  }

  @Override public void showI7Message(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showI7Message(deeplinkPath);
        }
      }
    });
  }

  @Override public void showI7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showI7Page();
        }
      }
    });
  }

  @Override public void showIbMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showIbMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showIiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showIiPage();
        }
      }
    });
  }

  @Override public void showIlPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showIlPage();
        }
      }
    });
  }

  @Override public void showIpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showIpPage();
        }
      }
    });
  }

  @Override public void showJ6Message(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showJ6Message(deeplinkPath);
        }
      }
    });
  }

  @Override public void showJePage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showJePage();
        }
      }
    });
  }

  @Override public void showJfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showJfPage();
        }
      }
    });
  }

  @Override public void showJpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showJpPage();
        }
      }
    });
  }

  @Override public void showK2Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showK2Page();
        }
      }
    });
  }

  @Override public void showK6Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showK6Page();
        }
      }
    });
  }

  @Override public void showKfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showKfPage();
        }
      }
    });
  }

  @Override public void showL3Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showL3Page();
        }
      }
    });
  }

  @Override public void showLgMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showLgMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showLgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showLgPage();
        }
      }
    });
  }

  @Override public void showMcPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showMcPage();
        }
      }
    });
  }

  @Override public void showMiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showMiPage();
        }
      }
    });
  }

  @Override public void showMmPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showMmPage();
        }
      }
    });
  }

  @Override public void showN2Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showN2Page();
        }
      }
    });
  }

  @Override public void showN5Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showN5Page();
        }
      }
    });
  }

  @Override public void showN7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showN7Page();
        }
      }
    });
  }

  @Override public void showNbPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNbPage();
        }
      }
    });
  }

  @Override public void showNfMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNfMessage(deeplinkPath);
        }
      }
    });
  }

  /**
   * Both arguments are captured at call time. The boolean is a value copy, so later changes by the
   * caller do not reach the view; the Intent is passed by reference.
   */
  @Override public void showNgIntent(final Intent deepLinkIntent, final boolean canTransform) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNgIntent(deepLinkIntent, canTransform);
        }
      }
    });
  }

  @Override public void showNkPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNkPage();
        }
      }
    });
  }

  /**
   * The count is a primitive captured at call time, so the view sees the number as it was when
   * this method was called, even if the list it came from has changed since.
   */
  @Override public void showNotificationDialog(final int notificationListSize,
                                               final String deeplinkNotification) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNotificationDialog(notificationListSize, deeplinkNotification);
        }
      }
    });
  }

  @Override public void showNqPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showNqPage();
        }
      }
    });
  }

  @Override public void showO2Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showO2Page();
        }
      }
    });
  }

  @Override public void showO4Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showO4Page();
        }
      }
    });
  }

  @Override public void showO6Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showO6Page();
        }
      }
    });
  }

  @Override public void showOdPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showOdPage();
        }
      }
    });
  }

  @Override public void showOgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showOgPage();
        }
      }
    });
  }

  @Override public void showOqPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showOqPage();
        }
      }
    });
  }

  @Override public void showP4Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showP4Page();
        }
      }
    });
  }

  @Override public void showP7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showP7Page();
        }
      }
    });
  }

  @Override public void showPkPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showPkPage();
        }
      }
    });
  }

  @Override public void showPmPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showPmPage();
        }
      }
    });
  }

  @Override public void showPqAction() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showPqAction();
        }
      }
    });
  }

  @Override public void showPqPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showPqPage();
        }
      }
    });
  }

  @Override public void showQcPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showQcPage();
        }
      }
    });
  }

  @Override public void showQdPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showQdPage();
        }
      }
    });
  }

  @Override public void showQiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showQiPage();
        }
      }
    });
  }

  @Override public void showR6Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showR6Page();
        }
      }
    });
  }

  @Override public void showRePage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showRePage();
        }
      }
    });
  }

  @Override public void showRqAction() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showRqAction();
        }
      }
    });
  }

  @Override public void showRqPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showRqPage();
        }
      }
    });
  }

  @Override public void showSaPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showSaPage();
        }
      }
    });
  }

  @Override public void showScPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showScPage();
        }
      }
    });
  }

  @Override public void showSpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showSpPage();
        }
      }
    });
  }

  @Override public void showU3Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showU3Page();
        }
      }
    });
  }

  @Override public void showU6Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showU6Page();
        }
      }
    });
  }

  @Override public void showUgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUgPage();
        }
      }
    });
  }

  @Override public void showUhAction() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUhAction();
        }
      }
    });
  }

  @Override public void showUhPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUhPage();
        }
      }
    });
  }

  @Override public void showUjMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUjMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showUnPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUnPage();
        }
      }
    });
  }

  @Override public void showUpPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showUpPage();
        }
      }
    });
  }

  @Override public void showV2Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showV2Page();
        }
      }
    });
  }

  @Override public void showV8Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showV8Page();
        }
      }
    });
  }

  @Override public void showVbAction(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showVbAction(deeplinkPath);
        }
      }
    });
  }

  @Override public void showVbMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showVbMessage(deeplinkPath);
        }
      }
    });
  }

  @Override public void showVcPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showVcPage();
        }
      }
    });
  }

  @Override public void showVjPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showVjPage();
        }
      }
    });
  }

  @Override public void showVnMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showVnMessage(deeplinkPath);
        }
      }
    });
  }

  /**
   * The JSON text is forwarded unparsed; any reading of it is left to the view.
   */
  @Override public void showWarningMessage(final String deeplinkJson) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showWarningMessage(deeplinkJson);
        }
      }
    });
  }

  @Override public void showWnPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showWnPage();
        }
      }
    });
  }

  @Override public void showX1Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showX1Page();
        }
      }
    });
  }

  @Override public void showX2Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showX2Page();
        }
      }
    });
  }

  @Override public void showX3Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showX3Page();
        }
      }
    });
  }

  @Override public void showX7Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showX7Page();
        }
      }
    });
  }

  @Override public void showX8Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showX8Page();
        }
      }
    });
  }

  @Override public void showXfPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXfPage();
        }
      }
    });
  }

  @Override public void showXhPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXhPage();
        }
      }
    });
  }

  @Override public void showXlPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXlPage();
        }
      }
    });
  }

  @Override public void showXmPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXmPage();
        }
      }
    });
  }

  @Override public void showXnPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXnPage();
        }
      }
    });
  }

  @Override public void showXoPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showXoPage();
        }
      }
    });
  }

  @Override public void showY5Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showY5Page();
        }
      }
    });
  }

  @Override public void showY8Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showY8Page();
        }
      }
    });
  }

  @Override public void showYhPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showYhPage();
        }
      }
    });
  }

  @Override public void showYiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showYiPage();
        }
      }
    });
  }

  @Override public void showYjPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showYjPage();
        }
      }
    });
  }

  @Override public void showYoPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showYoPage();
        }
      }
    });
  }

  @Override public void showZ8Action() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZ8Action();
        }
      }
    });
  }

  @Override public void showZ8Page() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZ8Page();
        }
      }
    });
  }

  @Override public void showZdPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZdPage();
        }
      }
    });
  }

  @Override public void showZgPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZgPage();
        }
      }
    });
  }

  @Override public void showZhPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZhPage();
        }
      }
    });
  }

  @Override public void showZiPage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZiPage();
        }
      }
    });
  }

  @Override public void showZmMessage(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showZmMessage(deeplinkPath);
        }
      }
    });
  }

  /**
   * Like the other route calls, this only queues the hand-off to the view. The routing happens
   * later on the executor, or not at all if no view is set then.
   */
  @Override public void routeWithIntent(final Intent deeplinkIntent) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithIntent(deeplinkIntent);
        }
      }
    });
  }

  /**
   * The userVerify flag is copied at call time; the Intent is shared by reference with the caller.
   */
  @Override public void routeWithVersionCheck(final Intent deeplinkIntent, final boolean userVerify) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithVersionCheck(deeplinkIntent, userVerify);
        }
      }
    });
  }

  /**
   * Only the reference to the segments list is captured, not its contents. Items added or removed
   * before the task runs are seen by the view, and a null list is passed through unchanged.
   */
  @Override public void routeWithSegmentsOnly(final Intent deeplinkIntent,
                                              final ArrayList<ProfileType> segments) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithSegmentsOnly(deeplinkIntent, segments);
        }
      }
    });
  }

  /**
   * All three arguments are forwarded in the same order they were received. The list and Intent
   * are shared by reference; the flag is fixed at call time.
   */
  @Override public void routeWithSegmentsAndBack(final Intent deeplinkIntent,
                                                 final ArrayList<ProfileType> segments,
                                                 final boolean userVerify) {
    // The work is queued, so this method may return before the view has seen the segments or the
    // flag.
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithSegmentsAndBack(deeplinkIntent, segments, userVerify);
        }
      }
    });
  }

  /**
   * Returns the proxy itself rather than the wrapped view. Calls made through the result therefore
   * still go through the executor and the null check.
   */
  @Override public DeeplinkRouterView k() {
    return this;
  }

  /**
   * Passing null detaches the view. From then on, queued tasks that have not yet run drop their
   * calls, and so do later calls, until a view is set again.
   */
  @Override public void n(DeeplinkRouterView value) {
    // Replacing one view with another sends tasks still queued to the new view, because each task
    // reads this field only when it runs.
    this.view = value;
  }
}
