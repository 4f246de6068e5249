package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.util.Sleeper;
import fr.lorveto.shared.util.ThreadSleeper;

/**
 * Factory whose instance path is unusable; only the static provider method serves callers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedUtilFactory implements Factory<Sleeper> {
  @Override
  public Sleeper get() {
    // No providers are held for the module's arguments; only the static method is usable.
    throw new UnsupportedOperationException();
  }

  // Delegates to the module and throws if the module returns null, so a Sleeper is never null.
  public static Sleeper provideSharedUtil(CommonModule instance, ThreadSleeper threadSleeper) {
    return Preconditions.checkNotNullFromProvides(instance.bindUtil(threadSleeper));
  }
}
