/*
 * Looks up cached strings in private SharedPreferences files, one file per category, either on the
 * calling thread or through an AsyncTask that hands its result to a CacheCallback. get wraps the
 * application context, so a provider never keeps an activity alive. fetchAsync only moves fetch
 * off the main thread and changes nothing else.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.location.CacheCallback;

/**
 * Values cached on the device: one preferences file per category, entries keyed by channel id and
 * key.
 */
public class CacheServiceProvider {

	/**
	 * Always the application context, because the only constructor is private and get passes
	 * getApplicationContext().
	 */
	private Context context;

	private CacheServiceProvider(Context context) {
		this.context = context;
	}

	public static CacheServiceProvider get(Context context) {
		return new CacheServiceProvider(context.getApplicationContext());
	}

	public String fetch(String key, String category, String channelId) {
		SharedPreferences store = context.getSharedPreferences(category, Context.MODE_PRIVATE);
		// The entry name is channelId + "/" + key, so channel "s" and key "t" read "s/t", and an
		// empty channel id reads "/t". A missing entry returns null.
		return store.getString(channelId + "/" + key, null);
	}

	/**
	 * A new AsyncTask is created and started on every call, so separate lookups can finish in any
	 * order.
	 */
	public void fetchAsync(final String key, final String category, final String channelId, final CacheCallback callback) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				// Runs on a background thread, so the preferences file is read off the main
				// thread.
				return fetch(key, category, channelId);
			}

			@Override
			protected void onPostExecute(String value) {
				// Runs on the main thread, so the callback may touch views. A missing entry
				// arrives as null.
				callback.onResult(value);
			}
		}.execute();
	}
}
