package cat.tv3.mvp.utils;

import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request made for the JavaScript player, which cannot reach other hosts itself. The answer
 * goes back to the page: the success callback gets the body (as an object when dataType is
 * "json", else as a string), the error callback the status or the error message.
 */
public class AjaxNative extends AsyncTask<String, Void, String> {

	private WebView webView;
	private String successCallback;
	private String errorCallback;
	private String dataType;
	private String error;

	public AjaxNative(WebView webView, String successCallback, String errorCallback, String dataType) {
		this.webView = webView;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
		this.dataType = dataType;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			try {
				int status = conn.getResponseCode();
				if (status >= 400) {
					error = String.valueOf(status);
					return null;
				}
				String charset = "UTF-8";
				String type = conn.getContentType();
				if (type != null && type.toLowerCase().contains("charset=")) {
					charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
				in.close();
				return bytes.toString(charset);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.d("MVP", "ajax error: " + e);
			error = String.valueOf(e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		String command;
		if (result != null) {
			command = successCallback + "(" + ("json".equalsIgnoreCase(dataType) ? "JSON.parse(" + quote(result) + ")" : quote(result)) + ")";
		} else {
			command = errorCallback + "(" + quote(error) + ")";
		}
		webView.loadUrl("javascript:" + command + ";");
	}

	private static String quote(String value) {
		if (value == null) return "null";
		return "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\x25") + "'";
	}
}
