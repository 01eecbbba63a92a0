/*
 * Parses an XML video listing with SAX into a shared static list of video entries, each with its
 * text fields and an image list. startElement opens an entry for each item, reading its idint
 * attribute, and opens an image list for each imatges. characters buffers text while an element is
 * open. endElement stores the buffered text in the open entry by tag name, matched ignoring case,
 * and appends the entry when item closes. Construct the handler before parsing, since the
 * constructor creates the list and buffer, then read the result from getElementsLlistatVideos.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerElementsLlistatVideos extends DefaultHandler {

	/**
	 * Static entry being filled. Tags such as titol that close before any item starts find it null
	 * and throw NullPointerException.
	 */
	public static ElementLlistatVideos dadesVideo = null;
	public static ArrayList<ElementLlistatVideos> videoItems = null;

    // Parsing variables
	Boolean currentElement = false;
	Boolean parsingImages = false;
	String currentValue = null;
	private ImatgeVideo dadesImatge = null;
	private ArrayList<ImatgeVideo> arrayImatges = null;
    StringBuilder strBuilder;

    public XMLHandlerElementsLlistatVideos() {
			videoItems = new ArrayList<ElementLlistatVideos>();
			strBuilder = new StringBuilder();
		}

	// Methods to get info from ElementLlistatVideos class
	public static ArrayList<ElementLlistatVideos> getElementsLlistatVideos(){
		return videoItems;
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
				if (!strID.equals("")){
					dadesVideo.setIsEmpty(false);
				}
			}
		} else if (localName.equals("imatges")){
			parsingImages = true;
			arrayImatges = new ArrayList<ImatgeVideo>();
			dadesImatge = new ImatgeVideo();
		} else if (localName.equals("img")) {
			// Only img elements inside imatges give a size; elsewhere the attribute is ignored.
			if (parsingImages) {
				if (attributes.getValue("size") != null)
					dadesImatge.setSize(attributes.getValue("size"));
			}
		}
	} 

	// Called when tag closing ( ex:- <name>AndroidPeople</name>
	// -- </name> )
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// set value
		currentValue = strBuilder.toString();
		strBuilder.delete(0,strBuilder.length());
		// Cleared so that text after a child closes, such as whitespace before the parent's end
		// tag, is not added to the buffer.
		currentElement = false;

		// set value
		if (localName.equalsIgnoreCase("titol"))
			dadesVideo.setTitol(currentValue);
		else if (localName.equalsIgnoreCase("titol_parsed")) 
			dadesVideo.setTitolParsed(currentValue);
		else if (localName.equalsIgnoreCase("subtitol"))
			dadesVideo.setSubtitol(currentValue);
		else if (localName.equalsIgnoreCase("nom_programa"))
			dadesVideo.setNomPrograma(currentValue);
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
                // Starts a new image so the next img's size goes to a new object rather than the
                // one just stored.
                dadesImatge = new ImatgeVideo();
            }
		} else if (localName.equalsIgnoreCase("imatges")) {
			parsingImages = false;
			dadesVideo.setDadesImatges(arrayImatges);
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
