/*
 * Moves every call on the appointment-creation view onto the thread that must run it. Each
 * AppointmentCreateView method wraps its arguments in a Runnable and hands it to the injected
 * executor. When the executor runs the task, it calls the same method on whatever view is stored
 * in target at that moment. Code that holds this object as its view can attach and detach the real
 * view through setValue() any number of times, including with null. Every method returns as soon
 * as the task is handed over, so the real view work always happens later.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.core.entity.contact.AppointmentReason;
import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryAnalyticsViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;
import org.threeten.bp.LocalDate;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards every view call to the current target on the given executor.
 * Calls made while no target is set are dropped.
 */
public final class MainThreadViewProxy implements AppointmentCreateView, ValueHolder<AppointmentCreateView> {

  /**
   * Receives one task per view call. Which thread runs the task, and in what order queued tasks
   * run, is decided by this executor, not by the proxy.
   */
  public final Executor executor;
  /**
   * Written by setValue() and read inside the executor tasks. It is not volatile, so whether a task sees
   * the latest value depends on the executor running tasks on the thread that calls setValue().
   */
  public AppointmentCreateView target;

  /**
   * The executor is stored as given, with no null check, so a null executor fails only on the
   * first view call, with a NullPointerException.
   */
  public MainThreadViewProxy(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showConfirmationMessage(final String summary) {
    // The anonymous Runnable captures the summary string, which reaches the view only when the
    // executor runs the task, so this method returns before anything is shown.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The null check runs when the task executes, not when the call is made. A call issued
        // before setValue() still reaches a view attached before the task runs, and a call issued
        // while a view is attached is lost if setValue(null) happens first; every method below
        // follows this pattern.
        if (target != null) {
          target.showConfirmationMessage(summary);
        }
      }
    });
  }

  @Override
  public void showSubjectSelection(final AppointmentCreateSummaryAnalyticsViewModel analytics) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showSubjectSelection(analytics);
        }
      }
    });
  }

  @Override
  public void selectStep(final int position) {
    // The int position is copied into the task, so the value delivered is the one passed here,
    // with no range check before it reaches the view.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.selectStep(position);
        }
      }
    });
  }

  @Override
  public void showChoices(final String title, final List<AppointmentAvailabilityViewModel> timeRanges,
      final boolean isFirst) {
    // The timeRanges list is passed on by reference, so any change made to that list between this
    // call and the task running is what the view will see.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showChoices(title, timeRanges, isFirst);
        }
      }
    });
  }

  @Override
  public void showEmptyState() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showEmptyState();
        }
      }
    });
  }

  @Override
  public void clearSelection() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.clearSelection();
        }
      }
    });
  }

  @Override
  public void showNextStep() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showNextStep();
        }
      }
    });
  }

  @Override
  public void showPreviousStep() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showPreviousStep();
        }
      }
    });
  }

  @Override
  public void showLoader() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showLoader();
        }
      }
    });
  }

  @Override
  public void hideLoader() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.hideLoader();
        }
      }
    });
  }

  @Override
  public void hideLoader2() {
    // Each interface method is mapped to the same-named method on the target, with no logic of its
    // own added.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.hideLoader2();
        }
      }
    });
  }

  @Override
  public void showReasons(final List<AppointmentReason> reasonList) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showReasons(reasonList);
        }
      }
    });
  }

  @Override
  public void showAvailableSlots(final List<AppointmentAvailabilityViewModel> availableSlots,
      final int appointmentDuration) {
    // appointmentDuration travels with availableSlots in one task, so the view gets both values
    // together in a single call rather than in two separately scheduled ones.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showAvailableSlots(availableSlots, appointmentDuration);
        }
      }
    });
  }

  @Override
  public void showAdvisors(final List<AppointmentAvailabilityAdvisorViewModel> advisors) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showAdvisors(advisors);
        }
      }
    });
  }

  @Override
  public void showWarningMessage(final String warningMessage) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showWarningMessage(warningMessage);
        }
      }
    });
  }

  @Override
  public void showInfoMessage(final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showInfoMessage(message);
        }
      }
    });
  }

  @Override
  public void showNoSlotsMessage() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showNoSlotsMessage();
        }
      }
    });
  }

  @Override
  public void showSlotsByDate(final List<AppointmentAvailabilityViewModel> slots,
      final boolean hasAdvisorSelection) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showSlotsByDate(slots, hasAdvisorSelection);
        }
      }
    });
  }

  @Override
  public void showSelectedDay(final AppointmentCreateTypeViewModel dateTime) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showSelectedDay(dateTime);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    // Errors take the same deferred path as ordinary updates, so an error whose task runs while no
    // view is attached is dropped rather than kept for a later view.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showError(error);
        }
      }
    });
  }

  @Override
  public void goBack() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.goBack();
        }
      }
    });
  }

  @Override
  public void showAdvisorName(final String lastName, final String firstName) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showAdvisorName(lastName, firstName);
        }
      }
    });
  }

  /**
   * Returns the proxy, not the stored target, so a holder asking for its decorated view gets an
   * object whose calls go through the executor and tolerate target being null.
   */
  @Override
  public AppointmentCreateView getDecorated() {
    return this;
  }

  /**
   * Runs directly on the caller's thread, without the executor. It takes effect at once and can
   * change which view receives tasks that are already queued but not yet run.
   */
  @Override
  public void setValue(AppointmentCreateView value) {
    this.target = value;
  }

  @Override
  public void navigateToSummary() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.navigateToSummary();
        }
      }
    });
  }

  @Override
  public void navigateToConfirmation() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.navigateToConfirmation();
        }
      }
    });
  }

  @Override
  public void setSubmitEnabled(final boolean isEnabled) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.setSubmitEnabled(isEnabled);
        }
      }
    });
  }

  @Override
  public void showDatePicker() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showDatePicker();
        }
      }
    });
  }

  @Override
  public void showTitle(final String subject) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showTitle(subject);
        }
      }
    });
  }

  @Override
  public void showChoiceOptions(final AppointmentCreateViewModel toCreate) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showChoiceOptions(toCreate);
        }
      }
    });
  }

  @Override
  public void hideDatePicker() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.hideDatePicker();
        }
      }
    });
  }

  @Override
  public void close() {
    // close() and dismiss() are forwarded like any other call, and the proxy keeps its target
    // afterwards, so later calls still reach that view unless setValue(null) is called.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.close();
        }
      }
    });
  }

  @Override
  public void showSubmitButton() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showSubmitButton();
        }
      }
    });
  }

  @Override
  public void showAppointmentDateTime(final LocalDate date, final long time,
      final long endTime, final String identifiant) {
    // date, time, endTime and identifiant are forwarded as given; no check relates time to endTime
    // or validates the date here, so any such rule rests with the view.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showAppointmentDateTime(date, time, endTime, identifiant);
        }
      }
    });
  }

  @Override
  public void showChoiceScreen() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showChoiceScreen();
        }
      }
    });
  }

  @Override
  public void showAvailableAdvisors(final List<AppointmentCreateTypeViewModel> linkedTreeMap) {
    // The list reaches the target under the same reference, with no copy or filtering made here.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.showAvailableAdvisors(linkedTreeMap);
        }
      }
    });
  }

  @Override
  public void dismiss() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) {
          target.dismiss();
        }
      }
    });
  }
}
