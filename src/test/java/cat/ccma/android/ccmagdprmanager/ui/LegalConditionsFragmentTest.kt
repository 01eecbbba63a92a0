/*
 * Runs LegalConditionsFragment inside a bare FragmentActivity under Robolectric, hands it its
 * arguments in a bundle, and forces its RecyclerView to lay out. It then reads the container and
 * every row back through the generated view bindings.
 */
package cat.ccma.android.ccmagdprmanager.ui

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cat.ccma.android.ccmagdprmanager.databinding.FragmentLegalConditionsBinding
import cat.ccma.android.ccmagdprmanager.databinding.LegalConditionListItemBinding
import cat.ccma.android.ccmagdprmanager.model.legalcondition.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bundle Settings sends (its three keys) fills the screen; each row shows only the parts its item has. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalConditionsFragmentTest {
    @Test
    fun eachRowShowsOnlyItsTextOrItsButton() {
        // Each item fills only one of text or button, so the expected pairs below are ("Avís
        // legal", null) and (null, "Configura").
        val items = arrayListOf(
            LegalConditionItemModel(text = LegalConditionTextModel("Avís legal"), divider = LegalConditionDividerModel()),
            LegalConditionItemModel(button = LegalConditionButtonModel("Configura", Color.BLACK), divider = LegalConditionDividerModel()),
        )
        // setup() drives the activity to resumed, so the fragment added below gets its view at
        // once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LegalConditionsFragment().apply {
            arguments = bundleOf(LEGAL_CONDITIONS_CONTAINER_COLOR_KEY to Color.RED,
                LEGAL_CONDITIONS_COLOR_CHROME_TAB_TOOLBAR_KEY to Color.BLUE, LEGAL_CONDITIONS_LIST_ITEM_KEY to items)
        }
        // commitNow runs the transaction synchronously, which is why requireView() on the next
        // line already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = FragmentLegalConditionsBinding.bind(fragment.requireView())
        val recycler = binding.legalConditionsRecyclerView
        // A RecyclerView creates no children until it is measured and laid out; 1080x1920 leaves
        // room for both rows, and idling the main looper runs the work the adapter posted.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920); shadowOf(Looper.getMainLooper()).idle()

        // The container's background takes the color passed under
        // LEGAL_CONDITIONS_CONTAINER_COLOR_KEY.
        assertEquals(Color.RED, (binding.legalConditionContainer.background as ColorDrawable).color)
        // A hidden view reads as null, so each pair records which part a row actually shows.
        fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else null
        // childCount counts only attached rows; both items fit in the laid-out height, so both are
        // here.
        val rows = (0 until recycler.childCount).map { LegalConditionListItemBinding.bind(recycler.getChildAt(it)) }
        assertEquals(listOf("Avís legal" to null, null to "Configura"),
            rows.map { it.legalConditionTitleLabel.shown() to it.legalConditionButton.shown() })
    }
}
