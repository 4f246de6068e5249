/*
 * Decorates a FaqCommand so that execute() only submits a task to an Executor. The wrapped
 * command's execute() then runs on whatever thread, and at whatever time, that executor picks.
 */
package net.norvemex.mescomptes.contact.faq;

import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand;

import java.util.concurrent.Executor;

// Runs the wrapped command on the given executor.
public final class AsyncFaqRepository implements FaqCommand {

  public final Executor executor;
  public final FaqCommand repository;

  public AsyncFaqRepository(Executor executor, FaqCommand repository) {
    this.executor = executor;
    this.repository = repository;
  }

  public static FaqCommand getRepository(AsyncFaqRepository command) {
    return command.repository;
  }

  @Override
  public void execute() {
    // Returns once the task is handed over, without waiting for the wrapped command or seeing its
    // outcome or exceptions.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        AsyncFaqRepository.getRepository(AsyncFaqRepository.this).execute();
      }
    });
  }
}
