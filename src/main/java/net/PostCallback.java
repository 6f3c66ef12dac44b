package net;

import com.lidroid.xutils.exception.HttpException;

/**
 * Success text is decoded with the shared codec and then forwarded. The msg argument of the error
 * callback is never passed on.
 */
final class PostCallback extends fr.d_2<Object> {
    final ResultListener listener;

    PostCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(fq.h_2<Object> responseInfo) {
        String result = responseInfo.a.toString();
        listener.onSuccess(HttpRequests.codec.parse(result));
    }

    @Override
    public void a(HttpException error, String msg) {
        listener.onError(error);
    }
}
