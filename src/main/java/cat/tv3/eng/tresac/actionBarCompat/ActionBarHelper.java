package cat.tv3.eng.tresac.actionBarCompat;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Sets up the action bar of an activity for the platform it runs on: the ICS helper from API 14,
 * the Honeycomb one from API 11. Older platforms keep their plain title bar, so this base does
 * nothing. isBackVisible shows the up arrow on the home button.
 */
public class ActionBarHelper {

	protected Activity mActivity;

	public static ActionBarHelper createInstance(Activity activity, boolean isBackVisible) {
		if (Build.VERSION.SDK_INT >= 14) {
			return new ActionBarHelperICS(activity, isBackVisible);
		} else if (Build.VERSION.SDK_INT >= 11) {
			return new ActionBarHelperHoneycomb(activity, isBackVisible);
		}
		return new ActionBarHelper(activity);
	}

	protected ActionBarHelper(Activity activity) {
		mActivity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
	}
}
