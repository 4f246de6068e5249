/*
 * Runs each form view call on the injected executor and forwards it to a delegate view that is
 * attached later through setValue. Until a delegate is set, or after it is set to null, forwarded
 * calls are silently dropped. The same object serves both as the view handed to the presenter and
 * as the holder through which the real view is attached, so the presenter can be built before the
 * real view exists.
 */
package net.norvemex.mescomptes.recommendations.sell;

import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewModel;

public final class ExecutorSellRecommendationView implements SellRecommendationFormView, ValueHolder<SellRecommendationFormView> {
  /**
   * Not final and assigned from outside through setValue. It is read when each Runnable runs, not
   * when the call is posted, so a call posted before setValue still reaches a view set before the
   * executor runs it.
   */
  public SellRecommendationFormView delegate;

  public final Executor executor;

  public ExecutorSellRecommendationView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void displayRecommendations(final SellRecommendationViewModel viewModel) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.displayRecommendations(viewModel);
        }
      }
    });
  }

  @Override
  public void showFieldError(final String message, final String code) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showFieldError(message, code);
        }
      }
    });
  }

  @Override
  public void markFieldValid(final String code) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.markFieldValid(code);
        }
      }
    });
  }

  @Override
  public void showResume() {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showResume();
        }
      }
    });
  }

  /**
   * Returns this decorator itself, not the delegate, so whoever unwraps the holder receives the
   * executor-backed view.
   */
  @Override
  public SellRecommendationFormView getDecorated() {
    return this;
  }

  @Override
  public void setValue(SellRecommendationFormView value) {
    delegate = value;
  }

  @Override
  public void onFailure(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.onFailure(error);
        }
      }
    });
  }
}
