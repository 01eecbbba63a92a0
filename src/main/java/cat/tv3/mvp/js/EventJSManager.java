/*
 * Keeps a list of JavaScript function names for each event name and calls them in a WebView when
 * that event is sent. addEvent appends, so a name added twice runs twice, and removeEvent drops
 * one matching entry. sendEvent takes a snapshot of the list and posts a call to each function
 * onto the WebView's thread. All three methods are synchronized on the instance.
 */
package cat.tv3.mvp.js;

import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class EventJSManager {
	
	private HashMap<String,ArrayList<String>> callbacks = new HashMap<String,ArrayList<String>>();
	private WebView webView;
	
	public EventJSManager(WebView webView) {
		this.webView = webView;
	}
	
	/************************************
	 * Register new events and callbacks
	 ************************************/
	
	public synchronized void addEvent(String eventName, String callback) {
		ArrayList<String> eventCallback = callbacks.get(eventName);
		if (eventCallback == null) {
			eventCallback = new ArrayList<String>();
		}	
		eventCallback.add(callback);
		callbacks.put(eventName, eventCallback);
		
	}
	
	public synchronized void removeEvent(String eventName, String callback) {
		ArrayList<String> eventCallback = callbacks.get(eventName);
		if (eventCallback != null) {
			eventCallback.remove(callback);
			callbacks.put(eventName, eventCallback);
		}	
		
	}
	
	public synchronized void sendEvent(String eventName) {
		
		Log.d("MVP", "send Event " + eventName);
		ArrayList<String> registered = callbacks.get(eventName);
		// Copying the list under the lock means that callbacks added or removed before the posted
		// task runs don't change this dispatch.
		final ArrayList<String> eventCallback = registered == null ? null : new ArrayList<String>(registered);
		if (eventCallback != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					for (String callback : eventCallback) {
						Log.d("MVP", "send Event To callback " + callback);
						// Each callback is called with no arguments, as javascript:name().
						webView.loadUrl("javascript:" + callback + "()");
					}
					
				}
			});
		}	
		
	}
	
}
