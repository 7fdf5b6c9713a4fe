/*
 * Wraps one media player that is chosen at construction and exposes it through the same interface,
 * adding null-safe forwarding, deferred looping and routing of callbacks to native code. The
 * constructor first asks the custom factory for a player and otherwise falls back to a built-in
 * one by type. After release() the field is null, and every forwarding method does nothing or
 * returns a 0, false or null default. Callbacks are registered as native addresses, and each Java
 * callback calls its native method only while it holds mReleaseLock and the address is nonzero.
 * finalize() frees the stored addresses.
 */
package org.wysaid.nativePort;

import android.util.Log;
import android.view.Surface;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.wysaid.utils.CGEMediaPlayer;
import org.wysaid.utils.CGESoundPlayer;

public class CGEMediaPlayerWrapper implements CGEMediaPlayerInterface {

  /**
   * This is null after release(), or from the start when the factory returns null and the type is
   * not 0, 1 or 2.
   */
  private CGEMediaPlayerInterface mPlayer;
  /**
   * release() holds this lock, and every callback only tries it, so a callback on another thread
   * that finds it held is dropped instead of waiting.
   */
  private final ReentrantLock mReleaseLock = new ReentrantLock(); //release 加锁
  /**
   * This is set by a successful init(). Before that, setLooping() only records the value.
   */
  private boolean mIsInit = false;
  private boolean mIsLooping = false;

  /**
   * These hold the addresses of native callback objects, and zero means none; they are volatile
   * because the player's callback lambdas read them.
   */
  private volatile long mOnPreparedCallbackAddr;
  private volatile long mOnCompleteCallbackAddr;
  private volatile long mOnErrorCallbackAddr;

  /**
   * Types 0 and 1 both build a CGEMediaPlayer and differ only in its second argument, and type 2
   * builds a CGESoundPlayer. Mute is applied to the player at once, while looping is kept until
   * init().
   */
  public CGEMediaPlayerWrapper(int type, String url, boolean looping, boolean muted) {
    CGEMediaPlayerInterface player = CGECustomMediaPlayerFactory.instance().getCustomMediaPlayer(type, url);
    if (player != null) {
      mPlayer = player;
    } else {
      switch (type) {
        case 0:
          mPlayer = new CGEMediaPlayer(url, false);
          break;
        case 1:
          mPlayer = new CGEMediaPlayer(url, true);
          break;
        case 2:
          mPlayer = new CGESoundPlayer(url);
          break;
      }
    }
    mIsLooping = looping;
    setMuted(muted);
  }

  public native void nativeCallOnPrepared(long nativeAddr);
  public native void nativeCallOnComplete(long nativeAddr);
  public native void nativeCallOnError(long nativeAddr, int code, String desc);
  /**
   * nativeRelease frees the native object behind one stored address.
   */
  public native void nativeRelease(long nativeAddr);

  /**
   * Frees each nonzero address once and then zeroes it, so a repeated call skips that address.
   */
  public void finalize() throws Throwable {
    if (mOnCompleteCallbackAddr != 0) {
      nativeRelease(mOnCompleteCallbackAddr);
      mOnCompleteCallbackAddr = 0;
    }
    if (mOnErrorCallbackAddr != 0) {
      nativeRelease(mOnErrorCallbackAddr);
      mOnErrorCallbackAddr = 0;
    }
    if (mOnPreparedCallbackAddr != 0) {
      nativeRelease(mOnPreparedCallbackAddr);
      mOnPreparedCallbackAddr = 0;
    }
    super.finalize();
  }

