/*
 * Checks single pieces of the older app directly under TV3Application, with the content server
 * started once per class. It covers the detail's age-rating image for two videos, and saving,
 * finding and deleting a favourite in the DataFramework database. It also covers parsing a config
 * file for its advert flag, and the tablet home's mapping of destacats indexes. Each test calls
 * the code it checks directly, with no scripted journey.
 */
package cat.tv3.eng.tresac

import android.content.Intent
import android.view.View
import android.widget.ImageView
import cat.ccma.android.tresplay.start.Device
import cat.ccma.android.tresplay.start.Host
import cat.tv3.eng.tresac.Classes.classesBase.PreferitDetails
import cat.tv3.eng.tresac.objects.TV3Application
import cat.tv3.eng.tresac.xmlBind.XmlParser
import com.android.dataframework.DataFramework
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the browsing jobs rest on: the age-rating image, favourites in their table, the tablet's destacats order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TV3Application::class)
class BrowseRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { Host.startServer() }
    }

    @Test
    fun theAgeRatingCodeChoosesItsImageOrHidesIt() {
        val d = Device.launch(IntroActivity::class.java)
        // Starts the video detail for id on the same device, settles, and returns its rating image
        // view.
        fun rating(id: String): ImageView {
            d.start(Intent(d.top, VideoDetailActivity::class.java).putExtra("VideoID", id)); d.settle()
            return d.top!!.findViewById(R.id.imgCodiEdatVideo)!!
        }
        // Video 5001's code must choose the 12 image, while 5003's code must hide the view.
        assertEquals(R.drawable.codi_edat_12, shadowOf(rating("5001").drawable).createdFromResId)
        assertEquals(View.GONE, rating("5003").visibility)
    }

    @Test
    fun aFavouriteIsSavedOnceFoundAndDeleted() {
        // The database must be opened before PreferitDetails' static calls use its table, and it
        // is closed at the end.
        DataFramework.getInstance().open(RuntimeEnvironment.getApplication(), "cat.tv3.eng.tresac")
        // The id holds an apostrophe, so saving, finding and deleting must each cope with a quote
        // in the value.
        val fav = PreferitDetails().apply { preferitID = "it's"; titol = "Títol"; durada = "00:10:00" }
        PreferitDetails.saveToDataBase(fav)
        assertEquals(listOf("Títol"), PreferitDetails.getTotsPreferits().map { it.titol })
        assertEquals(true to false, PreferitDetails.isPreferit("it's") to PreferitDetails.isPreferit("other"))
        PreferitDetails.delete("it's")
        assertEquals(false, PreferitDetails.isPreferit("it's"))
        DataFramework.getInstance().close()
    }

    @Test
    fun theConfigsAdvertFlagHoldsOverTheElementsInsideAcces() {
        // Temporary file, deleted on exit. Its acces element sets publiActiva="true" and holds a
        // nested seccio, and the parser must still report the flag.
        val config = java.io.File.createTempFile("config", ".xml").apply { deleteOnExit(); writeText("""<acces publiActiva="true" llistats="/l"><seccio id="1"/></acces>""") }
        // A bare Activity serves as the context, and the file is passed as a file: URI.
        assertTrue(XmlParser.getDadesConfigInicial(Robolectric.buildActivity(android.app.Activity::class.java).get(), config.toURI().toString()).getIsPubliActive())
    }

    @Test
    fun theTabletReordersDestacatsWithinEachGroupOfFive() {
        val home = Robolectric.buildActivity(HomeActivityTablet::class.java).get()
        // Within each group of five, positions 0 to 4 map to 0, 3, 4, 1, 2. The second group adds
        // 5, so index 6 gives 8.
        assertEquals(listOf(0, 3, 4, 1, 2, 5, 8, 9, 6, 7), (0..9).map { home.destacatsOrderedIndexFromIndex(it) })
    }
}
