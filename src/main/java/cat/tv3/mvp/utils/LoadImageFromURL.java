package cat.tv3.mvp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image in the background and puts it in the given ImageView. A failed download
 * leaves the view as it was.
 */
public class LoadImageFromURL extends AsyncTask<String, Void, Bitmap> {

	private ImageView imageView;

	public LoadImageFromURL(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.d("MVP", "Poster not loaded: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
