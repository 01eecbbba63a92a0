package cat.tv3.eng.tresac.xmlBind;

import android.app.Activity;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigInicial;
import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.DirecteDetails;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementProperesEmissions;
import cat.tv3.eng.tresac.Classes.classesBase.EnDirecteCanal;
import cat.tv3.eng.tresac.Classes.classesBase.FitxaPrograma;
import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;
import cat.tv3.eng.tresac.Classes.classesBase.PortalMobil;
import cat.tv3.eng.tresac.Classes.classesBase.Programacio;
import cat.tv3.eng.tresac.Classes.classesBase.PubliDetails;
import cat.tv3.eng.tresac.Classes.classesBase.VideoDetails;
import cat.tv3.eng.tresac.R;

import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Fetches an XML document from a URL and turns it into model objects, with one static method per
 * document type. Every method follows the same steps: create a new SAX reader, block external
 * entities, attach a content handler, read the stream as ISO-8859-1, then take the result from the
 * handler class. On any exception it shows a short toast and returns an empty fallback, except
 * where noted.
 */
public class XmlParser {
	
	/**
	 * Stays null until Inicialize runs and is never reset afterwards.
	 */
	private static XmlParser mCurrentParser = null;
	
	/**
	 * Private, so the only instance is the one Inicialize creates.
	 */
	private XmlParser() throws Exception
	{
		// singleton
	}
	
	/*
	 * Inicialitza la instancia de l'XmlParser (singleton)
	 * */
	public static void Inicialize() throws Exception
	{
		// A second call throws instead of replacing the instance, so Inicialize must run exactly
		// once before Current is used.
		if (mCurrentParser == null)
		{
			mCurrentParser = new XmlParser();
		}
		else throw new Exception("XmlParser was initialized");
	}
	
	/*
	 * Retorna la instancia de l'XmlParser (singleton)
	 * */
	public static XmlParser Current() throws Exception
	{
		if (mCurrentParser == null)
		{
			// Current never creates the instance on demand. Calling it before Inicialize always
			// throws.
			throw new Exception("XmlParser was not initialized");
		}
		else return mCurrentParser;
	}
	
