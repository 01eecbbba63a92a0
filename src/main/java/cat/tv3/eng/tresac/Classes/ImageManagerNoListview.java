package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads the channel logos, which are not in lists. Each logo is kept as the file named by its
 * channel id in TV3/thumbs_canals on mounted external storage (else in the app cache dir), where
 * the alert and synopsis screens read it back; no placeholder is shown while it loads.
 */
public class ImageManagerNoListview extends ImageManager {

	private static final String CANALS_DIR = "TV3/thumbs_canals";

	private static ImageManagerNoListview current;

	public static synchronized ImageManagerNoListview Current(Activity activity) {
		if (current == null) current = new ImageManagerNoListview(activity);
		return current;
	}

	public ImageManagerNoListview(Activity activity) {
		super(activity.getApplicationContext(), CANALS_DIR);
	}

	public static void deleteOldImages() {
		deleteOldFiles(CANALS_DIR);
	}

	@Override
	public void displayImage(String url, Activity activity, ImageView imageView, String canalID) {
		displayImageWithoutDefault(url, activity, imageView, canalID);
	}
}
