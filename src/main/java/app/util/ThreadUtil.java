/*
 * Sleeps the calling thread for whole seconds, ignoring interruption.
 */
package app.util;

public class ThreadUtil {
	public static void sleepSeconds(int sec) {
		try {
			// The 1000L keeps the product in long, so large second counts cannot overflow int.
			Thread.sleep(sec * 1000L);
		} catch (InterruptedException e) {
		}
	}
}
