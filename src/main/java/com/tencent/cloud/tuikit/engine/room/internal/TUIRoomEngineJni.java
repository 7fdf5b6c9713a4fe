/*
 * Bridges the room engine's Java API to a native implementation through JNI: outgoing calls are
 * forwarded to static native methods, and native code calls back into the @CalledByNative methods
 * here. Each instance owns one native pipeline handle, created in the constructor and released by
 * destroy(); every per-room call passes that handle as its first argument, while login, logout and
 * self-info calls are static and need no instance. User callbacks are wrapped in small nested
 * classes that turn native int codes into enums before forwarding. Engine-wide events arrive on
 * instance methods and fan out to every registered observer. Static factories and helpers let
 * native code build Java results such as room info, seat lists, maps and lists, and two path
 * helpers derive per-process storage and log folders.
 */
package com.tencent.cloud.tuikit.engine.room.internal;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;
import com.tencent.cloud.tuikit.engine.room.internal.utils.SoLoader;
import com.tencent.liteav.base.annotations.CalledByNative;
import com.tencent.liteav.base.annotations.JNINamespace;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@JNINamespace("tuikit::engine")
public class TUIRoomEngineJni {

    private static final String TAG = "TUIRoomEngineJni";

    static {
        // Runs once when the class is first loaded, so the libraries are in place before any
        // static or instance native method here is called; removing it would make the first native
        // call fail to link.
        SoLoader.loadAllLibraries();
    }

    /**
     * Handle returned by nativeCreatePipeline and passed to every per-room native call. It is 0L
     * only after destroy(), and later instance calls then pass 0L to native code.
     */
    private long               mNativeTUIRoomEngineJni;
    /**
     * This is a copy-on-write list. Every event method below iterates a snapshot of it, so
     * observers may be added or removed during an event callback.
     */
    private List<TUIRoomObserver> mObserverList;

    public TUIRoomEngineJni() {
        // The observer list is created before the native pipeline, so it already exists by the
        // time the native side holds a reference to this object and may dispatch events to it.
        mObserverList = new CopyOnWriteArrayList<>();
        // Passing this lets native code invoke the @CalledByNative event methods on this exact
        // instance, which then fan out to mObserverList.
        mNativeTUIRoomEngineJni = nativeCreatePipeline(this);
    }

    /**
     * Static, so it needs no pipeline. The init and log folders are computed from the context
     * right here; with a null context both paths become empty strings. The user callback may be
     * null, since the wrapper drops results in that case.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig,
                             TUIRoomDefine.ActionCallback callback) {
        nativeLogin(sdkAppId, userId, userSig,
                new EngineConfig(getSDKInitPath(context), getSDKLogPath(context)),
                new ActionCallback(callback));
    }

    /**
     * Static like login; the result reaches the caller only through the wrapped callback.
     */
    public static void logout(TUIRoomDefine.ActionCallback callback) {
        nativeLogout(new ActionCallback(callback));
    }

    public static void setSelfInfo(String userName, String avatarUrl, TUIRoomDefine.ActionCallback callback) {
        nativeSetSelfInfo(userName, avatarUrl, new ActionCallback(callback));
    }

    /**
     * The info is wrapped rather than flattened, so native code reads each field through the
     * LoginUserInfo getters during the call.
     */
    public static void setLoginInfo(TUIRoomDefine.LoginUserInfo info, TUIRoomDefine.ActionCallback callback) {
        nativeSetLoginInfo(new LoginUserInfo(info), new ActionCallback(callback));
    }

    /**
     * Returns whatever object native code builds, typically through
     * LoginUserInfo.createLoginUserInfo.
     */
    public static TUIRoomDefine.LoginUserInfo getSelfInfo() {
        return nativeGetSelfInfo();
    }

    /**
     * The room info is wrapped so native code can pull its fields through the RoomInfo getters;
     * roomType and speechMode must be set, because those getters call getValue() on them.
     */
    public void createRoom(TUIRoomDefine.RoomInfo roomInfo, TUIRoomDefine.ActionCallback callback) {
        nativeCreateRoom(mNativeTUIRoomEngineJni, new RoomInfo(roomInfo), new ActionCallback(callback));
    }

    public void destroyRoom(TUIRoomDefine.ActionCallback callback) {
        nativeDestroyRoom(mNativeTUIRoomEngineJni, new ActionCallback(callback));
    }

    /**
     * On success the native side supplies a room info object, which the wrapper hands unchanged to
     * the caller's callback.
     */
    public void enterRoom(String roomId, TUIRoomDefine.GetRoomInfoCallback callback) {
        nativeEnterRoom(mNativeTUIRoomEngineJni, roomId, new GetRoomInfoCallback(callback));
    }

    /**
     * The syncWaiting flag is passed through unchanged, and its meaning is handled entirely on the
     * native side.
     */
    public void exitRoom(boolean syncWaiting, TUIRoomDefine.ActionCallback callback) {
        nativeExitRoom(mNativeTUIRoomEngineJni, syncWaiting, new ActionCallback(callback));
    }

    /**
     * The enum is converted to its int value here, so a null quality throws NullPointerException
     * in Java before the native call. isFront is forwarded as an int as given.
     */
    public void openLocalCamera(int isFront, TUIRoomDefine.VideoQuality quality,
                                TUIRoomDefine.ActionCallback callback) {
        nativeOpenLocalCamera(mNativeTUIRoomEngineJni, isFront, quality.getValue(), new ActionCallback(callback));
    }

    public void closeLocalCamera() {
        nativeCloseLocalCamera(mNativeTUIRoomEngineJni);
    }

    /**
     * A null quality fails here in Java before reaching native code, as with every enum argument
     * in this class.
     */
    public void openLocalMicrophone(TUIRoomDefine.AudioQuality quality, TUIRoomDefine.ActionCallback callback) {
        nativeOpenLocalMicrophone(mNativeTUIRoomEngineJni, quality.getValue(), new ActionCallback(callback));
    }

    public void closeLocalMicrophone() {
        nativeCloseLocalMicrophone(mNativeTUIRoomEngineJni);
    }

    public void startPushLocalVideo() {
        nativeStartPushLocalVideo(mNativeTUIRoomEngineJni);
    }

    public void stopPushLocalVideo() {
        nativeStopPushLocalVideo(mNativeTUIRoomEngineJni);
    }

    public void startPushLocalAudio() {
        nativeStartPushLocalAudio(mNativeTUIRoomEngineJni);
    }

    public void stopPushLocalAudio() {
        nativeStopPushLocalAudio(mNativeTUIRoomEngineJni);
    }

    public void muteRemoteAudioStream(String userId, boolean isMute) {
        nativeMuteRemoteAudioStream(mNativeTUIRoomEngineJni, userId, isMute);
    }

