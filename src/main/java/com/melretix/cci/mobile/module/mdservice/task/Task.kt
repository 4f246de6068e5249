package com.melretix.cci.mobile.module.mdservice.task

/**
 * Implementations are controlled only through start and stop.
 */
interface Task {
  /**
   * Start the task.
   */
  fun start()

  /**
   * Stop the task.
   */
  fun stop()
}
