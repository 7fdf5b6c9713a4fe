/*
 * Implements the room engine API by forwarding most calls to a TUIRoomEngineJni bridge that each
 * instance creates and holds. Arguments and callbacks pass through unchanged apart from a few
 * reorderings and one boolean-to-int conversion. Login, logout and self-info calls are static and
 * go to static methods of the bridge class, and login also stores the application context in a
 * static field. Screen sharing and the beauty, audio effect and device managers go instead to the
 * TRTCCloud shared instance obtained with that stored context. Login must run first so those calls
 * get a context rather than null.
 */
package com.tencent.cloud.tuikit.engine.room.internal;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.AudioQuality;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetRoomInfoCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetSeatListCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetUserInfoCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.GetUserListCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.LoginUserInfo;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.MediaDevice;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.PlayCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestCallback;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Role;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatLockParams;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SpeechMode;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoQuality;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.VideoStreamType;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class TUIRoomEngineImpl extends TUIRoomEngine {
    /**
     * Set only by login and read only by getTRTCCloud; it is static and shared by all instances,
     * so the most recent login's context wins.
     */
    private static Context sAppContext;

    /**
     * Each engine owns one bridge, created in the constructor and handed every instance-level
     * call.
     */
    private final TUIRoomEngineJni mTUIRoomEngineJni;

    private TUIRoomEngineImpl() {
        mTUIRoomEngineJni = new TUIRoomEngineJni();
    }

    /**
     * Every call returns a new engine with its own bridge; nothing is cached, so callers must keep
     * the instance they get.
     */
    public static TUIRoomEngine createInstance() {
        return new TUIRoomEngineImpl();
    }

    public static void login(
            Context appContext, int sdkAppId, String userId, String userSig, ActionCallback callback) {
        // Stores the application context rather than the one passed in, so an Activity handed in
        // is not held by the static field.
        sAppContext = appContext.getApplicationContext();
        TUIRoomEngineJni.login(sAppContext, sdkAppId, userId, userSig, callback);
    }

    /**
     * Static like login, so it needs no engine instance.
     */
    public static void logout(ActionCallback callback) {
        TUIRoomEngineJni.logout(callback);
    }

    public static void setSelfInfo(String userName, String avatarUrl, ActionCallback callback) {
        TUIRoomEngineJni.setSelfInfo(userName, avatarUrl, callback);
    }

    /**
     * This overload forwards to setLoginInfo with the whole user info object instead of a separate
     * name and avatar.
     */
    public static void setSelfInfo(LoginUserInfo userInfo, ActionCallback callback) {
        TUIRoomEngineJni.setLoginInfo(userInfo, callback);
    }

    /**
     * Returns whatever LoginUserInfo the bridge provides, without copying it.
     */
    public static LoginUserInfo getSelfInfo() {
        return TUIRoomEngineJni.getSelfInfo();
    }

    /**
     * Forwards only to the bridge's destroy; the static context and the TRTCCloud shared instance
     * are left untouched.
     */
    @Override
    public void destroyInstance() {
        mTUIRoomEngineJni.destroy();
    }

    /**
     * Observers go to this instance's bridge only, not to any other engine created by
     * createInstance.
     */
    @Override
    public void addObserver(TUIRoomObserver observer) {
        mTUIRoomEngineJni.addObserver(observer);
    }

    @Override
    public void removeObserver(TUIRoomObserver observer) {
        mTUIRoomEngineJni.removeObserver(observer);
    }


    @Override
    public void createRoom(RoomInfo roomInfo, ActionCallback callback) {
        mTUIRoomEngineJni.createRoom(roomInfo, callback);
    }

    @Override
    public void destroyRoom(ActionCallback callback) {
        mTUIRoomEngineJni.destroyRoom(callback);
    }

    /**
     * Room info is not returned here; it arrives through the callback.
     */
    @Override
    public void enterRoom(String roomId, GetRoomInfoCallback callback) {
        mTUIRoomEngineJni.enterRoom(roomId, callback);
    }

    @Override
    public void exitRoom(boolean syncWaiting, ActionCallback callback) {
        mTUIRoomEngineJni.exitRoom(syncWaiting, callback);
    }

    @Override
    public void getUserInfo(String userId, GetUserInfoCallback callback) {
        mTUIRoomEngineJni.getUserInfo(userId, callback);
    }

    @Override
    public void getUserList(long nextSequence, GetUserListCallback callback) {
        mTUIRoomEngineJni.getUserList(nextSequence, callback);
    }

    @Override
    public void fetchRoomInfo(GetRoomInfoCallback callback) {
        mTUIRoomEngineJni.fetchRoomInfo(callback);
    }

    @Override
    public void updateVideoQuality(VideoQuality quality) {
        mTUIRoomEngineJni.updateVideoQuality(quality);
    }

    @Override
    public void updateAudioQuality(AudioQuality quality) {
        mTUIRoomEngineJni.updateAudioQuality(quality);
    }

    @Override
    public void changeUserRole(String userId, Role role, ActionCallback callback) {
        mTUIRoomEngineJni.changeUserRole(userId, role, callback);
    }

    @Override
    public void updateRoomNameByAdmin(String name, ActionCallback callback) {
        mTUIRoomEngineJni.updateRoomNameByAdmin(name, callback);
    }

    @Override
    public void updateRoomSpeechModeByAdmin(SpeechMode speechMode, ActionCallback callback) {
        mTUIRoomEngineJni.updateRoomSpeechModeByAdmin(speechMode, callback);
    }

    /**
     * Returns the bridge's Request object directly; device, timeOut and callback pass through
     * unchanged.
     */
    @Override
    public Request applyToAdminToOpenLocalDevice(MediaDevice device, int timeOut,
                                                 RequestCallback callback) {
        return mTUIRoomEngineJni.applyToAdminToOpenLocalDevice(device, timeOut, callback);
    }

    @Override
    public Request openRemoteDeviceByAdmin(String userId, MediaDevice device, int timeOut,
                                           RequestCallback callback) {
        return mTUIRoomEngineJni.openRemoteDeviceByAdmin(userId, device, timeOut, callback);
    }

    @Override
    public void closeLocalMicrophone() {
        mTUIRoomEngineJni.closeLocalMicrophone();
    }

    @Override
    public void closeRemoteDeviceByAdmin(String userId, MediaDevice device,
                                         ActionCallback callback) {
        mTUIRoomEngineJni.closeRemoteDeviceByAdmin(userId, device, callback);
    }

    @Override
    public void disableSendingMessageForAllUser(boolean isDisable, ActionCallback callback) {
        mTUIRoomEngineJni.disableSendingMessageForAllUser(isDisable, callback);
    }

    @Override
    public void disableSendingMessageByAdmin(String userId, boolean isDisable,
                                             ActionCallback callback) {
        // The bridge takes the flag before the user id, so the two arguments are swapped here;
        // keep that order if either signature changes.
        mTUIRoomEngineJni.disableSendingMessageByAdmin(isDisable, userId, callback);
    }

    @Override
    public void disableDeviceForAllUserByAdmin(MediaDevice device, boolean isDisable,
                                               ActionCallback callback) {
        // The same reordering applies: the flag goes before the device.
        mTUIRoomEngineJni.disableDeviceForAllUserByAdmin(isDisable, device, callback);
    }

    @Override
    public void kickRemoteUserOutOfRoom(String userId, ActionCallback callback) {
        mTUIRoomEngineJni.kickRemoteUserOutOfRoom(userId, callback);
    }

    @Override
    public void responseRemoteRequest(String requestId, boolean agree, ActionCallback callback) {
        mTUIRoomEngineJni.responseRemoteRequest(requestId, agree, callback);
    }

    @Override
    public void cancelRequest(String requestId, ActionCallback callback) {
        mTUIRoomEngineJni.cancelRequest(requestId, callback);
    }

    @Override
    public void openLocalCamera(boolean isFront, VideoQuality quality, ActionCallback callback) {
        // The bridge takes the camera side as an int, so true becomes 1 and false becomes 0.
        mTUIRoomEngineJni.openLocalCamera(isFront ? 1 : 0, quality, callback);
    }

    @Override
    public void closeLocalCamera() {
        mTUIRoomEngineJni.closeLocalCamera();
    }

    @Override
    public void openLocalMicrophone(AudioQuality quality, ActionCallback callback) {
        mTUIRoomEngineJni.openLocalMicrophone(quality, callback);
    }

    @Override
    public void muteRemoteAudioStream(String userId, boolean mute) {
        mTUIRoomEngineJni.muteRemoteAudioStream(userId, mute);
    }

    @Override
    public void startPushLocalVideo() {
        mTUIRoomEngineJni.startPushLocalVideo();
    }

    @Override
    public void stopPushLocalVideo() {
        mTUIRoomEngineJni.stopPushLocalVideo();
    }

    @Override
    public void setLocalVideoView(VideoStreamType videoStreamType, TUIVideoView videoView) {
        mTUIRoomEngineJni.setLocalVideoView(videoStreamType, videoView);
    }

    @Override
    public void startPlayRemoteVideo(String userId, VideoStreamType streamType,
                                     PlayCallback playCallback) {
        mTUIRoomEngineJni.startPlayRemoteVideo(userId, streamType, playCallback);
    }

    @Override
    public void stopPlayRemoteVideo(String userId, VideoStreamType streamType) {
        mTUIRoomEngineJni.stopPlayRemoteVideo(userId, streamType);
    }

    @Override
    public void setRemoteVideoView(String userId, VideoStreamType streamType, TUIVideoView view) {
        mTUIRoomEngineJni.setRemoteVideoView(userId, streamType, view);
    }

    @Override
    public void sendTextMessage(String message, ActionCallback callback) {
        mTUIRoomEngineJni.sendTextMessage(message, callback);
    }

    @Override
    public void sendCustomMessage(String customMessage, ActionCallback callback) {
        mTUIRoomEngineJni.sendCustomMessage(customMessage, callback);
    }

    @Override
    public void startPushLocalAudio() {
        mTUIRoomEngineJni.startPushLocalAudio();
    }

    @Override
    public void stopPushLocalAudio() {
        mTUIRoomEngineJni.stopPushLocalAudio();
    }

    @Override
    public void startScreenSharing() {
        // Encoder settings are fixed here, not taken from the caller: 10 frames per second, a
        // bitrate of 1500, and resolution adjustment enabled.
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = 112;
        param.videoResolutionMode = 1;
        param.videoFps = 10;
        param.enableAdjustRes = true;
        param.videoBitrate = 1500;
        // The screen share params object is left at its defaults.
        TRTCCloudDef.TRTCScreenShareParams trtcScreenShareParams = new TRTCCloudDef.TRTCScreenShareParams();
        // Capture goes to the sub stream and reaches TRTCCloud directly, bypassing the bridge, so
        // bridge observers see nothing from this call itself.
        getTRTCCloud().startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, param, trtcScreenShareParams);
    }

    @Override
    public void stopScreenSharing() {
        // Stops capture directly on TRTCCloud, matching the direct call in startScreenSharing.
        getTRTCCloud().stopScreenCapture();
    }

    /**
     * Returns the bridge's Request for the seat application; seatIndex and timeOut pass through
     * unchanged.
     */
    @Override
    public Request takeSeat(int seatIndex, int timeOut, RequestCallback requestCallback) {
        return mTUIRoomEngineJni.takeSeat(seatIndex, timeOut, requestCallback);
    }

    @Override
    public void leaveSeat(ActionCallback callback) {
        mTUIRoomEngineJni.leaveSeat(callback);
    }

    @Override
    public Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeOut,
                                         RequestCallback requestCallback) {
        // Argument order is kept as given: seat index first, then user id.
        return mTUIRoomEngineJni.takeUserOnSeatByAdmin(seatIndex, userId, timeOut, requestCallback);
    }

    @Override
    public void kickUserOffSeatByAdmin(int seatIndex, String userId, ActionCallback callback) {
        mTUIRoomEngineJni.kickUserOffSeatByAdmin(seatIndex, userId, callback);
    }

    @Override
    public void getSeatList(GetSeatListCallback callback) {
        mTUIRoomEngineJni.getSeatList(callback);
    }

    @Override
    public void setMaxSeatCount(int maxSeatCount, ActionCallback callback) {
        mTUIRoomEngineJni.setMaxSeatCount(maxSeatCount, callback);
    }

    @Override
    public void lockSeatByAdmin(int seatIndex, SeatLockParams params, ActionCallback callback) {
        mTUIRoomEngineJni.lockSeatByAdmin(seatIndex, params, callback);
    }

    /**
     * The three manager getters all read from the TRTCCloud shared instance, so they depend on
     * login having set the context.
     */
    @Override
    public TXBeautyManager getBeautyManager() {
        return getTRTCCloud().getBeautyManager();
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return getTRTCCloud().getAudioEffectManager();
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return getTRTCCloud().getDeviceManager();
    }

    @Override
    public TRTCCloud getTRTCCloud() {
        // Passes the stored context, which is null if login has not run in this process.
        return TRTCCloud.sharedInstance(sAppContext);
    }

    /**
     * Returns the bridge's Request for the cross-room link, as with the other request-style calls.
     */
    @Override
    public Request connectOtherRoom(String roomId, String userId, int timeOut,
                                    RequestCallback requestCallback) {
        return mTUIRoomEngineJni.connectOtherRoom(roomId, userId, timeOut, requestCallback);
    }

    @Override
    public void disconnectOtherRoom(ActionCallback callback) {
        // Takes only a callback; no room or user id is needed to end the link.
        mTUIRoomEngineJni.disconnectOtherRoom(callback);
    }
}
