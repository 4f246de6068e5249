/*
 * Forwards every ChatEntryView call to a delegate view by posting it as a task on the given
 * executor, so a caller on any thread reaches the delegate on the executor's thread. The object is
 * also a ValueHolder: getDecorated hands out this decorator as the ChatEntryView, and setValue
 * attaches the real view afterwards. Each task reads the delegate only when it runs, and a task
 * that runs while no delegate is set does nothing; the call is dropped, not queued.
 */
package fr.lorveto.android.common.contact.contacts;

import fr.lorveto.android.common.contact.viewmodel.ChatEntryViewModel;

import java.util.concurrent.Executor;

public final class ContactsExecutorDecorator implements ChatEntryView, com.elnovex.executordecorator.ValueHolder<ChatEntryView> {
  /**
   * Runs each forwarded call, so the thread and ordering of the delegate calls follow this
   * executor's own policy.
   */
  public final Executor executor;

  /**
   * Set through setValue and read later on the executor's thread; it may be null until attached, which is
   * why every task checks it at run time.
   */
  public ChatEntryView delegate;

  /**
   * Starts with no delegate, so every task that runs before setValue is a no-op.
   */
  public ContactsExecutorDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public ChatEntryView getDecorated() {
    // Returns this decorator, not the delegate, so whoever receives the view always goes through
    // the executor.
    return this;
  }

  @Override
  public void setValue(ChatEntryView delegate) {
    // Only tasks that have not yet run see the new value, because each task reads delegate when it
    // executes, not when it is posted.
    this.delegate = delegate;
  }

  @Override()
  public void showLegacyEntry() {
    // The null check is inside run rather than before posting, so a delegate attached between
    // posting and running still gets the call.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showLegacyEntry();
        }
      }
    });
  }

  @Override()
  public void showNoticeBanner() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showNoticeBanner();
        }
      }
    });
  }

  @Override()
  public void showDisabledEntry() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showDisabledEntry();
        }
      }
    });
  }

  @Override()
  public void hideCustomerCenter() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.hideCustomerCenter();
        }
      }
    });
  }

  @Override()
  public void showAcceoEntry() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showAcceoEntry();
        }
      }
    });
  }

  @Override()
  public void showProEntry(final ChatEntryViewModel entry) {
    // The same entry reference is captured in the task and handed to the delegate when the task
    // runs.
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showProEntry(entry);
        }
      }
    });
  }

  @Override()
  public void showNativeChatbot() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showNativeChatbot();
        }
      }
    });
  }

  @Override()
  public void showEligibleMasterbot() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showEligibleMasterbot();
        }
      }
    });
  }

  @Override()
  public void showMasterbotEntry() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showMasterbotEntry();
        }
      }
    });
  }

  @Override()
  public void showBusinessEntry(final ChatEntryViewModel entry) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showBusinessEntry(entry);
        }
      }
    });
  }

  @Override()
  public void showDefaultEntry(final ChatEntryViewModel entry) {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showDefaultEntry(entry);
        }
      }
    });
  }

  @Override()
  public void showBotFallback() {
    executor.execute(new Runnable() {
      @Override()
      public void run() {
        if (delegate != null) {
          delegate.showBotFallback();
        }
      }
    });
  }
}
