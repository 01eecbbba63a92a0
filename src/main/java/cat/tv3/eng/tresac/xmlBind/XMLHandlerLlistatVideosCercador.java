/*
 * Parses a video search result page with SAX into a static list of video entries plus static
 * paging data: the search text, totals, page size, page limit and current page. startElement opens
 * an entry for each item, an image list for each imatges and a fresh paging object for each dades.
 * characters buffers text while an element is open. endElement writes the text into the open entry
 * or the paging object by tag name, matched ignoring case, and appends the entry when item closes.
 * Construct the handler before parsing, then read both results through the static getters.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerLlistatVideosCercador extends DefaultHandler {

	public static ElementLlistatVideos dadesVideo = null;
	public static ArrayList<ElementLlistatVideos> videoItems = null;
	/**
	 * Static, like the list, so all instances share it and each new handler overwrites it.
	 */
	public static DadesConfigLlistatVideos dadesConfig = null;

    // Parsing variables
	Boolean currentElement = false;
	Boolean parsingImages = false;
    String currentValue = null;
    private ImatgeVideo dadesImatge = null;
    private ArrayList<ImatgeVideo> arrayImatges = null;
	StringBuilder strBuilder;

    public XMLHandlerLlistatVideosCercador() {
		videoItems = new ArrayList<ElementLlistatVideos>();
		dadesConfig = new DadesConfigLlistatVideos();
		strBuilder = new StringBuilder();
	}

	// Methods to get info data from video list
	public static ArrayList<ElementLlistatVideos> getElementsLlistatVideos(){
		return videoItems;
	}

	// Methods to get Video list configuration
	public static DadesConfigLlistatVideos getDadesConfigLlistat(){
		return dadesConfig;
	}

	//Called when tag starts ( ex:- <name>AndroidPeople</name>
	//-- <name> )
	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		
		//set boolean values according to the start element
		currentElement = true;
		strBuilder.setLength(0);
		currentValue = "";
		if (localName.equals("item")) {
			dadesVideo = new ElementLlistatVideos();
			// Guardar ID
			if (attributes.getValue("idint") != null) {
				String strID = attributes.getValue("idint");
				dadesVideo.setItemID(strID);
				// An empty idint sets the id to "" but leaves the empty flag alone; the item is
				// still appended at its end tag.
				if (!strID.equals(""))
					dadesVideo.setIsEmpty(false);
			}
		} else if (localName.equals("imatges")){
			parsingImages = true;
			arrayImatges = new ArrayList<ImatgeVideo>();
			dadesImatge = new ImatgeVideo();
		} else if (localName.equals("img")) {
			if (parsingImages) {
				if (attributes.getValue("size") != null)
					dadesImatge.setSize(attributes.getValue("size"));
			}
		} else if (localName.equals("dades")) {
			// Replaces the object the constructor made, so paging tags that closed before this
			// point are lost.
			dadesConfig = new DadesConfigLlistatVideos();
		}
	} 

	// Called when tag closing ( ex:- <name>AndroidPeople</name>
	// -- </name> )
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// set value
		currentValue = strBuilder.toString();
		strBuilder.delete(0,strBuilder.length());
		currentElement = false;

		/** set value */
		if (localName.equalsIgnoreCase("titol"))
			dadesVideo.setTitol(currentValue);
		else if (localName.equalsIgnoreCase("titol_parsed")) 
			dadesVideo.setTitolParsed(currentValue);
		else if (localName.equalsIgnoreCase("subtitol"))
			dadesVideo.setSubtitol(currentValue);
		else if (localName.equalsIgnoreCase("keyframe"))
			dadesVideo.setKeyFrame(currentValue);
		else if (localName.equalsIgnoreCase("entradeta"))
			dadesVideo.setEntradeta(currentValue);
		else if (localName.equalsIgnoreCase("data"))
			dadesVideo.setData(currentValue);
		else if (localName.equalsIgnoreCase("durada_h"))
			dadesVideo.setDurada(currentValue);
		else if (localName.equalsIgnoreCase("codi_etic_idName"))
			dadesVideo.setCodiEticIdName(currentValue);
		else if (localName.equalsIgnoreCase("codi_etic_name"))
			dadesVideo.setCodiEticName(currentValue); 
		else if (localName.equalsIgnoreCase("item"))
			videoItems.add(dadesVideo);
		else if (localName.equalsIgnoreCase("img")) {
            if (parsingImages) {
                dadesImatge.setUrl(currentValue);
                arrayImatges.add(dadesImatge);
                dadesImatge = new ImatgeVideo();
            }
		} else if (localName.equalsIgnoreCase("imatges")) {
			parsingImages = false;
			// Attaches the list to the entry that is open when imatges closes. Images outside an
			// item go to the previous entry, or throw NullPointerException before the first item.
			dadesVideo.setDadesImatges(arrayImatges);
		} else if (localName.equalsIgnoreCase("textbusca")) {
			// The search text is stored untrimmed, whitespace included.
			dadesConfig.setTextCerca(currentValue);
		}
		else if (localName.equalsIgnoreCase("total_items")) {
			// Empty text leaves the previous value. Otherwise Integer.parseInt turns "120" into
			// 120, while text such as "120 " or "12a" throws NumberFormatException out of the
			// parse.
			if (!currentValue.equals(""))
				dadesConfig.setTotalItems(Integer.parseInt(currentValue));
		}
		else if(localName.equalsIgnoreCase("total_pages")) {
			if (!currentValue.equals(""))
				dadesConfig.setTotalPagines(Integer.parseInt(currentValue));
		}
		else if (localName.equalsIgnoreCase("elements_page")) {
			if (!currentValue.equals(""))
                dadesConfig.setElementsPagina(Integer.parseInt(currentValue));
		}
		else if (localName.equalsIgnoreCase("max_pages")) {
			if (!currentValue.equals(""))
				dadesConfig.setMaxPagines(Integer.parseInt(currentValue));
		}
		else if (localName.equalsIgnoreCase("currentPage")) {
			// Matched ignoring case like the other tags, so <currentpage>3</currentpage> also sets
			// page 3.
			if (!currentValue.equals(""))
				dadesConfig.setCurrentPage(Integer.parseInt(currentValue));
		}
	}

	// Called to get tag characters ( </name>Name of
	// tag<name/> --> you get Name of tag)
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentElement && strBuilder !=null){
			for(int i=start; i<start+length; i++){
                strBuilder.append(ch[i]);
			}
		} 
	}
}
