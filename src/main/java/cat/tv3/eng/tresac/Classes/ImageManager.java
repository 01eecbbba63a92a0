/*
 * Sets a placeholder at once, then fills an ImageView from a memory cache, a file on disk or the
 * network, in that order. The five public display methods all pass to display, which sets a memory
 * hit straight away and otherwise queues a background load. The views map holds the URL each view
 * asked for last, and the UI-thread callback checks against it, so only the newest request for a
 * view is shown. Current hands out one shared instance built on the application context.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cat.tv3.eng.tresac.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URL into ImageViews off the UI thread. Bitmaps are kept in memory and
 * as files in TV3/thumbs on mounted external storage (else in the app cache dir), named by the
 * key or by the URL's hash; deleteOldImages removes the files older than two days. A view that a
 * list recycles only gets the image it asked for last.
 */
public class ImageManager {

	private static final String THUMBS_DIR = "TV3/thumbs";
	/**
	 * Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
	 */
	private static final long MAX_AGE = 2 * DateUtils.DAY_IN_MILLIS;

	private static ImageManager current;

	private final File cacheDir;
	/**
	 * Sized in bytes through sizeOf, with a limit of one eighth of the VM heap (a 256 MB heap
	 * gives 32 MB); past that, the least recently used bitmaps are evicted.
	 */
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	/**
	 * Weak keys let a view that nothing else references drop out of the map; the value is the URL
	 * that view asked for last.
	 */
	private final Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most three loads run at once; later requests wait in the queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	public static synchronized ImageManager Current(Context context) {
		// Only the application context is kept, so the shared instance does not keep an activity
		// alive; the context given by later calls is ignored.
		if (current == null) current = new ImageManager(context.getApplicationContext());
		return current;
	}

	public ImageManager(Context context) {
		this(context, THUMBS_DIR);
	}

	protected ImageManager(Context context, String dir) {
		cacheDir = cacheDir(context, dir);
		cacheDir.mkdirs();
	}

	public static void deleteOldImages() {
		deleteOldFiles(THUMBS_DIR);
	}

	public void displayImage(String url, Activity activity, ImageView imageView, String key) {
		display(url, activity, imageView, key, R.drawable.bg_no_imatge_detall_video);
	}

	public void displayImage(String url, Activity activity, ImageView imageView, String key, int defaultResId) {
		display(url, activity, imageView, key, defaultResId);
	}

	public void displayImageProgram(String url, Activity activity, ImageView imageView, String key) {
		display(url, activity, imageView, key, R.drawable.bg_no_imatge_detall_video);
	}

	public void displayImageProgramTablet(String url, Activity activity, ImageView imageView, String key) {
		display(url, activity, imageView, key, R.drawable.bg_no_imatge_detall_video);
	}

	public void displayImageWithoutDefault(String url, Activity activity, ImageView imageView, String key) {
		display(url, activity, imageView, key, 0);
	}

	/** The folder the readers of these files look in: external storage when mounted, else the cache dir. */
	static File cacheDir(Context context, String dir) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return new File(Environment.getExternalStorageDirectory(), dir);
		// Without mounted storage the files go straight into the cache dir, not a subfolder, and
		// deleteOldFiles does not clean them.
		return context.getCacheDir();
	}

	static void deleteOldFiles(String dir) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return;
		File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
		// listFiles gives null when the folder is missing or cannot be read.
		if (files == null) return;
		// For example, now = 1,000,000,000,000 gives a limit of 999,827,200,000, and any file
		// modified before that is deleted.
		long limit = new Date().getTime() - MAX_AGE;
		for (File f : files) {
			// Subfolders are skipped, and the result of delete is ignored.
			if (f.isFile() && f.lastModified() < limit) f.delete();
		}
	}

	private void display(final String url, final Activity activity, final ImageView imageView, final String key, int defaultResId) {
		// The view is reset first so that a recycled view does not show its previous image while
		// the new one loads; 0 clears it instead.
		if (defaultResId != 0) imageView.setImageResource(defaultResId);
		else imageView.setImageDrawable(null);
		if (url == null || url.length() == 0) {
			// Dropping the entry means a load still running for this view no longer matches in its
			// callback, so it will not overwrite the view.
			views.remove(imageView);
			return;
		}
		// The memory cache is keyed by URL, while the file is keyed by key, so one URL under two
		// keys shares a single memory entry.
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			views.remove(imageView);
			imageView.setImageBitmap(bitmap);
			return;
		}
		// This overwrites the URL of an earlier request for the same view, so that request's
		// callback finds a mismatch and is discarded.
		views.put(imageView, url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// With no key, the file name is the decimal hashCode of the URL, which may start
				// with a minus sign.
				final Bitmap loaded = load(url, new File(cacheDir, key != null ? key : String.valueOf(url.hashCode())));
				// On failure the placeholder stays and the views entry stays until the next
				// display call for that view.
				if (loaded == null) return;
				// The bitmap is cached even if the view has moved on, so a later request for this
				// URL is served from memory.
				memoryCache.put(url, loaded);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (url.equals(views.get(imageView))) {
							views.remove(imageView);
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	/** Reads the file if it is there, else downloads the image and keeps it in the file. */
	private static Bitmap load(String url, File file) {
		// A file that exists but cannot be decoded falls through to a download, which overwrites
		// it.
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			try {
				byte[] buffer = new byte[8192];
				// The whole body is read into memory so that the same bytes can be both decoded
				// and written to the file.
				for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
			} finally {
				in.close();
				conn.disconnect();
			}
			byte[] data = bytes.toByteArray();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			// Only data that decoded into a bitmap is written, so the file always holds an image
			// that could be read.
			if (bitmap != null) {
				try {
					FileOutputStream out = new FileOutputStream(file);
					try { out.write(data); } finally { out.close(); }
				} catch (Exception e) {
					// Sense fitxer: la imatge es tornarà a descarregar
				}
			}
			return bitmap;
		} catch (Exception e) {
			// Any network or decoding error returns null.
			return null;
		}
	}
}
