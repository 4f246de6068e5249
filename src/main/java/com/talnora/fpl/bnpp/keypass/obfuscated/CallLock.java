/*
 * Process-wide lock that lets SDK calls run one at a time: acquire waits up to 10 seconds, and
 * release unlocks only when the calling thread holds the lock, so it can sit in a finally block
 * even after acquire timed out.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class CallLock {

    private static ReentrantLock lock = new ReentrantLock();

    public static void acquire() throws InterruptedException {
        lock.tryLock(10, TimeUnit.SECONDS);
    }

    public static void release() {
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
