package cat.tv3.eng.tresac.actionBarCompat;

import android.app.TabActivity;
import android.os.Bundle;

/**
 * Base of the phone home screen: a TabActivity whose tabs are activities, with the action bar and
 * no up arrow.
 */
public abstract class ActionBarTabActivity extends TabActivity {

	final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this, false);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBarHelper.onCreate(savedInstanceState);
	}
}
