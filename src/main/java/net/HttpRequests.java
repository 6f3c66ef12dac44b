/*
 * Static entry points that send requests through the application's shared HttpUtils client, each
 * with a callback that hands the reply text, after the codec's parse, to a ResultListener. GET
 * sends only the URL, form POST passes each value through the codec's format, and JSON POST
 * formats the whole string and sends it as a UTF-8 body.
 */
package net;

import android.text.TextUtils;

import codec.GsonCodec;
import codec.JsonCodec;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrotro.app.patient.application.MyApplication;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class HttpRequests {

	private static HttpUtils client = MyApplication.getInstance()
			.getHttpClient();
	static JsonCodec codec = new GsonCodec();

	private HttpRequests() {
		throw new AssertionError();
	}

	public static void get(String url, ResultListener listener) {
		// An empty or null url sends nothing, so the listener is never called.
		if (!TextUtils.isEmpty(url))
			client.send(HttpRequest.HttpMethod.GET, url, new GetCallback(listener));
	}

	public static void postForm(final String url, String[] keys,
			String[] values, ResultListener listener) {
		RequestParams params = new RequestParams();
		// keys and values are paired by index, so values must be at least as long as keys.
		for (int i = 0; i < keys.length; i++) {
			params.addBodyParameter(keys[i], codec.format(values[i]));
		}
		client.send(HttpRequest.HttpMethod.POST, url, params, new PostCallback(listener));
	}

	public static void postJson(String url, String json, ResultListener listener) {
		RequestParams params = new RequestParams();
		StringEntity entity = null;
		try {
			entity = new StringEntity(codec.format(json), HTTP.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.setBodyEntity(entity);
		client.send(HttpRequest.HttpMethod.POST, url, params,
				new PostEntityCallback(listener));
	}

}
