package cat.tv3.eng.tresac.actionBarCompat;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the inner screens: a FragmentActivity whose action bar shows the up arrow, which the
 * screens handle as android.R.id.home.
 */
public abstract class ActionBarActivity extends FragmentActivity {

	final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this, true);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBarHelper.onCreate(savedInstanceState);
	}
}
