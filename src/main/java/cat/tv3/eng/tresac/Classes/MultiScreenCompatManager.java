package cat.tv3.eng.tresac.Classes;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Chooses between the phone and the tablet screens: a large or extra large screen is a tablet,
 * and a large one a 7-inch tablet.
 */
public class MultiScreenCompatManager {

	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** A 7-inch tablet: a large screen, not an extra large one. */
	public static boolean isTablet7(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
