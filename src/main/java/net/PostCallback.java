/*
 * Adapts a form POST response for a ResultListener: the body, as text, goes through the shared
 * codec's parse to onSuccess, and a failure's HttpException goes to onError.
 */
package net;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PostCallback extends RequestCallBack<Object> {
    final ResultListener listener;

    PostCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<Object> responseInfo) {
        String result = responseInfo.result.toString();
        listener.onSuccess(HttpRequests.codec.parse(result));
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        listener.onError(error);
    }
}
