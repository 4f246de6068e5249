package fr.lorveto.soscard;

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue;
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardQuestion;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController;

import java.util.concurrent.Executor;

/** Forwards every call to the delegate on the given executor. */
public final class ExecutorProblemControllerProxy implements ProblemController {
  /**
   * The executor decides the thread and ordering of every forwarded call. A serial executor keeps
   * lifecycle calls in the order they were made.
   */
  public final Executor executor;
  /**
   * Final and never null-checked: every queued task calls straight through to this instance.
   */
  public final ProblemController delegate;

  public ExecutorProblemControllerProxy(
      final Executor executor, final ProblemController delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  /**
   * Static accessor the tasks use to reach the delegate when they run.
   */
  public static ProblemController getDelegate(ExecutorProblemControllerProxy proxy) {
    return proxy.delegate;
  }

  /**
   * Every method below follows the same pattern. It queues a task and returns without waiting, so
   * the caller never sees the delegate's result or exception.
   */
  @Override
  public void onStart() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onStart();
          }
        });
  }

  @Override
  public void onStop() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onStop();
          }
        });
  }

  /**
   * Both arguments are captured when the call is made. A display model mutated before the task
   * runs is seen in its mutated state.
   */
  @Override
  public void handleDisplayModel(
      final boolean isConditionalCommission,
      final DetectedProblemDisplayModel detectedProblemDisplayModel) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this)
                .handleDisplayModel(isConditionalCommission, detectedProblemDisplayModel);
          }
        });
  }

  @Override
  public void onResume() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onResume();
          }
        });
  }

  @Override
  public void onPause() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onPause();
          }
        });
  }

  @Override
  public void onDestroy() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onDestroy();
          }
        });
  }

  @Override
  public void onShowCardList() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowCardList();
          }
        });
  }

  @Override
  public void onShowDefaultDate() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowDefaultDate();
          }
        });
  }

  @Override
  public void onShowLoadingState() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowLoadingState();
          }
        });
  }

  @Override
  public void onShowNoCards() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowNoCards();
          }
        });
  }

  @Override
  public void onShowBlockedCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowBlockedCard();
          }
        });
  }

  @Override
  public void onShowPinError() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowPinError();
          }
        });
  }

  /**
   * The country string is handed over unchanged, including null or empty values. Any validation is
   * left to the delegate.
   */
  @Override
  public void validateCountry(final String country) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).validateCountry(country);
          }
        });
  }

  @Override
  public void showCardCeilings() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).showCardCeilings();
          }
        });
  }

  @Override
  public void onConfirm() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onConfirm();
          }
        });
  }

  @Override
  public void onCancel() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCancel();
          }
        });
  }

  @Override
  public void onBack() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onBack();
          }
        });
  }

  @Override
  public void onNext() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onNext();
          }
        });
  }

  @Override
  public void onRetry() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRetry();
          }
        });
  }

  @Override
  public void onClose() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onClose();
          }
        });
  }

  @Override
  public void onReload() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onReload();
          }
        });
  }

  @Override
  public void onSelectOption() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onSelectOption();
          }
        });
  }

  @Override
  public void onSubmit() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onSubmit();
          }
        });
  }

  @Override
  public void onReset() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onReset();
          }
        });
  }

  @Override
  public void onDetails() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onDetails();
          }
        });
  }

  @Override
  public void onContinue() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onContinue();
          }
        });
  }

  @Override
  public void onDismiss() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onDismiss();
          }
        });
  }

  /**
   * The requested country code is captured at call time and passed unchanged when the task runs.
   */
  @Override
  public void onCountrySelected(final String currentCountryCodeRequested) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this)
                .onCountrySelected(currentCountryCodeRequested);
          }
        });
  }

  @Override
  public void onHelp() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onHelp();
          }
        });
  }

  @Override
  public void onCardSelected() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardSelected();
          }
        });
  }

  @Override
  public void onInfo() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onInfo();
          }
        });
  }

  @Override
  public void onRefresh() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onRefresh();
          }
        });
  }

  /**
   * The question and position are forwarded as given. Position is not range-checked here.
   */
  @Override
  public void onAnswer(final CardQuestion cardQuestion, final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onAnswer(cardQuestion, position);
          }
        });
  }

  /**
   * The date and flag are captured now. The delegate receives them later, on the executor's
   * thread.
   */
  @Override
  public void validateDate(final org.threeten.bp.LocalDate localDate, final boolean isOldCard) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).validateDate(localDate, isOldCard);
          }
        });
  }

  /**
   * The chosen card value is forwarded as given, and null is not filtered.
   */
  @Override
  public void onCardChosen(final CommonCardDisplayModelValue cardDisplayModelValue) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onCardChosen(cardDisplayModelValue);
          }
        });
  }

  @Override
  public void onShowEmptyState() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowEmptyState();
          }
        });
  }

  @Override
  public void onShowCardSuccess() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowCardSuccess();
          }
        });
  }

  @Override
  public void onShowUserCard() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowUserCard();
          }
        });
  }

  @Override
  public void onShowCardStatus() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onShowCardStatus();
          }
        });
  }

  @Override
  public void onEdit() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemControllerProxy.this).onEdit();
          }
        });
  }
}
