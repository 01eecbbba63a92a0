/*
 * Serves recent search queries as suggestions, registered under AUTHORITY in query-only mode when
 * the constructor runs.
 */
package cat.tv3.eng.tresac.Classes;

import android.content.SearchRecentSuggestionsProvider;

public class MySuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "cat.tv3.eng.tresac.Classes.MySuggestionProvider";
	public final static int MODE = DATABASE_MODE_QUERIES;

	public MySuggestionProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}
	
}
