/*
 * Adapts the response to a POST with a JSON body for a ResultListener: the reply, as text, goes
 * through the shared codec's parse to onSuccess, and a failure's HttpException reaches onError.
 */
package net;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PostEntityCallback extends RequestCallBack<Object> {

    final ResultListener listener;

    PostEntityCallback(ResultListener listener) {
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
