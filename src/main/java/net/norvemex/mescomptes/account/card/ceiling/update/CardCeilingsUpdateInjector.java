/*
 * Static setters that hand collaborators to a CardCeilingsUpdateActivity by writing straight into
 * its fields, one setter per field. Each call replaces whatever that field held, and nothing is
 * checked beyond the @NonNull annotations. All the setters must therefore run before the activity
 * reads those fields. Field names differ from the parameter names, so the mapping below matters
 * when tracing where a collaborator ends up.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import androidx.annotation.NonNull;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.update.CardCeilingDialogView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingSummaryView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingUpdateView;
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateListener;
import fr.lorveto.android.common.card.ceiling.update.UpdateCallback;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenter;
import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.celebrus.CelebrusApi;

/**
 * Injector de la lib card ceilings update
 */
public final class CardCeilingsUpdateInjector {
  public static void setFormController(@NonNull CardCeilingsUpdateActivity activity,
                                       @NonNull ValueHolder<CardCeilingUpdateView> formController) {
    // The form controller's holder is stored as updateViewDecorator.
    activity.updateViewDecorator = formController;
  }

  public static void setResumeController(@NonNull CardCeilingsUpdateActivity activity,
                                         @NonNull ValueHolder<CardCeilingSummaryView> resumeController) {
    // The resume controller's holder is stored as updateErrorDecorator.
    activity.updateErrorDecorator = resumeController;
  }

  public static void setValidationController(@NonNull CardCeilingsUpdateActivity activity,
                                             @NonNull ValueHolder<CardCeilingDialogView> validationController) {
    // The validation controller's holder is stored as updateRefreshDecorator.
    activity.updateRefreshDecorator = validationController;
  }

  public static void setUpdateHandler(@NonNull CardCeilingsUpdateActivity activity, @NonNull UpdatePresenter updateHandler) {
    activity.updateController = updateHandler;
  }

  public static void setNavigationHandler(@NonNull CardCeilingsUpdateActivity activity, @NonNull CeilingUpdateListener navigationListener) {
    activity.ceilingPresenter = navigationListener;
  }

  public static void setUpdateState(@NonNull CardCeilingsUpdateActivity activity, @NonNull UpdateCallback state) {
    // The UpdateCallback is stored as resumePresenter; the CeilingUpdateListener above goes into
    // ceilingPresenter.
    activity.resumePresenter = state;
  }

  public static void setAppReviewer(@NonNull CardCeilingsUpdateActivity activity, @NonNull ReviewPrompt prompt) {
    activity.appReviewManager = prompt;
  }

  public static void setCelebrusTracker(@NonNull CardCeilingsUpdateActivity activity, @NonNull CelebrusApi tracker) {
    activity.celebrusNavigator = tracker;
  }
}
