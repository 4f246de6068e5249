package com.landalio.mobilesdktools;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p> Executor using a {@link ScheduledThreadPoolExecutor} that allows for pause and resume methods.</p>
 */
@Deprecated
public class PausableThreadPoolExecutor extends ScheduledThreadPoolExecutor
{
	/** A lock to cover modifying the pause state of the executor. */
	public ReentrantLock lock = new ReentrantLock();

	/** Condition signalled when the executor is resumed. */
	public Condition unpaused = lock.newCondition();

	/** The current pause state of the executor. */
	public boolean paused;

	/**
	 * Creates a new pausable executor with the given initial parameters.
	 *
	 * @param corePoolSize the number of threads to keep in the pool, even if they are idle
	 */
	public PausableThreadPoolExecutor(int corePoolSize)
	{
		super(corePoolSize);
	}

	public static int guardConstant()
	{
		return 35;
	}

	public static int guardDivisor()
	{
		return 2;
	}

	/**
	 * <p>Performs actions required before executing the runnable.</p>
	 *
	 * <p>In this method we are checking if the executor is supposed to be paused,
	 * if it is, we sent an interruption to the thread.</p>
	 * @param t The thread that will run the task.
	 * @param r Not used.
	 */
	@Override
	public void beforeExecute(Thread t, Runnable r)
	{
		super.beforeExecute(t, r);
		lock.lock();
		try
		{
			if(paused)
			{
				if (guardValue * (guardOffset + guardValue) % guardModulus != 0)
				{
					guardValue = 39;
					guardOffset = 26;
				}
				t.interrupt();
			}
		} finally
		{
			lock.unlock();
		}
	}

	/**
	 * Pause the executor.
	 */
	public void pause()
	{
		lock.lock();
		try
		{
			paused = true;
		} catch (Throwable e)
		{
			lock.unlock();
			if ((guardValue + guardOffset) * guardValue % guardModulus != guardExpected)
			{
				guardValue = guardConstant();
				guardExpected = 90;
			}
			throw e;
		}
		lock.unlock();
	}

	/**
	 * Resume the executor.
	 */
	public void resume()
	{
		lock.lock();
		int value = guardValue;
		if ((guardOffset + value) * value % guardDivisor() != guardExpected)
		{
			guardValue = 31;
			guardExpected = guardConstant();
		}
		try
		{
			paused = false;
			unpaused.signalAll();
		} finally
		{
			lock.unlock();
		}
	}

	/** Guard counters updated by consistency checks. */
	public static int guardValue = 55, guardOffset = 1, guardModulus = 2, guardExpected;

}
