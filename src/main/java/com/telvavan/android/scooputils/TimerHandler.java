/*
 * Runs one stored Runnable on this Handler's thread as a repeating, bounded or one-off timer. The
 * set methods and setMillis only build the runnable, start posts it, and startOneOff builds and
 * posts a delayed single run; each call replaces the previous runnable. stop sets the shared
 * isStopped flag, which running loops check before reposting, and removes queued posts of the
 * current runnable.
 */
package com.telvavan.android.scooputils;

import android.os.Handler;

import org.threeten.bp.Instant;

public class TimerHandler extends Handler {

  private Runnable runnable;
  private boolean isStopped;

  public void set(int seconds, final int numRepeats, final OnTickListener listener) {
    set(seconds, numRepeats, listener, null);
  }

  public void setMillis(int ms, final OnTickListener listener) {

    // Repeats every ms milliseconds with no end listener until stop is called.
    runnable = new Runnable() {
      @Override
      public void run() {
        listener.onTick();
        if (!isStopped) {
          postDelayed(this, ms);
        }
      }
    };
  }

  public TimerHandler start() {
    isStopped = false;
    post(runnable);
    return this;
  }

  public void startOneOff(int seconds, final OnTickListener listener) {

    runnable = new Runnable() {
      @Override
      public void run() {
        listener.onTick();
      }
    };

    postDelayed(runnable, 1000 * seconds);
  }

  public void stop() {
    isStopped = true;
    removeCallbacks(runnable, null);
  }

  public void set(int seconds,
                  final int numRepeats,
                  final OnTickListener listener,
                  final OnEndListener endListener) {
    final int mills = 1000 * seconds;
    runnable = new Runnable() {
      private int counter = 0;

      @Override
      public void run() {
        listener.onTick();
        // counter is per runnable and checked after each tick, so numRepeats 2 gives ticks at 0, 1
        // and 2 intervals and then onEnd: numRepeats + 1 ticks in all.
        if (++counter > numRepeats || isStopped) {
          if (endListener != null) {
            endListener.onEnd();
          }
        } else {
          postDelayed(this, mills);
        }
      }
    };
  }

  public void set(int seconds, Instant endInstant, final OnTickListener listener) {
    set(seconds, endInstant, listener, null);
  }

  public void set(int seconds,
                  Instant endInstant,
                  final OnTickListener listener,
                  final OnEndListener endListener) {
    final int mills = 1000 * seconds;
    runnable = new Runnable() {
      @Override
      public void run() {
        // The final run past endInstant or after stop calls only onEnd, not onTick.
        if (Instant.now().isBefore(endInstant) && !isStopped) {
          listener.onTick();
          postDelayed(this, mills);
        } else {
          if (endListener != null) {
            endListener.onEnd();
          }
        }
      }
    };
  }

  public interface OnTickListener {
    void onTick();
  }

  public interface OnEndListener {
    void onEnd();
  }
}
