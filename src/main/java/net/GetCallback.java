package net;

import com.lidroid.xutils.exception.HttpException;

/**
 * Decodes the result string with the shared codec before handing it on. On failure only the
 * exception reaches the listener.
 */
final class GetCallback extends fr.d_2 {

	final ResultListener listener;

	GetCallback(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(fq.h_2 responseInfo) {
		String result = responseInfo.a.toString();
		listener.onSuccess(HttpRequests.codec.parse(result));
	}

	@Override
	public void a(HttpException error, String msg) {
		listener.onError(error);
	}
}
