/*
 * Checks the response status for each STATUS key it was given and shows feedback, always returning
 * false. A status of "-1" shows the server's msg as a toast, except two fixed messages, which log
 * the user out and show a notice that the account is signed in on another phone. Other statuses
 * pass silently, and keys other than STATUS are ignored.
 */
package net.sydalor;

import com.norrotro.app.patient.application.UserSession;

import util2.ToastUtils;

import app.response.JsonNavigator;
import app.response.JsonSource;

import org.json.JSONException;

final class StatusInterceptor implements ResponseInterceptor {

    final ResponseKey[] keys;

    StatusInterceptor(ResponseKey[] keys) {
        this.keys = keys;
    }

    @Override
    public boolean intercept(JsonSource source, JsonNavigator navigator) {
        boolean result = false;
        for (ResponseKey key : keys) {
            switch (key) {
                case STATUS: {
                    try {
                        JsonSource status = navigator.getChild(key.path);
                        // status is compared as text; a numeric -1 in the JSON still matches "-1"
                        // because path values are read with getString.
                        switch (status.getJson()) {
                            case "-1":
                                JsonSource msg = navigator.getChild(ResponseKey.MSG.path);
                                switch (msg.getJson()) {
                                    case "未找到该用户信息":
                                    case "获取失败用户密钥不匹配":
                                        UserSession.getInstance().logout();
                                        ToastUtils.showLong("当前账号已经在别的手机上登录了");
                                        break;
                                    default:
                                        ToastUtils.showShort(msg.getJson());
                                        break;
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        // A JSONException while reading the response shows a generic data-error
                        // toast instead.
                        ToastUtils.showShort("服务器返回数据异常");
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        return result;
    }
}
