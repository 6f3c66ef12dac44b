/*
 * Static helpers that look up values in the cache service, scoping every lookup by the device
 * channel id from DeviceInfoProvider; the blocking and callback forms pass the same key, category
 * and channel id.
 */
package app.location;

import android.content.Context;

import app.cache.CacheServiceProvider;
import app.device.DeviceInfoProvider;

public class LocationUtils {
	
	public static String getChannelId(Context context){
		return DeviceInfoProvider.getChannelId(context);
	}
	
	public static String fetchCachedValue(String key , String cacheCategory ,Context context){
		return CacheServiceProvider.get(context).fetch(key, cacheCategory, getChannelId(context));
	}
	
	public static void fetchCachedValueAsync(String key , String cacheCategory ,Context context , CacheCallback callback){
		CacheServiceProvider.get(context).fetchAsync(key, cacheCategory, getChannelId(context) , callback);
	}
	
}
