/*
 * Tablet About screen that keeps all base behaviour but overrides configuration changes with an
 * empty handler.
 */
package cat.tv3.eng.tresac;

import android.content.res.Configuration;

public class AboutActivityTablet extends AboutActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes are ignored
    }


}