    /**
     * The seat list passed to the callback is the ArrayList built by createSeatInfoList from
     * parallel native arrays.
     */
    public void getSeatList(TUIRoomDefine.GetSeatListCallback callback) {
        nativeGetSeatList(mNativeTUIRoomEngineJni, new GetSeatListJniCallback(callback));
    }

    public void getUserInfo(String userId, TUIRoomDefine.GetUserInfoCallback callback) {
        nativeGetUserInfo(mNativeTUIRoomEngineJni, userId, new GetUserInfoCallback(callback));
    }

    public void fetchRoomInfo(TUIRoomDefine.GetRoomInfoCallback callback) {
        nativeFetchRoomInfo(mNativeTUIRoomEngineJni, new GetRoomInfoCallback(callback));
    }

    /**
     * The result delivered to the callback carries its own nextSequence, set by
     * createUserListResult, which can be passed back in here on a later call.
     */
    public void getUserList(long nextSequence, TUIRoomDefine.GetUserListCallback callback) {
        nativeGetUserList(mNativeTUIRoomEngineJni, nextSequence, new GetUserListJniCallback(callback));
    }

    /**
     * Returns a request object synchronously from the native call, while its outcome arrives later
     * through one of the RequestCallback methods: accepted, rejected, cancelled, timeout or error.
     */
    public TUIRoomDefine.Request takeSeat(int seatIndex, int timeout, TUIRoomDefine.RequestCallback callback) {
        return nativeTakeSeat(mNativeTUIRoomEngineJni, seatIndex, timeout, new RequestCallback(callback));
    }

    public void leaveSeat(TUIRoomDefine.ActionCallback callback) {
        nativeLeaveSeat(mNativeTUIRoomEngineJni, new ActionCallback(callback));
    }

    /**
     * The stream type is passed as its int value; the view object itself goes to native code.
     */
    public void setLocalVideoView(TUIRoomDefine.VideoStreamType type, TXCloudVideoView view) {
        nativeSetLocalVideoView(mNativeTUIRoomEngineJni, type.getValue(), view);
    }

    public void setRemoteVideoView(String userId, TUIRoomDefine.VideoStreamType type, TXCloudVideoView view) {
        nativeSetRemoteVideoView(mNativeTUIRoomEngineJni, userId, type.getValue(), view);
    }