	/*
	 * Evita que el parser resolgui entitats externes del xml
	 * */
	private static void bloquejaEntitatsExternes(XMLReader _xr) throws SAXException
	{
		// The handlers match elements by localName, which a SAX reader fills only when it reads
		// namespaces (Android's reader fills it anyway).
		_xr.setFeature("http://xml.org/sax/features/namespaces", true);

		// Every entity the document points to, such as an external DTD or an external general or
		// parameter entity, resolves to empty input. The parser never opens the systemId and keeps
		// parsing as if the entity had no content.
		_xr.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId)
			{
				// A new empty source is returned on each call because a StringReader is used up
				// once the parser reads it.
				return new InputSource(new StringReader(""));
			}
		});
	}
	
	
	/*
	 * Retorna un objecte DadesConfigInicial
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static DadesConfigInicial getDadesConfigInicial(final Activity _activity, final String _url) {

		DadesConfigInicial dadesConfigInicial;
		
		try
		{ 
			
			// Each call gets its own factory, parser and reader, so no reader state carries over
			// from one document to the next.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// This must happen before parse. The resolver belongs to this reader only, so every
			// method repeats the call.
			bloquejaEntitatsExternes(xr);
			
			// An invalid URL throws here and ends in the same fallback path, with the toast.
			URL sourceUrl = new URL(_url);
			XMLHandlerConfigInicial xmlHandler = new XMLHandlerConfigInicial();
			xr.setContentHandler(xmlHandler);
			
			// openStream does blocking network I/O, and Android does not allow that on the main
			// thread. These methods therefore run on a worker thread, which is why the error toast
			// goes through runOnUiThread.
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			// Tells the parser the byte stream is ISO-8859-1. A document sent in another encoding
			// would have its non-ASCII characters decoded wrongly.
			inputSource.setEncoding("iso-8859-1");
			
			// Any SAX, I/O or handler exception thrown during the parse leaves the try block.
			// Whatever the handler had built up to that point is then not returned.
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			dadesConfigInicial = XMLHandlerConfigInicial.getDadesConfigInicial();
		}
		catch (Exception e) {
			
			try
			{
				// A toast must be shown on the UI thread. From a worker thread, runOnUiThread only
				// queues the runnable, so the method returns its fallback without waiting for the
				// message.
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	// The message text comes from the parser_exception string resource, shown
			        	// through the activity's base context.
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// On failure callers get an empty object, never null.
			dadesConfigInicial = new DadesConfigInicial();
		}
		
		return dadesConfigInicial;
	
	}
	
	
	/*
	 * Retorna un ArrayList d'objectes ElementLlistatVideos
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<ElementLlistatVideos> getElementsLlistatVideos(final Activity _activity, final String _url) {

		ArrayList<ElementLlistatVideos> elementsLlistatVideos;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerElementsLlistatVideos xmlHandler = new XMLHandlerElementsLlistatVideos();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			elementsLlistatVideos = XMLHandlerElementsLlistatVideos.getElementsLlistatVideos();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// An empty list on failure lets callers iterate without a null check. It also means
			// they cannot tell a failed fetch from an empty feed.
			elementsLlistatVideos = new ArrayList<ElementLlistatVideos>();
		}
		
		return elementsLlistatVideos;
	
	}
	
	/*
	 * Retorna un ArrayList d'objectes ElementLlistatVideos de videos relacionats a un video donat
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<ElementLlistatVideos> getVideosRelacionats(final Activity _activity, final String _url) {

		ArrayList<ElementLlistatVideos> videosRelacionats;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerVideosRelacionats xmlHandler = new XMLHandlerVideosRelacionats();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			videosRelacionats = XMLHandlerVideosRelacionats.getVideosRelacionats();
		}
		catch (Exception e) {
			// Here the fallback is assigned before the toast. The order does not matter, because
			// the inner catch swallows any failure to show the toast.
			videosRelacionats = new ArrayList<ElementLlistatVideos>();
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
		}
		
		return videosRelacionats;
	
	}
	
	/*
	 * Retorna un objecte VideoDetails
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static VideoDetails getDetallsVideo(final Activity _activity, final String _url) {

		VideoDetails detallsVideo;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerDetallsVideo xmlHandler = new XMLHandlerDetallsVideo();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			detallsVideo = XMLHandlerDetallsVideo.getDetallsVideo();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// An empty VideoDetails is returned on failure, so callers see default field values
			// rather than null.
			detallsVideo = new VideoDetails();
		}
		
		return detallsVideo;
	
	}
	
	/*
	 * Retorna un objecte PubliDetails
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static PubliDetails getDetallsPubli(final Activity _activity, final String _url) {

		PubliDetails detallsPubli;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerDetallsPubli xmlHandler = new XMLHandlerDetallsPubli();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			detallsPubli = XMLHandlerDetallsPubli.getDetallsPubli();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			detallsPubli = new PubliDetails();
		}
		
		return detallsPubli;
	
	}
	
	/*
	 * Retorna un objecte DadesConfigLlistatVideos
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static DadesConfigLlistatVideos getDadesConfigLlistatVideos(final Activity _activity, final String _url) {

		DadesConfigLlistatVideos dadesConfigLlistat;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerDadesConfigLlistatVideos xmlHandler = new XMLHandlerDadesConfigLlistatVideos();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			dadesConfigLlistat = XMLHandlerDadesConfigLlistatVideos.getDadesConfigLlistat();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			dadesConfigLlistat = new DadesConfigLlistatVideos();

		}
		
		return dadesConfigLlistat;
	
	}
	
	/*
	 * Retorna un ArrayList amb un objecte DadesConfigLlistatVideos en la primera posicio, i un altre ArrayList<ElementsLlistatVideos> en la segona posicio
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<Object> getDadesLlistatCercador(final Activity _activity, final String _url) {
		
		// On success this list holds exactly two entries: index 0 is the DadesConfigLlistatVideos
		// and index 1 is the ArrayList<ElementLlistatVideos>. Callers must read and cast them by
		// position.
		ArrayList<Object> arrayResultat = new ArrayList<Object>();
		DadesConfigLlistatVideos dadesConfig;
		ArrayList<ElementLlistatVideos> elementsLlistat;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerLlistatVideosCercador xmlHandler = new XMLHandlerLlistatVideosCercador();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			dadesConfig = XMLHandlerLlistatVideosCercador.getDadesConfigLlistat();
			elementsLlistat = XMLHandlerLlistatVideosCercador.getElementsLlistatVideos();
			
			// The order of these two adds fixes the positions callers rely on; swapping them
			// breaks every reader of the result.
			arrayResultat.add(dadesConfig);
			arrayResultat.add(elementsLlistat);
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// Unlike the other methods, failure here returns null rather than an empty result.
			// Callers must check for null before reading index 0 or 1.
			arrayResultat = null;
		}
		
		return arrayResultat;
	
	}
	
	/*
	 * Retorna un ArrayList amb tots els programes disponibles.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<ElementLlistatProgrames> getElementsLlistatProgrames(final Activity _activity, final String _url) {

		ArrayList<ElementLlistatProgrames> elementsLlistatProgrames;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerElementsLlistatProgrames xmlHandler = new XMLHandlerElementsLlistatProgrames();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			elementsLlistatProgrames = XMLHandlerElementsLlistatProgrames.getElementsLlistatProgrames();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// An empty list on failure, the same as the other list methods.
			elementsLlistatProgrames = new ArrayList<ElementLlistatProgrames>();
		}
		
		return elementsLlistatProgrames;
	
	}
	
	/*
	 * Retorna un ArrayList amb tots els portals mobil disponibles.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<PortalMobil> getElementsLlistatPortals(final Activity _activity, final String _url) {

		ArrayList<PortalMobil> elementsLlistatPortalsMobils;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerElementsLlistatPortalsMobils xmlHandler = new XMLHandlerElementsLlistatPortalsMobils();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			elementsLlistatPortalsMobils = XMLHandlerElementsLlistatPortalsMobils.getElementsLlistatPortalsMobils();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			elementsLlistatPortalsMobils = new ArrayList<PortalMobil>();
		}
		
		return elementsLlistatPortalsMobils;
	
	}
	
	/*
	 * Retorna un ArrayList amb tots els canals.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<Canal> getCanals(final Activity _activity, final String _url) {

		ArrayList<Canal> canals;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerCanals xmlHandler = new XMLHandlerCanals();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			canals = XMLHandlerCanals.getCanals();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			canals = new ArrayList<Canal>();
		}
		
		return canals;
	
	}
	
	/*
	 * Retorna la Url live.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static String getUrlLive(final Activity _activity, final String _url) {

		// Starts as "" and the catch block never assigns it, so a failed fetch returns an empty
		// string.
		String urlLive = "";
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerLive xmlHandler = new XMLHandlerLive();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			urlLive = XMLHandlerLive.getUrlLive();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
		}
		
		// Holds either the handler's value or "" after any failure.
		return urlLive;
	
	}
	
	/*
	 * Retorna un ArrayList amb tota la programacio dels canals.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<Programacio> getProgramacions(final Activity _activity, final String _url) {

		ArrayList<Programacio> programacions;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerProgramacio xmlHandler = new XMLHandlerProgramacio();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			programacions = XMLHandlerProgramacio.getProgramacions();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			programacions = new ArrayList<Programacio>();
		}
		
		return programacions;
	
	}
	
	/*
	 * Retorna un ArrayList amb informació dels podcasts.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<PodcastDetails> getElementsLlistatPodcasts(final Activity _activity, final String _url) {

		ArrayList<PodcastDetails> elementsLlistatPodcasts;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerElementsLlistatPodcasts xmlHandler = new XMLHandlerElementsLlistatPodcasts();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			elementsLlistatPodcasts = XMLHandlerElementsLlistatPodcasts.getElementsLlistatPodcasts();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			elementsLlistatPodcasts = new ArrayList<PodcastDetails>();
		}
		
		return elementsLlistatPodcasts;
	
	}
	
	/*
	 * Retorna un objecte de tipus FitxaPrograma amb tota la informació relativa a un programa.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static FitxaPrograma getFitxaPrograma(final Activity _activity, final String _url) {

		FitxaPrograma fitxaPrograma;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerFitxaPrograma xmlHandler = new XMLHandlerFitxaPrograma();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			fitxaPrograma = XMLHandlerFitxaPrograma.getFitxaPrograma();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			fitxaPrograma = new FitxaPrograma();
		}
		
		return fitxaPrograma;
	
	}
	
	/*
	 * Retorna un ArrayList d'objectes de tipus ElementProperesEmissions amb la informació dels properes emissions d'un programa.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<ElementProperesEmissions> getElementsProperesEmissions(final Activity _activity, final String _url) {

		ArrayList<ElementProperesEmissions> properesEmissions;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerProgramaProperesEmissions xmlHandler = new XMLHandlerProgramaProperesEmissions();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			properesEmissions = XMLHandlerProgramaProperesEmissions.getProperesEmissions();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			properesEmissions = new ArrayList<ElementProperesEmissions>();
		}
		
		return properesEmissions;
	
	}
	
	/*
	 * Retorna un objecte de tipus DirecteDetails que conté informació sobre el directe.
	 *
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static DirecteDetails getDetallsDirecte(final Activity _activity, final String _url) {

		DirecteDetails detallsDirecte;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerDetallsDirecte xmlHandler = new XMLHandlerDetallsDirecte();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			detallsDirecte = XMLHandlerDetallsDirecte.getDetallsDirecte();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// A new empty DirecteDetails on failure, not null.
			detallsDirecte = new DirecteDetails();
		}
		
		return detallsDirecte;
	
	}
	
	/*
	 * Retorna un objecte de tipus DirecteDetails que conté informació sobre el directe.
	 * Les dades previes del directe es passen al handler del parseig.
	 * 
	 * @param	_activity		La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url			La url del xml a parsejar.	
	 * @param	_dadesPrevies	Les dades previes del directe.
	 *
	 * */
	public static DirecteDetails getDetallsPubliDirecte(final Activity _activity, final String _url, DirecteDetails _dadesPrevies) {

		DirecteDetails detallsDirecte;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			// The previous live data is given to the handler before parsing starts, so the handler
			// can build its result on top of it.
			XMLHandlerPubliDirecte xmlHandler = new XMLHandlerPubliDirecte(_dadesPrevies);
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			detallsDirecte = XMLHandlerPubliDirecte.getDetallsDirecte();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			// On failure the caller gets a new empty DirecteDetails, not _dadesPrevies. The
			// previous data only survives if the caller still holds its own reference to it.
			detallsDirecte = new DirecteDetails();
		}
		
		return detallsDirecte;
	
	}
	
	
	/*
	 * Retorna un ArrayList d'objectes de tipus EnDirecteCanal
	 * Aquesta classe conté la informació del canal.
	 * 
	 * @param	_activity	La activitat on s'utilitzara el parser, li dona el context.
	 * @param	_url		La url del xml a parsejar.	
	 *
	 * */
	public static ArrayList<EnDirecteCanal> getLiveChannels(final Activity _activity, final String _url) {

		// Same steps as the other list methods: an empty list on failure, never null.
		ArrayList<EnDirecteCanal> liveChannels;
		
		try
		{ 
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			bloquejaEntitatsExternes(xr);
			
			URL sourceUrl = new URL(_url);
			XMLHandlerLiveChannels xmlHandler = new XMLHandlerLiveChannels();
			xr.setContentHandler(xmlHandler);
			
			InputSource inputSource = new InputSource(sourceUrl.openStream());
			inputSource.setEncoding("iso-8859-1");
			
			xr.parse(inputSource);

	    	// Un cop parsejat el xml, obtenim l'objecte
			liveChannels = XMLHandlerLiveChannels.getLiveChannels();
		}
		catch (Exception e) {
			
			try
			{
				_activity.runOnUiThread(new Runnable() { 
			        @Override
			        public void run() 
			        { 
			        	Toast.makeText(_activity.getBaseContext(), _activity.getBaseContext().getString(R.string.parser_exception), Toast.LENGTH_SHORT).show();
			        }
				});
			}
			catch (Exception exc)
			{
				// Ignorem excepcions en aquest catch
			}
			
			liveChannels = new ArrayList<EnDirecteCanal>();
		}
		
		return liveChannels;
	
	}
	
	
}
