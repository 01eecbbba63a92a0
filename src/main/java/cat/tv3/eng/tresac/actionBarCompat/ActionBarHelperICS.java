package cat.tv3.eng.tresac.actionBarCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * An extension of {@link ActionBarHelperHoneycomb} that provides Action Bar
 * functionality (on Ice Cream Sandwich devices and beyond).
 */
public class ActionBarHelperICS extends ActionBarHelperHoneycomb {
	
	/**
	 * Keeps its own copy of the flag so onCreate can read it here.
	 */
	boolean isBackVisible = false;
	
    protected ActionBarHelperICS(Activity activity, boolean _isBackVisible) {
        super(activity, _isBackVisible);
        isBackVisible = _isBackVisible;
    }

    @Override
    protected Context getActionBarThemedContext() {
        // Takes the context from the platform action bar so inflated views match its theme.
        return mActivity.getActionBar().getThemedContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable the home button
        mActivity.getActionBar().setHomeButtonEnabled(true);
        
        // The home button is always enabled, but the up arrow is shown only when back is
        // requested.
        if ( isBackVisible )
        	mActivity.getActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
