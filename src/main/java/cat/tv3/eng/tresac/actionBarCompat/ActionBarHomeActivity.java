package cat.tv3.eng.tresac.actionBarCompat;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the tablet home screen: a FragmentActivity with the action bar and no up arrow.
 */
public abstract class ActionBarHomeActivity extends FragmentActivity {

	final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this, false);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBarHelper.onCreate(savedInstanceState);
	}
}
