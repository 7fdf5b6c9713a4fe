/*
 * Tracks consecutive request failures and, from the last HTTP status, computes when the next send
 * may happen. recordStatus updates the failure count and the earliest retry time, and canSend
 * compares the current clock against that time; all mutating and reading methods synchronize on
 * the instance.
 */
package net.torbeto;

import androidx.annotation.GuardedBy;

import j3.ClockSource;

import java.util.concurrent.TimeUnit;

public class RetryBackoff {

  public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

  public final ClockSource clock;
  @GuardedBy("this") public int failureCount;
  @GuardedBy("this") public long retryAfterMillis;

  public RetryBackoff() {
    this.clock = ClockSource.getInstance();
  }


  public static boolean isRetryableStatus(int httpStatus) {
    // 429 and any 5xx status are retryable; for example, 503 gives true and 400 gives false.
    return (httpStatus == 429 || (httpStatus >= 500 && httpStatus < 600));
  }


  public static boolean isTerminalStatus(int httpStatus) {
    // Success (2xx), 401 and 404 end the failure streak; any other status, such as 400 or 500,
    // adds to it.
    return (httpStatus >= 200 && httpStatus < 300) || httpStatus == 401 || httpStatus == 404;
  }


  public final synchronized long getBackoffMillis(int httpStatus) {
    if (!isRetryableStatus(httpStatus)) {
      // Non-retryable statuses wait a full day, whatever the failure count.
      return ONE_DAY_MILLIS;
    }

    // Three failures give 2^3 = 8 plus jitter; the result is capped at 1,800,000 (thirty minutes)
    // once the sum exceeds it.
    return (long) Math.min(Math.pow(2, failureCount) + clock.getJitterMillis(), THIRTY_MINUTES_MILLIS);
  }

  public final synchronized void reset() {
    // Only the count is cleared; retryAfterMillis is left as is, but canSend ignores it while the
    // count is zero.
    this.failureCount = 0;
  }


  public synchronized void recordStatus(int httpStatus) {
    if (isTerminalStatus(httpStatus)) {
      reset();
      return;
    }

    // The count is incremented before the delay is computed, so the first failure uses 2^1.
    failureCount = failureCount + 1;
    long backoffMillis = getBackoffMillis(httpStatus);

    this.retryAfterMillis = clock.currentTimeMillis() + backoffMillis;
  }


  public synchronized boolean canSend() {
    return failureCount == 0 || clock.currentTimeMillis() > retryAfterMillis;
  }
}
