package cat.tv3.eng.tresac.actionBarCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The platform action bar (Honeycomb): its home button is always enabled, and shows the up arrow
 * when back is requested.
 */
public class ActionBarHelperHoneycomb extends ActionBarHelper {

	private boolean isBackVisible = false;

	protected ActionBarHelperHoneycomb(Activity activity, boolean _isBackVisible) {
		super(activity);
		isBackVisible = _isBackVisible;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (isBackVisible)
			mActivity.getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/** The context to inflate views for the action bar with. */
	protected Context getActionBarThemedContext() {
		return mActivity;
	}
}
