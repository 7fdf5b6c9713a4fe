/*
 * Holds the MediaPlayer and the playback state shared with subclasses, and implements the control
 * side of the player interface. Play and seek requests that arrive before preparation finishes, or
 * while another seek is in flight, are queued in mQueueHelper. The queue is drained under
 * mPlayerLock from the prepared callback, the seek-complete listener, or any isPlaying call.
 * Volume and mute are stored separately, so unmuting restores the last volume. Frame methods pass
 * the call to the native bridge unless a subclass overrides them.
 */
package org.wysaid.utils;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import org.wysaid.nativePort.CGEMediaPlayerInterface;
import org.wysaid.nativePort.CGEPlayerNativeBridge;

public abstract class CGEMediaPlayerImp implements CGEMediaPlayerInterface {

    public String mPath;

    public MediaPlayer mVideoPlayer;

    public boolean mMuted = false;

    public boolean mOnlyAudio;


    /**
     * Guards the callbacks, mPrepared, mSeeking and the queue across the player's callback thread
     * and callers.
     */
    public Object mPlayerLock = new Object();

    public OnErrorCallback mCbError;
    public OnCompleteCallback mCbComplete;
    public OnPreparedCallback mCbPrepared;

    public boolean mPrepared = false;
    /**
     * True from issuing a seek until onSeekComplete, so only one seek reaches the player at a
     * time.
     */
    public boolean mSeeking = false;
    public SimpleQueueHelper mQueueHelper = new SimpleQueueHelper();

    /**
     * Last requested volumes, kept so setMuted(false) can restore them.
     */
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;

    /**
     * Subclasses must register this listener; it acts only once prepared, then clears mSeeking and
     * runs any queued actions, such as a seek that was waiting behind this one.
     */
    public MediaPlayer.OnSeekCompleteListener mOnSeekComplete = new MediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (mPrepared) {
                synchronized (mPlayerLock) {
                    mSeeking = false;
                    mQueueHelper.consume();
                }
            }
        }
    };

    @Override
    public boolean init() {
        return false;
    }

    @Override
    public int getFirstVideoFrame() {
        return CGEPlayerNativeBridge.getFirstVideoFrame(this);
    }

    @Override
    public float getAssetDuration() {
        if (mVideoPlayer != null) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(mPath);
                float dur = Float.parseFloat(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                return dur;
            } finally {
                retr.release();
            }
        }
        return 0.0f;
    }

    @Override
    public float getCurrentPosition() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public YUVBuffer getYUVBuffer() {
        return CGEPlayerNativeBridge.getYUVBuffer(this);
    }

    @Override
    public float getDuration() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // run queued actions once the player is prepared
        if (mPrepared && !mQueueHelper.isEmpty()) {
            synchronized (mPlayerLock) {
                mQueueHelper.consume();
            }
        }
        return mVideoPlayer != null && mVideoPlayer.isPlaying();
    }

    @Override
    public boolean isLooping() {
        return mVideoPlayer != null && mVideoPlayer.isLooping();
    }

    @Override
    public void pause() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    @Override
    public void play() {
        if (mVideoPlayer == null)
            return;

        synchronized (mPlayerLock) {
            if (!mPrepared) {
                mQueueHelper.offer(new Runnable() {

                    @Override
                    public void run() {
                        if (mPrepared) {
                            if (mVideoPlayer.getCurrentPosition() != 0) {
                                mVideoPlayer.seekTo(0);
                            }
                        }
                        if (!mVideoPlayer.isPlaying())
                            mVideoPlayer.start();
                    }
                });

                return;
            }
        }

        final MediaPlayer p = mVideoPlayer;
        if (p.getCurrentPosition() != 0) {
            p.seekTo(0);
        }
        if (!p.isPlaying())
            p.start();
    }

    @Override
    public void release() {
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
            try {
                mVideoPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    @Override
    public void resume() {
        if (mVideoPlayer != null && !mVideoPlayer.isPlaying()) {
            mVideoPlayer.start();
        }
    }

    @Override
    public void seekTo(final float sec) {

        if (mVideoPlayer == null)
            return;

        synchronized (mPlayerLock) {

            if (mPrepared && !mSeeking) {
                mSeeking = true;
                mVideoPlayer.seekTo((int) (sec * 1000));
                return;
            }

            final boolean shouldPlay = mPrepared && mVideoPlayer.isPlaying();

            mQueueHelper.offer(new Runnable() {

                @Override
                public void run() {
                    mSeeking = true;
                    mVideoPlayer.seekTo((int) (sec * 1000));
                    if (shouldPlay && !mVideoPlayer.isPlaying()) {
                        mVideoPlayer.start();
                    }
                }
            });
        }
    }

    @Override
    public void seekTo0AndFlush() {
        seekTo(0);
    }

    @Override
    public void setLooping(boolean isLooping) {
        MediaPlayer p = mVideoPlayer;
        if (p != null) {
            p.setLooping(isLooping);
        }

    }

    @Override
    public void setMuted(boolean isMuted) {
        MediaPlayer p = mVideoPlayer;
        if ( p != null) {
            mMuted = isMuted;
            if (isMuted) {
                p.setVolume(0.0f, 0.0f);
            } else {
                p.setVolume(mLeftVolume, mRightVolume);
            }
        }

    }

    @Override
    public void setNeedFirstFrame(boolean need) {
        CGEPlayerNativeBridge.setNeedFirstFrame(this, need);
    }

    @Override
    public void setOnCompleteCallback(OnCompleteCallback cb) {
        synchronized (mPlayerLock) {
            mCbComplete = cb;
        }
    }

    @Override
    public void setOnCompleteCallback(long cb) {

    }

    @Override
    public void setOnErrorCallback(OnErrorCallback cb) {
        synchronized (mPlayerLock) {
            mCbError = cb;
        }
    }

    @Override
    public void setOnErrorCallback(long cb) {

    }

    @Override
    public void setOnPreparedCallback(OnPreparedCallback cb) {
        synchronized (mPlayerLock) {
            mCbPrepared = cb;
        }
    }

    @Override
    public void setOnPreparedCallback(long cb) {

    }

    @Override
    public void setPlayrate(float speed) {
        final MediaPlayer p = mVideoPlayer;
        if (p != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (p.isPlaying()) {
                    p.setPlaybackParams(p.getPlaybackParams().setSpeed(speed));
                } else {
                    // setting playback params starts playback, so pause again
                    p.setPlaybackParams(p.getPlaybackParams().setSpeed(speed));
                    mVideoPlayer.pause();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        CGEPlayerNativeBridge.setSurface(this, surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        final MediaPlayer p = mVideoPlayer;
        if (p != null) {
            mLeftVolume = leftVolume;
            mRightVolume = rightVolume;
            if (!mMuted) {
                p.setVolume(leftVolume, rightVolume);
            }
        }
    }

    @Override
    public void updateVideoContent() {
        CGEPlayerNativeBridge.updateVideoContent(this);
    }
}
