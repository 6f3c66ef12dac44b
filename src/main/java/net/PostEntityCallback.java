package net;

import com.lidroid.xutils.exception.HttpException;

/**
 * Callback for entity posts. It decodes with the shared codec like the others, and on error
 * forwards only the exception, dropping msg.
 */
final class PostEntityCallback extends fr.d_2<Object> {

    final ResultListener listener;

    PostEntityCallback(ResultListener listener) {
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
