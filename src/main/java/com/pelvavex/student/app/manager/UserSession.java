/*
 * Holds the signed-in student's profile, access token and login flag in one process-wide instance,
 * mirrored into shared preferences. The constructor restores them from the saved profile JSON.
 * Each profile setter changes the in-memory UserInfo and then rewrites the whole JSON under one
 * key. refreshUserInfo fetches the member record by phone number, merges it with the locally kept
 * class info and posts a UserInfoEvent, while requestStatus shows whether that fetch is still
 * running. setLoggedIn also clears a fragment cache and starts an entrance-status check.
 */
package com.pelvavex.student.app.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.utils.SpUtils;
import com.pelvavex.student.mvp.model.api.service.AccountApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * Created lazily. Every method that serializes first checks for null, because the constructor
     * creates it only when saved JSON exists.
     */
    private Gson gson;

    private int requestStatus = -4;  //默认状态值
    private boolean loggedIn = false;
    /*
     *用户信息
     */
    private UserInfo userInfo;

    private String accessToken;

    private UserSession() {
        loggedIn = (boolean) SpUtils.get("sp_is_login", false);
        String userInfoJson = (String) SpUtils.get("sp_user_info", "");

        // A missing or empty saved string means there is no profile yet, so a blank UserInfo is
        // used. After construction userInfo is never null.
        if (!TextUtils.isEmpty(userInfoJson)) {
            if (gson == null) {
                gson = new Gson();
            }
            try {
                userInfo = gson.fromJson(userInfoJson, UserInfo.class);
            } catch (JsonParseException e) {
                // Just ignore
            } finally {
                // The finally block covers both a parse failure and JSON that parses to null, so
                // both fall back to a blank profile.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        } else {
            userInfo = new UserInfo();
        }

        // The token field is copied from the restored profile, so it matches userInfo at startup.
        this.accessToken = userInfo.getAccessToken();
    }

    public void refreshUserInfo() {
        // The status goes back to the default before the request and is set to 1 in doFinally
        // after success or error. A caller polling getRequestStatus therefore sees -4 only while
        // the fetch is in flight.
        requestStatus=-4;
        AccountApi userApi = ((com.jess.arms.base.App) PelvavexApplication.getInstance()).getAppComponent().repositoryManager().obtainRetrofitService(AccountApi.class);
        RxErrorHandler errorHandler = ((com.jess.arms.base.App) PelvavexApplication.getInstance()).getAppComponent().rxErrorHandler();
        // The member is looked up by the stored phone number. The request is retried through
        // RetryWithDelay(2, 1), and results are handled on the main thread.
        userApi.getMember(userInfo.getTel()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestStatus=1;//该方法最后执行，结束后修改状态
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        handleUserInfo(json);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // On failure, listeners still receive an event, carrying the cached
                        // profile unchanged.
                        EventBus.getDefault().post(new UserInfoEvent(userInfo));
                    }

                    public void handleUserInfo(BaseJson<UserInfo> json) {
                        // An unsuccessful or empty response changes nothing and posts no event.
                        if (json.isSuccess() && json.getValue() != null) {
                            UserInfo newUserInfo = json.getValue();

                            // getClassId still reads the old profile here, because the assignment
                            // comes afterwards. If a class is set (not -1), the local class info
                            // is copied onto the server copy; for example, a local class id 12
                            // survives whatever class the response carries.
                            if (getClassId() != -1) {
                                newUserInfo.setClassInfo(userInfo.getClassInfo());
                            }
                            userInfo = newUserInfo;

                            // This puts the current token onto the new profile and persists it. It
                            // is the only place a refreshed profile is saved.
                            setAccessToken(accessToken);

                            EventBus.getDefault().post(new UserInfoEvent(userInfo));
                        }
                    }
                });
    }

    /**
     * The field and the profile copy are updated together so they agree, and then the whole
     * profile is persisted.
     */
    public void setAccessToken(String accessToken) {
        if (gson == null) {
            gson = new Gson();
        }
        this.accessToken=accessToken;
        userInfo.setAccessToken(accessToken);
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        SpUtils.put("sp_is_login", loggedIn);

        // The cached home entity is dropped so that the home screen reloads for the new login
        // state.
        HIFragment.cachedEntity = null;

        // This runs after loggedIn is written, so the check inside sees the new value; on logout
        // it sends no request. Logout also leaves requestStatus unchanged.
        ExerciseStatusManager.getInstance().refreshEntranceStatus();

        if (loggedIn) {
            requestStatus=1;
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The whole profile is replaced and persisted, but the accessToken field is not touched.
     * getAccessToken keeps returning the earlier value until setAccessToken is called.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (gson == null) {
            gson = new Gson();
        }
        this.userInfo = userInfo;
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void setClassId(long classId) {
        if (gson == null) {
            gson = new Gson();
        }

        // The profile must already have non-null class info. The two base-info setters below
        // likewise require non-null base info.
        userInfo.getClassInfo().setClassId(classId);
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void updateClass(String className, long classId) {
        if (gson == null) {
            gson = new Gson();
        }

        userInfo.getClassInfo().setClassId(classId);
        userInfo.getClassInfo().setClassName( className);

        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void setHeadImgUrl(String headImgUrl) {
        if (gson == null) {
            gson = new Gson();
        }

        userInfo.getBaseInfo().setHeadImgUrl(headImgUrl);
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void setTel(String tel) {
        if (gson == null) {
            gson = new Gson();
        }

        userInfo.getBaseInfo().setTel(tel);
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    public void setNickName(String nickName) {
        if (gson == null) {
            gson = new Gson();
        }

        userInfo.getBaseInfo().setNickName(nickName);
        SpUtils.put("sp_user_info", gson.toJson(userInfo));
    }

    /**
     * The value is read from the current profile, and refreshUserInfo treats -1 as meaning no
     * class is set.
     */
    public long getClassId() {
        return userInfo.getClassId();
    }

    public int getFixedCount() {
        return 32;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getRequestStatus() {
        return requestStatus;
    }
}
