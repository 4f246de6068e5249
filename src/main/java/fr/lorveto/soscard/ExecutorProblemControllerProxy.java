/*
 * Makes a ProblemController asynchronous. Each interface method wraps its call in a Runnable,
 * hands it to the executor and returns at once, and the Runnable later calls the same method on
 * the delegate with the same arguments. Both fields are final and set only in the constructor, so
 * every queued task reaches the same delegate. Tasks run in whatever order and on whatever thread
 * the executor chooses, and a serial executor keeps them in call order. Callers never get a result
 * or an exception back, because any failure happens inside the executor's task.
 */
package fr.lorveto.soscard;

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue;
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardQuestion;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController;

import java.util.concurrent.Executor;

/** Forwards every call to the delegate on the given executor. */
public final class ExecutorProblemControllerProxy implements ProblemController {
  /**
   * The executor decides thread and timing. If it runs tasks inline inside execute(), the proxy
   * acts as a plain synchronous forwarder.
   */
  public final Executor executor;
  /**
   * The constructor does not reject null here. A null delegate would surface as a
   * NullPointerException inside the first queued task, not at construction.
   */
  public final ProblemController delegate;

  public ExecutorProblemControllerProxy(
      final Executor executor, final ProblemController delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  /**
   * Static accessor that each anonymous Runnable uses to reach the outer instance's delegate. It
   * reads the same final field as direct access would.
   */
  public static ProblemController getDelegate(ExecutorProblemControllerProxy proxy) {
    return proxy.delegate;
  }

  /**
   * startFlow returns before the delegate's startFlow has run, so code that follows cannot assume
   * the flow has started.
   */
  @Override
  public void startFlow() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).startFlow();
          }
        });
  }

  @Override
  public void onShowCardDetails() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowCardDetails();
          }
        });
  }

  /**
   * Both arguments are captured as final locals. The boolean is copied, but the display model is
   * shared by reference, so the delegate sees any change made to it after this call and before the
   * task runs.
   */
  @Override
  public void onDisplayModel(
      final boolean isConditionalCommission,
      final DetectedProblemDisplayModel detectedProblemDisplayModel) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this)
                .onDisplayModel(isConditionalCommission, detectedProblemDisplayModel);
          }
        });
  }

  /**
   * Like the other no-argument methods, this only queues the call. Calling it twice queues two
   * tasks, and the proxy neither merges nor drops duplicates.
   */
  @Override
  public void onDismissDialog() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onDismissDialog();
          }
        });
  }

  @Override
  public void onRetryAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRetryAction();
          }
        });
  }

  @Override
  public void onCardReplacement() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardReplacement();
          }
        });
  }

  @Override
  public void onContactRequest() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onContactRequest();
          }
        });
  }

  @Override
  public void onCardLockRequest() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardLockRequest();
          }
        });
  }

  @Override
  public void onCardDetails() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardDetails();
          }
        });
  }

  @Override
  public void onRetrySend() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRetrySend();
          }
        });
  }

  /**
   * When setCountry and onSendCountry are called one after the other, a serial executor delivers
   * them in that order. The proxy adds no ordering of its own.
   */
  @Override
  public void onSendCountry() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onSendCountry();
          }
        });
  }

  @Override
  public void onCancelCountry() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCancelCountry();
          }
        });
  }

  /**
   * The country string is forwarded unchanged, null included.
   */
  @Override
  public void setCountry(final String country) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).setCountry(country);
          }
        });
  }

  @Override
  public void onBlockCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onBlockCard();
          }
        });
  }

  @Override
  public void onCardPinChange() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardPinChange();
          }
        });
  }

  @Override
  public void onUnblockCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onUnblockCard();
          }
        });
  }

  /**
   * Tasks queued after onFinishFlow are still delivered, because the proxy keeps no state that
   * stops forwarding once a flow ends.
   */
  @Override
  public void onFinishFlow() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onFinishFlow();
          }
        });
  }

  @Override
  public void onConfirmRequest() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onConfirmRequest();
          }
        });
  }

  @Override
  public void onRefreshCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRefreshCard();
          }
        });
  }

  @Override
  public void onNextStep() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onNextStep();
          }
        });
  }

  @Override
  public void onBackStep() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onBackStep();
          }
        });
  }

  @Override
  public void onStopFlow() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onStopFlow();
          }
        });
  }

  @Override
  public void onRequestAgain() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRequestAgain();
          }
        });
  }

  /**
   * The reset is queued like any other call, so with a serial executor the tasks already waiting
   * ahead of it still reach the delegate before it.
   */
  @Override
  public void resetPending() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).resetPending();
          }
        });
  }

  @Override
  public void onCardRenewed() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardRenewed();
          }
        });
  }

  @Override
  public void onPinReset() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onPinReset();
          }
        });
  }

  @Override
  public void onAbortAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onAbortAction();
          }
        });
  }

  /**
   * The code string is captured and passed to the delegate's submitNumber exactly as given.
   */
  @Override
  public void submitNumber(final String currentCountryCodeRequested) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this)
                .submitNumber(currentCountryCodeRequested);
          }
        });
  }

  @Override
  public void onShowHelp() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowHelp();
          }
        });
  }

  @Override
  public void onPreviousStep() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onPreviousStep();
          }
        });
  }

  @Override
  public void onCardAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardAction();
          }
        });
  }

  @Override
  public void onConfirmAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onConfirmAction();
          }
        });
  }

  /**
   * The position is a primitive copied at call time, while the CardQuestion object is shared by
   * reference with the delegate's later call.
   */
  @Override
  public void answerQuestion(final CardQuestion cardQuestion, final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).answerQuestion(cardQuestion, position);
          }
        });
  }

  /**
   * ThreeTenBP's LocalDate is immutable, so the delegate receives exactly the date passed here.
   * The isOldCard flag is copied.
   */
  @Override
  public void setDate(final org.threeten.bp.LocalDate localDate, final boolean isOldCard) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).setDate(localDate, isOldCard);
          }
        });
  }

  /**
   * The card display model is handed over by reference, not copied, and reaches the delegate only
   * when the executor runs the task.
   */
  @Override
  public void loadCard(final CommonCardDisplayModelValue cardDisplayModelValue) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).loadCard(cardDisplayModelValue);
          }
        });
  }

  @Override
  public void onRefuseCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRefuseCard();
          }
        });
  }

  @Override
  public void onCancelAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCancelAction();
          }
        });
  }

  @Override
  public void onCloseAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCloseAction();
          }
        });
  }

  @Override
  public void onCompleteAction() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCompleteAction();
          }
        });
  }

  /**
   * As with every method here, nothing is returned, so a caller cannot tell whether the delegate
   * has handled the call yet.
   */
  @Override
  public void onOpenSettings() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onOpenSettings();
          }
        });
  }
}