    /**
     * The play wrapper forwards loading, playing and play-error notifications for the given user,
     * each tagged with the user id supplied by native code.
     */
    public void startPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType type,
                                     TUIRoomDefine.PlayCallback callback) {
        nativeStartPlayRemoteVideo(mNativeTUIRoomEngineJni, userId, type.getValue(), new PlayCallback(callback));
    }

    public void stopPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType type) {
        nativeStopPlayRemoteVideo(mNativeTUIRoomEngineJni, userId, type.getValue());
    }

    public void updateVideoQuality(TUIRoomDefine.VideoQuality quality) {
        nativeUpdateVideoQuality(mNativeTUIRoomEngineJni, quality.getValue());
    }

    public void updateAudioQuality(TUIRoomDefine.AudioQuality quality) {
        nativeUpdateAudioQuality(mNativeTUIRoomEngineJni, quality.getValue());
    }

    public void setMaxSeatCount(int maxSeatCount, TUIRoomDefine.ActionCallback callback) {
        nativeSetMaxSeatCount(mNativeTUIRoomEngineJni, maxSeatCount, new ActionCallback(callback));
    }

    /**
     * Like takeSeat, this returns a request synchronously and reports its outcome through the
     * RequestCallback wrapper.
     */
    public TUIRoomDefine.Request connectOtherRoom(String roomId, String userId, int timeout,
                                                  TUIRoomDefine.RequestCallback callback) {
        return nativeConnectOtherRoom(mNativeTUIRoomEngineJni, roomId, userId, timeout,
                new RequestCallback(callback));
    }

    public void disconnectOtherRoom(TUIRoomDefine.ActionCallback callback) {
        nativeDisconnectOtherRoom(mNativeTUIRoomEngineJni, new ActionCallback(callback));
    }

    /**
     * Null is ignored. The list does not remove duplicates, so an observer added twice receives
     * every event twice until it is removed twice.
     */
    public void addObserver(TUIRoomObserver observer) {
        if (observer == null) {
            return;
        }
        mObserverList.add(observer);
    }

    /**
     * Only the first matching entry is removed. Adding or removing an observer from inside an
     * event callback takes effect from the next event.
     */
    public void removeObserver(TUIRoomObserver observer) {
        if (observer == null) {
            return;
        }
        mObserverList.remove(observer);
    }

    /**
     * The handle is zeroed after release, so a second destroy() is a no-op rather than a second
     * native release.
     */
    public void destroy() {
        if (mNativeTUIRoomEngineJni != 0L) {
            nativeDestroyPipeline(mNativeTUIRoomEngineJni);
            mNativeTUIRoomEngineJni = 0L;
        }
    }

    /**
     * Carries the two folder paths into nativeLogin; native code reads them through the getters,
     * and the strings are fixed at construction.
     */
    public static class EngineConfig {
        private String initPath;
        private String logPath;

        public EngineConfig(String initPath, String logPath) {
            this.initPath = initPath;
            this.logPath = logPath;
        }

        @CalledByNative("EngineConfig")
        public String getInitPath() {
            return initPath;
        }

        @CalledByNative("EngineConfig")
        public String getLogPath() {
            return logPath;
        }
    }

    /**
     * Wraps a caller's login info for native reads. The getters return fields of the wrapped
     * object at the moment native code calls them, and the wrapped object is not copied here.
     */
    public static class LoginUserInfo {
        private TUIRoomDefine.LoginUserInfo mUserInfo;

        public LoginUserInfo(TUIRoomDefine.LoginUserInfo info) {
            mUserInfo = info;
        }

        /**
         * Factory that native code uses to build a fresh login info object; the customInfo map is
         * stored as the same reference that was passed in, typically one filled through
         * createCustomInfo and insertCustomInfo.
         */
        @CalledByNative("LoginUserInfo")
        public static TUIRoomDefine.LoginUserInfo createLoginUserInfo(
                String userId, String userName, String avatarUrl, HashMap<String, byte[]> customInfo) {
            TUIRoomDefine.LoginUserInfo userInfo = new TUIRoomDefine.LoginUserInfo();
            userInfo.userId = userId;
            userInfo.userName = userName;
            userInfo.avatarUrl = avatarUrl;
            userInfo.customInfo = customInfo;
            return userInfo;
        }

        @CalledByNative("LoginUserInfo")
        public String getUserId() {
            return mUserInfo.userId;
        }

        @CalledByNative("LoginUserInfo")
        public String getUserName() {
            return mUserInfo.userName;
        }

        @CalledByNative("LoginUserInfo")
        public String getAvatarUrl() {
            return mUserInfo.avatarUrl;
        }

        /**
         * Returns the raw map held in the wrapped info, which native code can walk with getMapKeys
         * and getMapValue.
         */
        @CalledByNative("LoginUserInfo")
        public HashMap getCustomInfo() {
            return mUserInfo.customInfo;
        }
    }

    /**
     * Adapts the caller's action callback for native use. A null callback is allowed: both methods
     * check for it and drop the result silently.
     */
    public static class ActionCallback {
        private TUIRoomDefine.ActionCallback mCallback;

        public ActionCallback(TUIRoomDefine.ActionCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("ActionCallback")
        public void onSuccess() {
            if (mCallback != null) {
                mCallback.onSuccess();
            }
        }

        @CalledByNative("ActionCallback")
        public void onError(int code, String message) {
            // The native int code is converted with Error.fromInt before reaching the caller, so
            // the caller sees an enum and never the raw number.
            if (mCallback != null) {
                mCallback.onError(TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    /**
     * Same null-tolerant adapter pattern as ActionCallback, for remote playback; only onPlayError
     * converts an int code to an enum.
     */
    public static class PlayCallback {
        private TUIRoomDefine.PlayCallback mCallback;

        public PlayCallback(TUIRoomDefine.PlayCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("PlayCallback")
        public void onPlaying(String userId) {
            if (mCallback != null) {
                mCallback.onPlaying(userId);
            }
        }

        @CalledByNative("PlayCallback")
        public void onLoading(String userId) {
            if (mCallback != null) {
                mCallback.onLoading(userId);
            }
        }

        @CalledByNative("PlayCallback")
        public void onPlayError(String userId, int code, String message) {
            if (mCallback != null) {
                mCallback.onPlayError(userId, TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    /**
     * Null-tolerant adapter that delivers a room info object or an error converted from an int
     * code.
     */
    public static class GetRoomInfoCallback {
        private TUIRoomDefine.GetRoomInfoCallback mCallback;

        public GetRoomInfoCallback(TUIRoomDefine.GetRoomInfoCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("GetRoomInfoCallback")
        public void onSuccess(TUIRoomDefine.RoomInfo roomInfo) {
            if (mCallback != null) {
                mCallback.onSuccess(roomInfo);
            }
        }

        @CalledByNative("GetRoomInfoCallback")
        public void onError(int code, String message) {
            if (mCallback != null) {
                mCallback.onError(TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    /**
     * Null-tolerant adapter; the list passed to onSuccess is handed to the caller as received,
     * without copying.
     */
    public static class GetSeatListJniCallback {
        private TUIRoomDefine.GetSeatListCallback mCallback;

        public GetSeatListJniCallback(TUIRoomDefine.GetSeatListCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("GetSeatListJniCallback")
        public void onSuccess(List<TUIRoomDefine.SeatInfo> seatInfoList) {
            if (mCallback != null) {
                mCallback.onSuccess(seatInfoList);
            }
        }

        @CalledByNative("GetSeatListJniCallback")
        public void onError(int code, String message) {
            if (mCallback != null) {
                mCallback.onError(TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    /**
     * Null-tolerant adapter that delivers a single user info object or a converted error.
     */
    public static class GetUserInfoCallback {
        private TUIRoomDefine.GetUserInfoCallback mCallback;

        public GetUserInfoCallback(TUIRoomDefine.GetUserInfoCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("GetUserInfoCallback")
        public void onSuccess(TUIRoomDefine.UserInfo userInfo) {
            if (mCallback != null) {
                mCallback.onSuccess(userInfo);
            }
        }

        @CalledByNative("GetUserInfoCallback")
        public void onError(int code, String message) {
            if (mCallback != null) {
                mCallback.onError(TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    /**
     * Null-tolerant adapter that delivers one page of users, with its next sequence, or a
     * converted error.
     */
    public static class GetUserListJniCallback {
        private TUIRoomDefine.GetUserListCallback mCallback;

        public GetUserListJniCallback(TUIRoomDefine.GetUserListCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("GetUserListJniCallback")
        public void onSuccess(TUIRoomDefine.UserListResult result) {
            if (mCallback != null) {
                mCallback.onSuccess(result);
            }
        }

        @CalledByNative("GetUserListJniCallback")
        public void onError(int code, String message) {
            if (mCallback != null) {
                mCallback.onError(TUICommonDefine.Error.fromInt(code), message);
            }
        }
    }

    public static class Message {
        private TUICommonDefine.Message mMessage;

        public Message(TUICommonDefine.Message message) {
            mMessage = message;
        }

        /**
         * Factory that native code calls to turn received message fields into a message object;
         * the timestamp is stored as the long it arrives as.
         */
        @CalledByNative("Message")
        public static TUICommonDefine.Message createMessage(String messageId, String message, long timestamp,
                                                            String userId, String userName, String avatarUrl) {
            TUICommonDefine.Message messageEntity = new TUICommonDefine.Message();
            messageEntity.messageId = messageId;
            messageEntity.message = message;
            messageEntity.timestamp = timestamp;
            messageEntity.userId = userId;
            messageEntity.userName = userName;
            messageEntity.avatarUrl = avatarUrl;
            return messageEntity;
        }
    }

    /**
     * Null-tolerant adapter for request outcomes. Every method passes the request id and user id
     * through unchanged, and onError also converts its int code with Error.fromInt.
     */
    public static class RequestCallback {
        private TUIRoomDefine.RequestCallback mCallback;

        public RequestCallback(TUIRoomDefine.RequestCallback callback) {
            mCallback = callback;
        }

        @CalledByNative("RequestCallback")
        public void onError(String requestId, String userId, int code, String message) {
            if (mCallback != null) {
                mCallback.onError(requestId, userId, TUICommonDefine.Error.fromInt(code), message);
            }
        }

        @CalledByNative("RequestCallback")
        public void onRejected(String requestId, String userId, String message) {
            if (mCallback != null) {
                mCallback.onRejected(requestId, userId, message);
            }
        }

        @CalledByNative("RequestCallback")
        public void onCancelled(String requestId, String userId) {
            if (mCallback != null) {
                mCallback.onCancelled(requestId, userId);
            }
        }

        @CalledByNative("RequestCallback")
        public void onTimeout(String requestId, String userId) {
            if (mCallback != null) {
                mCallback.onTimeout(requestId, userId);
            }
        }

        @CalledByNative("RequestCallback")
        public void onAccepted(String requestId, String userId) {
            if (mCallback != null) {
                mCallback.onAccepted(requestId, userId);
            }
        }
    }

    /**
     * Instance helper that lets native code turn an int into the speech mode enum; it is called
     * through this object rather than statically, unlike the other factories here.
     */
    @CalledByNative
    public TUIRoomDefine.SpeechMode createSpeechMode(int speechModeVale) {
        return TUIRoomDefine.SpeechMode.fromInt(speechModeVale);
    }

    /**
     * Int-to-enum helper for roles, reached by native code through this instance.
     */
    @CalledByNative
    public TUIRoomDefine.Role createRole(int roleValue) {
        return TUIRoomDefine.Role.fromInt(roleValue);
    }

    /**
     * Int-to-enum helper for change reasons, used by native code when it builds the audio or video
     * state change events.
     */
    @CalledByNative
    public TUIRoomDefine.ChangeReason createChangeReason(int reasonValue) {
        return TUIRoomDefine.ChangeReason.fromInt(reasonValue);
    }

    /**
     * Int-to-enum helper for stream types, used by native code when it builds video state events.
     */
    @CalledByNative
    public TUIRoomDefine.VideoStreamType createVideoStreamType(int videoStreamTypeValue) {
        return TUIRoomDefine.VideoStreamType.fromInt(videoStreamTypeValue);
    }

    /**
     * Read-only view of a caller's room info for nativeCreateRoom. Eight fields are exposed;
     * ownerId, memberCount and createTime, which createRoomInfo does set, are not read through
     * this wrapper.
     */
    public static class RoomInfo {
        private TUIRoomDefine.RoomInfo mRoomInfo;

        public RoomInfo(TUIRoomDefine.RoomInfo roomInfo) {
            mRoomInfo = roomInfo;
        }

        @CalledByNative("RoomInfo")
        public String getRoomId() {
            return mRoomInfo.roomId;
        }

        /**
         * roomType must be non-null; otherwise getValue() throws NullPointerException while native
         * code is reading the room info.
         */
        @CalledByNative("RoomInfo")
        public int getRoomType() {
            return mRoomInfo.roomType.getValue();
        }

        @CalledByNative("RoomInfo")
        public String getName() {
            return mRoomInfo.name;
        }

        @CalledByNative("RoomInfo")
        public int getMaxSeatCount() {
            return mRoomInfo.maxSeatCount;
        }

        /**
         * As with room type, speechMode must be set or this getter throws during the native read.
         */
        @CalledByNative("RoomInfo")
        public int getSpeechMode() {
            return mRoomInfo.speechMode.getValue();
        }

        @CalledByNative("RoomInfo")
        public boolean isCameraDisableForAllUser() {
            return mRoomInfo.isCameraDisableForAllUser;
        }

        @CalledByNative("RoomInfo")
        public boolean isMicrophoneDisableForAllUser() {
            return mRoomInfo.isMicrophoneDisableForAllUser;
        }

        @CalledByNative("RoomInfo")
        public boolean isMessageDisableForAllUser() {
            return mRoomInfo.isMessageDisableForAllUser;
        }
    }

    public static class UserInfo {
        private TUIRoomDefine.UserInfo mUserInfo;

        public UserInfo(TUIRoomDefine.UserInfo userInfo) {
            mUserInfo = userInfo;
        }

        /**
         * Factory that native code uses for users. The int role goes through Role.fromInt, and the
         * custom info map is stored as the reference that was passed in.
         */
        @CalledByNative("UserInfo")
        public static TUIRoomDefine.UserInfo createUserInfo(String userId, String userName, String avatarUrl,
                                                            int userRole, boolean hasAudioStream, boolean hasVideoStream,
                                                            boolean hasScreenStream, HashMap<String, byte[]> roomCustomInfo) {
            TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
            userInfo.userId = userId;
            userInfo.userName = userName;
            userInfo.avatarUrl = avatarUrl;
            userInfo.userRole = TUIRoomDefine.Role.fromInt(userRole);
            userInfo.hasAudioStream = hasAudioStream;
            userInfo.hasVideoStream = hasVideoStream;
            userInfo.hasScreenStream = hasScreenStream;
            userInfo.roomCustomInfo = roomCustomInfo;
            return userInfo;
        }
    }

    public static class UserListResult {
        private TUIRoomDefine.UserListResult mUserListResult;

        public UserListResult(TUIRoomDefine.UserListResult userListResult) {
            mUserListResult = userListResult;
        }

        /**
         * Pairs one page of users with the sequence for the next page; the list is typically one
         * built with createUserInfoList and insertUserInfo.
         */
        @CalledByNative("UserListResult")
        public static TUIRoomDefine.UserListResult createUserListResult(long nextSequence,
                                                                        List<TUIRoomDefine.UserInfo> userInfoList) {
            TUIRoomDefine.UserListResult userListResult = new TUIRoomDefine.UserListResult();
            userListResult.nextSequence = nextSequence;
            userListResult.userInfoList = userInfoList;
            return userListResult;
        }
    }

    public static class Request {
        private TUIRoomDefine.Request mRequest;

        public Request(TUIRoomDefine.Request request) {
            mRequest = request;
        }

        /**
         * Factory for request objects returned by nativeTakeSeat and similar calls. The action int
         * is converted with RequestAction.fromInt, and the timestamp is kept as an int.
         */
        @CalledByNative("Request")
        public static TUIRoomDefine.Request createRequest(int requestActionValue, int timestamp, String requestId,
                                                          String userId, String content) {
            TUIRoomDefine.Request request = new TUIRoomDefine.Request();
            request.requestAction = TUIRoomDefine.RequestAction.fromInt(requestActionValue);
            request.timestamp = timestamp;
            request.requestId = requestId;
            request.userId = userId;
            request.content = content;
            return request;
        }
    }

    /**
     * Native code builds custom info maps in two steps: it calls this to get an empty map, then
     * calls insertCustomInfo once per entry.
     */
    @CalledByNative
    public static HashMap<String, byte[]> createCustomInfo() {
        return new HashMap<>();
    }

    /**
     * Empty list that native code fills entry by entry through insertUserInfo.
     */
    @CalledByNative
    public static ArrayList<TUIRoomDefine.UserInfo> createUserInfoList() {
        return new ArrayList<>();
    }

    /**
     * HashMap.put semantics apply, so inserting the same key twice keeps only the later value.
     */
    @CalledByNative
    public static void insertCustomInfo(HashMap<String, byte[]> customInfo, String key, byte[] value) {
        customInfo.put(key, value);
    }

    /**
     * Entries are appended in call order, and duplicates are kept.
     */
    @CalledByNative
    public static void insertUserInfo(ArrayList<TUIRoomDefine.UserInfo> userInfoList,
                                      TUIRoomDefine.UserInfo userInfo) {
        userInfoList.add(userInfo);
    }

    /**
     * Returns null when the key is absent, or when the key is present with a null value.
     */
    @CalledByNative
    public static byte[] getMapValue(HashMap<String, byte[]> map, String key) {
        return map.get(key);
    }

    /**
     * Array length equals map.size(), and each entry fills one slot in HashMap iteration order,
     * which is not insertion order. For example, a two-entry map yields a two-element array, and
     * native code can then fetch each value with getMapValue.
     */
    @CalledByNative
    public static String[] getMapKeys(Map<String, byte[]> map) {
        String[] keys = new String[map.size()];
        int      i    = 0;
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            keys[i] = entry.getKey();
            i++;
        }
        return keys;
    }

    /**
     * Native code calls this and the event methods below on the instance passed to
     * nativeCreatePipeline. Observers are notified in registration order, and an exception thrown
     * by one observer stops delivery to the rest, because the loop does not catch it.
     */
    @CalledByNative
    public void onError(int code, String message) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onError(TUICommonDefine.Error.fromInt(code), message);
        }
    }

    /**
     * Fans the native event out to every observer, following the same delivery rules as onError.
     */
    @CalledByNative
    public void onKickedOffLine(String message) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onKickedOffLine(message);
        }
    }

    @CalledByNative
    public void onKickedOutOfRoom(String roomId, String message) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onKickedOutOfRoom(roomId, message);
        }
    }

    @CalledByNative
    public void onRoomDismissed(String roomId) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRoomDismissed(roomId);
        }
    }

    @CalledByNative
    public void onUserSigExpired() {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserSigExpired();
        }
    }

    /**
     * Every observer receives the same map instance, typically one built by createVolumeMap, so
     * changes made by one observer are visible to the observers after it.
     */
    @CalledByNative
    public void onUserVoiceVolumeChanged(Map<String, Integer> volumeMap) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserVoiceVolumeChanged(volumeMap);
        }
    }

    /**
     * Builds the map from parallel arrays. roomIds only sets the loop count, and its values are
     * not stored; every other array must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @CalledByNative
    public static HashMap<String, TUICommonDefine.NetworkInfo> createNetWorkMap(
            String[] roomIds, String[] userIds, int[] qualities,
            int[] upLoss, int[] downLoss, int[] delay) {
        HashMap<String, TUICommonDefine.NetworkInfo> networkMap = new HashMap<>();
        // A repeated user id overwrites the earlier entry; for example, userIds {"u","u"} leave
        // one entry holding the second set of values.
        for (int i = 0; i < roomIds.length; ++i) {
            TUICommonDefine.NetworkInfo info = new TUICommonDefine.NetworkInfo();
            info.userId = userIds[i];
            info.quality = TUICommonDefine.NetworkQuality.fromInt(qualities[i]);
            info.upLoss = upLoss[i];
            info.downLoss = downLoss[i];
            info.delay = delay[i];
            // The map is keyed by userIds[i], so users in the same room each get their own
            // entry. For example, roomIds {"r1","r1"} with two users give two entries.
            networkMap.put(userIds[i], info);
        }
        return networkMap;
    }

    /**
     * Factory that native code uses for full room info, including owner, member count and creation
     * time. Room type and speech mode arrive as ints and pass through their fromInt converters.
     */
    @CalledByNative
    public static TUIRoomDefine.RoomInfo createRoomInfo(String ownerId, long createTime, int memberCount,
                                                        String roomId, int roomTypeValue, String name,
                                                        int speechModeValue, boolean isCameraDisableForAllUser,
                                                        boolean isMicrophoneDisableForAllUser,
                                                        boolean isMessageDisableForAllUser, int maxSeatCount) {
        TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        roomInfo.roomId = roomId;
        roomInfo.roomType = TUIRoomDefine.RoomType.fromInt(roomTypeValue);
        roomInfo.name = name;
        roomInfo.speechMode = TUIRoomDefine.SpeechMode.fromInt(speechModeValue);
        roomInfo.isCameraDisableForAllUser = isCameraDisableForAllUser;
        roomInfo.isMicrophoneDisableForAllUser = isMicrophoneDisableForAllUser;
        roomInfo.isMessageDisableForAllUser = isMessageDisableForAllUser;
        roomInfo.maxSeatCount = maxSeatCount;
        roomInfo.ownerId = ownerId;
        roomInfo.memberCount = memberCount;
        roomInfo.createTime = createTime;
        return roomInfo;
    }

    /**
     * Builds one seat per index from five parallel arrays, preserving array order. For example,
     * indexList {0,1} yields two seats at list positions 0 and 1. The other arrays must be at
     * least as long as indexList.
     */
    @CalledByNative
    public static ArrayList<TUIRoomDefine.SeatInfo> createSeatInfoList(
            int[] indexList, String[] userIdList, boolean[] isLockedList, boolean[] isVideoLockedList,
            boolean[] isAudioLockedList) {
        ArrayList<TUIRoomDefine.SeatInfo> result = new ArrayList<>();
        for (int i = 0; i < indexList.length; ++i) {
            TUIRoomDefine.SeatInfo seatInfo = new TUIRoomDefine.SeatInfo();
            seatInfo.index = indexList[i];
            seatInfo.userId = userIdList[i];
            seatInfo.isLocked = isLockedList[i];
            seatInfo.isVideoLocked = isVideoLockedList[i];
            seatInfo.isAudioLocked = isAudioLockedList[i];
            result.add(seatInfo);
        }
        return result;
    }

    /**
     * Pairs each user id with the volume at the same position; a repeated id keeps the later
     * value, so {"a","a"} with {10,20} gives a=20. volumes must be at least as long as userIds.
     */
    @CalledByNative
    public static HashMap<String, Integer> createVolumeMap(String[] userIds, int[] volumes) {
        HashMap<String, Integer> volumeMap = new HashMap<>();
        for (int i = 0; i < userIds.length; ++i) {
            volumeMap.put(userIds[i], volumes[i]);
        }
        return volumeMap;
    }

    /**
     * Read-only view of seat lock flags for nativeLockSeatByAdmin; each getter reads the wrapped
     * object when native code calls it.
     */
    public static class SeatLockParams {
        private TUIRoomDefine.SeatLockParams mLockParams;

        public SeatLockParams(TUIRoomDefine.SeatLockParams lockParams) {
            mLockParams = lockParams;
        }

        @CalledByNative("SeatLockParams")
        public boolean isSeatLock() {
            return mLockParams.lockSeat;
        }

        @CalledByNative("SeatLockParams")
        public boolean isAudioLock() {
            return mLockParams.lockAudio;
        }

        @CalledByNative("SeatLockParams")
        public boolean isVideoLock() {
            return mLockParams.lockVideo;
        }
    }

    /**
     * Thin forwarder that returns the long produced by native code for the given object;
     * freeJObjectByAddress below takes such a long back.
     */
    public static long getJObjectAddress(Object jObject) {
        return nativeGetJObjectAddress(jObject);
    }

    public static void freeJObjectByAddress(long object) {
        nativeFreeJObjectByAddress(object);
    }

    /**
     * Finds the name of the running process so the path helpers can tell the main process apart
     * from secondary ones. It returns an empty string when the name cannot be found.
     */
    public static String getCurrentProcessName() {
        // API 28 and later expose the name directly, so reflection is only needed on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        String processName = "";
        try {
            // The class is looked up without being initialized, and currentProcessName is static,
            // which is why invoke is called with a null receiver.
            Class<?> activityThread =
                    Class.forName("android.app.ActivityThread", false,
                            Application.class.getClassLoader());
            Method getProcessName = activityThread.getDeclaredMethod("currentProcessName");
            getProcessName.setAccessible(true);
            // A non-String or null result leaves processName as the empty string.
            Object object = getProcessName.invoke(null);
            if (object instanceof String) {
                processName = (String) object;
            }
        } catch (Throwable e) {
            // Any Throwable from the reflection, including a missing class or method, is swallowed
            // here, so callers always get a string back.
            e.printStackTrace();
        }

        return processName;
    }

    /**
     * Returns the app files directory for the main process. For a secondary process it appends a
     * subfolder named after the process suffix, for example "com.example.app:remote" gives
     * "<files>/remote/". Only the secondary case ends with a separator.
     */
    public static String getSDKInitPath(Context context) {
        if (context == null) {
            return "";
        }
        String sdkInitPath = context.getFilesDir().toString();
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName();
        // An empty name or a name equal to the package both count as the main process, so no
        // subfolder is added.
        if (!TextUtils.isEmpty(processName) && !packageName.equals(processName)) {
            try {
                // The suffix comes after the last ':'; if there is no ':', it comes after the last
                // '.'. A name with neither is used whole; for example "com.example.app.push" gives
                // "push".
                int separatorPos = processName.lastIndexOf(":");
                if (separatorPos < 0) {
                    separatorPos = processName.lastIndexOf(".");
                }
                if (separatorPos >= 0) {
                    processName = processName.substring(separatorPos + 1);
                }
                sdkInitPath += File.separator + processName + File.separator;
            } catch (Exception e) {
                Log.e(TAG, "getSDKInitPath exception = " + e);
            }
        }
        Log.d(TAG, "SDK Init Path: " + sdkInitPath);
        return sdkInitPath;
    }

    /**
     * Chooses the log folder: a fixed subpath under external files, or a literal fallback path
     * built from the package name when external storage is unavailable, or internal files if the
     * folder cannot be created. The result always ends with a separator, and secondary processes
     * get a suffix subfolder.
     */
    public static String getSDKLogPath(Context context) {
        if (context == null) {
            return "";
        }
        String sdkLogPath;
        // getExternalFilesDir returns null when shared storage is unavailable, which selects the
        // fallback path below.
        File dir = context.getExternalFilesDir(null);
        if (null == dir) {
            sdkLogPath = "/sdcard/Android/data/" + context.getPackageName() + "/log/tencent/imsdk";
        } else {
            sdkLogPath = dir.getAbsolutePath() + File.separator + "log" + File.separator + "tencent"
                    + File.separator + "imsdk";
        }

        dir = new File(sdkLogPath);
        // mkdirs is only attempted when the folder is missing. If it fails, logging falls back to
        // internal files, which the app can always write.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getFilesDir();
            Log.e(TAG, "create log folder failed");
        }

        // Normalises to an absolute path with a trailing separator, so the process suffix below
        // can be appended directly.
        sdkLogPath = dir.getAbsolutePath() + File.separator;

        String appPackageName = context.getPackageName();
        String processName = getCurrentProcessName();
        // Uses the same main-process test and suffix rule as getSDKInitPath. For example, a
        // process named "...:remote" gives "<log dir>/remote/", but that subfolder is not created
        // here.
        if (!TextUtils.isEmpty(processName) && !appPackageName.equals(processName)) {
            try {
                int separatorPos = processName.lastIndexOf(":");
                if (separatorPos < 0) {
                    separatorPos = processName.lastIndexOf(".");
                }
                if (separatorPos >= 0) {
                    processName = processName.substring(separatorPos + 1);
                }
                sdkLogPath += processName + File.separator;
            } catch (Exception e) {
                Log.e(TAG, "getSDKLogPath exception = " + e);
            }
        }
        Log.d(TAG, "SDK LOG Path: " + sdkLogPath);
        return sdkLogPath;
    }

    /**
     * Creates the native pipeline bound to the given engine and returns its handle, which the
     * constructor stores in mNativeTUIRoomEngineJni.
     */
    private static native long nativeCreatePipeline(TUIRoomEngineJni engine);

    /**
     * Releases the pipeline for a handle; destroy() calls it at most once per instance.
     */
    private static native void nativeDestroyPipeline(long pipeline);

    /**
     * Static natives without a pipeline argument cover account-level state shared by all engine
     * instances.
     */
    private static native void nativeLogin(
            int sdkAppId, String userId, String userSig, EngineConfig config, ActionCallback callback);

    private static native void nativeLogout(ActionCallback callback);

    private static native void nativeSetSelfInfo(String userName, String avatarUrl, ActionCallback callback);

    private static native void nativeSetLoginInfo(LoginUserInfo userInfo, ActionCallback callback);

    private static native TUIRoomDefine.LoginUserInfo nativeGetSelfInfo();

    /**
     * From here on, each native method takes the pipeline handle first, followed by plain values
     * and wrapper objects that native code reads or calls back.
     */
    private static native void nativeCreateRoom(long pipeline, RoomInfo roomInfo, ActionCallback callback);

    private static native void nativeDestroyRoom(long pipeline, ActionCallback callback);

    private static native void nativeEnterRoom(long pipeline, String roomId, GetRoomInfoCallback callback);

    private static native void nativeExitRoom(long pipeline, boolean syncWaiting, ActionCallback callback);

    private static native void nativeOpenLocalCamera(
            long pipeline, int isFront, int quality, ActionCallback callback);

    private static native void nativeCloseLocalCamera(long pipeline);

    private static native void nativeOpenLocalMicrophone(
            long pipeline, int quality, ActionCallback callback);

    private static native void nativeCloseLocalMicrophone(long pipeline);

    private static native void nativeStartPushLocalVideo(long pipeline);

    private static native void nativeStopPushLocalVideo(long pipeline);

    private static native void nativeStartPushLocalAudio(long pipeline);

    private static native void nativeStopPushLocalAudio(long pipeline);

    private static native void nativeMuteRemoteAudioStream(
            long pipeline, String userId, boolean isMute);


    private static native void nativeGetSeatList(long pipeline, GetSeatListJniCallback callback);


    private static native void nativeGetUserInfo(
            long pipeline, String userId, GetUserInfoCallback callback);

    private static native void nativeFetchRoomInfo(long pipeline, GetRoomInfoCallback callback);

    private static native void nativeGetUserList(
            long pipeline, long nextSequence, GetUserListJniCallback callback);

    /**
     * Returns the request object synchronously, typically built by native code through
     * Request.createRequest.
     */
    private static native TUIRoomDefine.Request nativeTakeSeat(
            long pipeline, int seatIndex, int timeout, RequestCallback callback);

    private static native void nativeLeaveSeat(long pipeline, ActionCallback callback);

    private static native void nativeSetLocalVideoView(
            long pipeline, int streamType, TXCloudVideoView videoView);

    private static native void nativeSetRemoteVideoView(
            long pipeline, String userId, int streamType, TXCloudVideoView videoView);

    private static native void nativeStartPlayRemoteVideo(
            long pipeline, String userId, int streamType, PlayCallback callback);

    private static native void nativeStopPlayRemoteVideo(
            long pipeline, String userId, int streamType);

    private static native void nativeUpdateVideoQuality(long pipeline, int quality);

    private static native void nativeUpdateAudioQuality(long pipeline, int quality);

    private static native void nativeSetMaxSeatCount(
            long pipeline, int maxSeatCount, ActionCallback callback);

    private static native TUIRoomDefine.Request nativeConnectOtherRoom(
            long pipeline, String roomId, String userId, int timeout, RequestCallback callback);

    private static native void nativeDisconnectOtherRoom(long pipeline, ActionCallback callback);

    /**
     * Room-level change events follow the same fan-out and delivery order as onError.
     */
    @CalledByNative
    public void onRoomNameChanged(String roomId, String name) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRoomNameChanged(roomId, name);
        }
    }

    @CalledByNative
    public void onRoomSpeechModeChanged(String roomId, TUIRoomDefine.SpeechMode mode) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRoomSpeechModeChanged(roomId, mode);
        }
    }

    @CalledByNative
    public void onRoomMaxSeatCountChanged(String roomId, int maxSeatCount) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRoomMaxSeatCountChanged(roomId, maxSeatCount);
        }
    }

    /**
     * The three lists are passed to every observer as the same instances, without copies.
     */
    @CalledByNative
    public void onSeatListChanged(
            List<TUIRoomDefine.SeatInfo> seatInfoList, List<TUIRoomDefine.SeatInfo> seatedList,
            List<TUIRoomDefine.SeatInfo> leftList) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onSeatListChanged(seatInfoList, seatedList, leftList);
        }
    }

    @CalledByNative
    public void onAllUserCameraDisableChanged(String roomId, boolean disable) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onAllUserCameraDisableChanged(roomId, disable);
        }
    }

    @CalledByNative
    public void onAllUserMicrophoneDisableChanged(String roomId, boolean disable) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onAllUserMicrophoneDisableChanged(roomId, disable);
        }
    }

    @CalledByNative
    public void onSendMessageForAllUserDisableChanged(String roomId, boolean disable) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onSendMessageForAllUserDisableChanged(roomId, disable);
        }
    }

    /**
     * User arrival is delivered with both the id and a user info object, as provided by native
     * code.
     */
    @CalledByNative
    public void onRemoteUserEnterRoom(String userId, TUIRoomDefine.UserInfo userInfo) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRemoteUserEnterRoom(userId, userInfo);
        }
    }

    @CalledByNative
    public void onRemoteUserLeaveRoom(String userId, TUIRoomDefine.UserInfo userInfo) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRemoteUserLeaveRoom(userId, userInfo);
        }
    }

    @CalledByNative
    public void onKickedOffSeat(String userId) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onKickedOffSeat(userId);
        }
    }

    /**
     * The stream type and reason arrive already converted to enums, which native code builds
     * through createVideoStreamType and createChangeReason.
     */
    @CalledByNative
    public void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType streamType,
                                        boolean isHave, TUIRoomDefine.ChangeReason reason) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserVideoStateChanged(userId, streamType, isHave, reason);
        }
    }

    @CalledByNative
    public void onUserAudioStateChanged(String userId, boolean isHave, TUIRoomDefine.ChangeReason reason) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserAudioStateChanged(userId, isHave, reason);
        }
    }

    @CalledByNative
    public void onReceiveTextMessage(String roomId, TUICommonDefine.Message message) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onReceiveTextMessage(roomId, message);
        }
    }

    @CalledByNative
    public void onReceiveCustomMessage(String roomId, TUICommonDefine.Message message) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onReceiveCustomMessage(roomId, message);
        }
    }

    @CalledByNative
    public void onSendMessageForUserDisableChanged(String roomId, String userId, boolean isDisable) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onSendMessageForUserDisableChanged(roomId, userId, isDisable);
        }
    }

    @CalledByNative
    public void onUserRoleChanged(String userId, TUIRoomDefine.Role role) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserRoleChanged(userId, role);
        }
    }

    /**
     * Every observer receives the same map, typically one built by createNetWorkMap and keyed by
     * user id.
     */
    @CalledByNative
    public void onUserNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkInfoMap) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserNetworkQualityChanged(networkInfoMap);
        }
    }

    /**
     * Unlike the other events, the reason is forwarded as a raw int without any enum conversion.
     */
    @CalledByNative
    public void onUserScreenCaptureStopped(int reason) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onUserScreenCaptureStopped(reason);
        }
    }

    /**
     * The request object, typically built with Request.createRequest, is delivered to every
     * observer as the same instance.
     */
    @CalledByNative
    public void onRequestReceived(TUIRoomDefine.Request request) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRequestReceived(request);
        }
    }

    @CalledByNative
    public void onRequestCancelled(String requestId, String userId) {
        for (TUIRoomObserver observer : mObserverList) {
            observer.onRequestCancelled(requestId, userId);
        }
    }

    /**
     * Admin, messaging and device natives take the pipeline handle first; enums reach them as ints
     * converted by the public methods below.
     */
    private static native void nativeChangeUserRole(
            long pipeline, String userId, int role, ActionCallback callback);

    private static native void nativeKickRemoteUserOutOfRoom(
            long pipeline, String userId, ActionCallback callback);

    private static native void nativeUpdateRoomSpeechModeByAdmin(
            long pipeline, int speechMode, ActionCallback callback);

    private static native void nativeUpdateRoomNameByAdmin(
            long pipeline, String roomName, ActionCallback callback);

    private static native void nativeDisableSendingMessageForAllUser(
            long pipeline, boolean isDisable, ActionCallback callback);

    private static native void nativeDisableSendingMessageByAdmin(
            long pipeline, boolean isDisable, String userId, ActionCallback callback);

    /**
     * These two natives are public, so code outside this class can call them directly with any
     * handle, bypassing the instance field.
     */
    public static native TUIRoomDefine.Request nativeTakeUserOnSeatByAdmin(
            long pipeline, int seatIndex, String userId, int timeout, RequestCallback callback);

    public static native void nativeKickUserOffSeatByAdmin(
            long pipeline, int seatIndex, String userId, ActionCallback callback);

    private static native void nativeLockSeatByAdmin(
            long pipeline, int seatIndex, SeatLockParams params, ActionCallback callback);

    private static native void nativeSendTextMessage(
            long pipeline, String message, ActionCallback callback);

    private static native void nativeSendCustomMessage(
            long pipeline, String customMessage, ActionCallback callback);

    private static native TUIRoomDefine.Request nativeOpenRemoteDeviceByAdmin(
            long pipeline, String userId, int device, int timeout, RequestCallback callback);

    private static native TUIRoomDefine.Request nativeApplyToAdminToOpenLocalDevice(
            long pipeline, int device, int timeout, RequestCallback callback);

    private static native void nativeCloseRemoteDeviceByAdmin(
            long pipeline, String userId, int device, ActionCallback callback);

    private static native void nativeDisableDeviceForAllUserByAdmin(
            long pipeline, boolean disable, int device, ActionCallback callback);

    private static native void nativeResponseRemoteRequest(
            long pipeline, String requestId, boolean agree, ActionCallback callback);

    private static native void nativeCancelRequest(
            long pipeline, String requestId, ActionCallback callback);

    private static native void nativeFreeJObjectByAddress(long object);

    private static native long nativeGetJObjectAddress(Object jObject);

    /**
     * The role is converted with getValue(), so a null role throws NullPointerException here
     * before the native call.
     */
    public void changeUserRole(String userId, TUIRoomDefine.Role role,
                               TUIRoomDefine.ActionCallback callback) {
        nativeChangeUserRole(mNativeTUIRoomEngineJni, userId, role.getValue(), new ActionCallback(callback));
    }

    public void kickRemoteUserOutOfRoom(String userId, TUIRoomDefine.ActionCallback callback) {
        nativeKickRemoteUserOutOfRoom(mNativeTUIRoomEngineJni, userId, new ActionCallback(callback));
    }

    public void updateRoomSpeechModeByAdmin(TUIRoomDefine.SpeechMode speechMode, TUIRoomDefine.ActionCallback callback) {
        nativeUpdateRoomSpeechModeByAdmin(mNativeTUIRoomEngineJni, speechMode.getValue(), new ActionCallback(callback));
    }

    public void updateRoomNameByAdmin(String roomName, TUIRoomDefine.ActionCallback callback) {
        nativeUpdateRoomNameByAdmin(mNativeTUIRoomEngineJni, roomName, new ActionCallback(callback));
    }

    public void disableSendingMessageForAllUser(boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        nativeDisableSendingMessageForAllUser(mNativeTUIRoomEngineJni, isDisable, new ActionCallback(callback));
    }

    public void disableSendingMessageByAdmin(boolean isDisable, String userId, TUIRoomDefine.ActionCallback callback) {
        nativeDisableSendingMessageByAdmin(mNativeTUIRoomEngineJni, isDisable, userId, new ActionCallback(callback));
    }

    public TUIRoomDefine.Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeout,
                                                       TUIRoomDefine.RequestCallback callback) {
        return nativeTakeUserOnSeatByAdmin(mNativeTUIRoomEngineJni, seatIndex, userId, timeout,
                new RequestCallback(callback));
    }

    public void kickUserOffSeatByAdmin(int seatIndex, String userId, TUIRoomDefine.ActionCallback callback) {
        nativeKickUserOffSeatByAdmin(mNativeTUIRoomEngineJni, seatIndex, userId, new ActionCallback(callback));
    }

    public void lockSeatByAdmin(int seatIndex, TUIRoomDefine.SeatLockParams lockParams,
                                TUIRoomDefine.ActionCallback callback) {
        // Lock flags are wrapped so native code reads them through the SeatLockParams getters
        // during the call.
        nativeLockSeatByAdmin(mNativeTUIRoomEngineJni, seatIndex, new SeatLockParams(lockParams), new ActionCallback(callback));
    }

    public void sendTextMessage(String message, TUIRoomDefine.ActionCallback callback) {
        nativeSendTextMessage(mNativeTUIRoomEngineJni, message, new ActionCallback(callback));
    }

    public void sendCustomMessage(String customMessage, TUIRoomDefine.ActionCallback callback) {
        nativeSendCustomMessage(mNativeTUIRoomEngineJni, customMessage, new ActionCallback(callback));
    }

    /**
     * The media device is converted to its int value here, and the outcome arrives through the
     * request callback.
     */
    public TUIRoomDefine.Request openRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice mediaDevice,
                                                         int timeout, TUIRoomDefine.RequestCallback callback) {
        return nativeOpenRemoteDeviceByAdmin(mNativeTUIRoomEngineJni, userId, mediaDevice.getValue(), timeout,
                new RequestCallback(callback));
    }

    public void closeRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice mediaDevice,
                                         TUIRoomDefine.ActionCallback callback) {
        nativeCloseRemoteDeviceByAdmin(mNativeTUIRoomEngineJni, userId, mediaDevice.getValue(),
                new ActionCallback(callback));
    }

    /**
     * Like openRemoteDeviceByAdmin, this returns a request immediately, and the admin's answer
     * arrives later on the RequestCallback wrapper.
     */
    public TUIRoomDefine.Request applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice mediaDevice,
                                                               int timeout, TUIRoomDefine.RequestCallback callback) {
        return nativeApplyToAdminToOpenLocalDevice(mNativeTUIRoomEngineJni, mediaDevice.getValue(), timeout,
                new RequestCallback(callback));
    }

    public void disableDeviceForAllUserByAdmin(boolean isDisable, TUIRoomDefine.MediaDevice mediaDevice,
                                               TUIRoomDefine.ActionCallback callback) {
        nativeDisableDeviceForAllUserByAdmin(mNativeTUIRoomEngineJni, isDisable,
                mediaDevice.getValue(), new ActionCallback(callback));
    }

    /**
     * The request id and the agree flag go to native code unchanged, and the result arrives on the
     * action callback.
     */
    public void responseRemoteRequest(String requestId, boolean agree,
                                      TUIRoomDefine.ActionCallback callback) {
        nativeResponseRemoteRequest(mNativeTUIRoomEngineJni, requestId, agree,
                new ActionCallback(callback));
    }

    /**
     * The request id is passed as given, and the success or error of the cancellation comes back
     * through the action callback.
     */
    public void cancelRequest(String requestId, TUIRoomDefine.ActionCallback callback) {
        nativeCancelRequest(mNativeTUIRoomEngineJni, requestId, new ActionCallback(callback));
    }
}
