/*
 * Adapts a GET response for a ResultListener: the body, as text, goes through the shared codec's
 * parse to onSuccess, and a failure's HttpException goes to onError.
 */
package net;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class GetCallback extends RequestCallBack {

	final ResultListener listener;

	GetCallback(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String result = responseInfo.result.toString();
		listener.onSuccess(HttpRequests.codec.parse(result));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		listener.onError(error);
	}
}
