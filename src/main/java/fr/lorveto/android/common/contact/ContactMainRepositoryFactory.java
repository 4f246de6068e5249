/*
 * Turns an ActivityTracker into a RequestTracker by asking the module's asActivityCounterObserver
 * to adapt it.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.main.ActivityTracker;
import fr.lorveto.bellaren.network.repository.RequestTracker;

public final class ContactMainRepositoryFactory {
  public static RequestTracker provideMainRepository(ContactRepositoryFactory module,
      ActivityTracker activityTracker) {
    // A null adaptation is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.asActivityCounterObserver(activityTracker));
  }
}