  // Each method reads mPlayer into a local, since release() may null the field concurrently.
  public int[] getVideoSize() {
    // This is the default after release, with width and height both 0.
    int[] result = {0, 0};
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      return player.getVideoSize();
    }
    return result;
  }

  public YUVBuffer getYUVBuffer() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      return player.getYUVBuffer();
    }
    return null;
  }

  /**
   * Passes the player the looping value stored by the constructor or setLooping(). A failed init
   * leaves mIsInit unchanged.
   */
  public boolean init() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null && player.init()) {
      player.setLooping(mIsLooping);
      mIsInit = true;
      return true;
    }
    return false;
  }

  public void pause() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.pause();
    }
  }

  public void play() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.play();
    }
  }

  /**
   * Detaches the three callbacks before releasing the player and then drops the reference, so a
   * second call finds null and does nothing. The native addresses stay stored until finalize().
   */
  public void release() {
    mReleaseLock.lock();
    try {
      CGEMediaPlayerInterface player = mPlayer;
      if (player != null) {
        player.setOnCompleteCallback(null);
        mPlayer.setOnErrorCallback(null);
        mPlayer.setOnPreparedCallback(null);
        mPlayer.release();
        mPlayer = null;
      }
    } finally {
      mReleaseLock.unlock();
    }
  }

  public void render() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.render();
    }
  }

  public void resume() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.resume();
    }
  }

  public void seekTo(float sec) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.seekTo(sec);
    }
  }

  public void seekTo0AndFlush() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.seekTo0AndFlush();
    }
  }

  /**
   * For example, setLooping(true) before init() only stores true, and init() later passes it to
   * the player; after init the value is forwarded at once.
   */
  public void setLooping(boolean isLooping) {
    mIsLooping = isLooping;
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null && mIsInit) {
      player.setLooping(isLooping);
    }
  }

  public void setMuted(boolean muted) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.setMuted(muted);
    }
  }

  public void setNeedFirstFrame(boolean needFirstFrame) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.setNeedFirstFrame(needFirstFrame);
    }
  }

  public void setOnCompleteCallback(OnCompleteCallback callback) {
  }

  public void setOnErrorCallback(OnErrorCallback callback) {
  }

  public void setOnPreparedCallback(OnPreparedCallback callback) {
  }

  /**
   * Stores the address even when the player is already released, so finalize() can still free it.
   * The lambda reads the field each time it fires, so a later address takes the place of the
   * earlier one.
   */
  public void setOnCompleteCallback(long callback) {
    mOnCompleteCallbackAddr = callback;
    CGEMediaPlayerInterface player = mPlayer;
    if (player == null) {
      return;
    }
    player.setOnCompleteCallback(() -> {
      // Skips the event if release() holds the lock on another thread.
      if (!mReleaseLock.tryLock()) return;
      try {
        if (mOnCompleteCallbackAddr != 0) {
          nativeCallOnComplete(mOnCompleteCallbackAddr);
        }
      } finally {
        mReleaseLock.unlock();
      }
    });
  }

  public void setOnErrorCallback(long callback) {
    mOnErrorCallbackAddr = callback;
    CGEMediaPlayerInterface player = mPlayer;
    if (player == null) {
      return;
    }
    // Logs and reports each error before it tries the lock, so the error is recorded even when the
    // native call is skipped.
    player.setOnErrorCallback((code, desc) -> {
      Log.e("cgemediaplayer", String.format("code:%d,desc:%s", code, desc));
      CGEEventLogger.report("magicGiftPlayError", String.format(Locale.US, "{\"code\":%d, \"desc\": \"%s\"}", code, desc));
      if (!mReleaseLock.tryLock()) return;
      try {
        if (mOnErrorCallbackAddr != 0) {
          nativeCallOnError(mOnErrorCallbackAddr, code, desc);
        }
      } finally {
        mReleaseLock.unlock();
      }
    });
  }

  public void setOnPreparedCallback(long callback) {
    mOnPreparedCallbackAddr = callback;
    CGEMediaPlayerInterface player = mPlayer;
    if (player == null) {
      return;
    }
    player.setOnPreparedCallback(() -> {
      if (!mReleaseLock.tryLock()) return;
      try {
        if (mOnPreparedCallbackAddr != 0) {
          nativeCallOnPrepared(mOnPreparedCallbackAddr);
        }
      } finally {
        mReleaseLock.unlock();
      }
    });
  }

  public void setPlayrate(float playbackRate) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.setPlayrate(playbackRate);
    }
  }

  public void setSurface(Surface surface) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.setSurface(surface);
    }
  }

  public void setVolume(float l, float r) {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.setVolume(l, r);
    }
  }

  public void updateVideoContent() {
    CGEMediaPlayerInterface player = mPlayer;
    if (player != null) {
      player.updateVideoContent();
    }
  }

  /**
   * The getters below return 0 or false once the player is released.
   */
  public float getAssetDuration() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null ? player.getAssetDuration() : 0.0f;
  }

  public float getCurrentPosition() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null ? player.getCurrentPosition() : 0.0f;
  }

  public float getDuration() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null ? player.getDuration() : 0.0f;
  }

  public int getFirstVideoFrame() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null ? player.getFirstVideoFrame() : 0;
  }

  public int getVideoFrame() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null ? player.getVideoFrame() : 0;
  }

  public boolean hasFirstVideoFrameArrived() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null && player.hasFirstVideoFrameArrived();
  }

  public boolean isLooping() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null && player.isLooping();
  }

  public boolean isPlaying() {
    CGEMediaPlayerInterface player = mPlayer;
    return player != null && player.isPlaying();
  }
}
