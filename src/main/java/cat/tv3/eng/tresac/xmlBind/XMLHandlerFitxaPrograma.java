/*
 * Parses a single programme detail sheet with SAX into one static FitxaPrograma, read afterwards
 * through getFitxaPrograma. The fitxa_programa start creates the object and imatges starts an
 * image list. characters buffers text while an element is open, and endElement trims that text and
 * stores it by tag name. The object is created only when fitxa_programa starts, so it is null
 * before any parse and keeps the last parsed sheet between parses.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.FitxaPrograma;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerFitxaPrograma extends DefaultHandler {

	// Programa object
	public static FitxaPrograma detallsPrograma = null;

	// Parsing variables
	Boolean currentElement = false;
	Boolean parsingImages = false;
	String currentValue = null;
	private ImatgeVideo dadesImatge = null;
	private ArrayList<ImatgeVideo> arrayImatges = null;
	StringBuilder strBuilder = new StringBuilder();

	// Methods to get info from Programa class
	public static FitxaPrograma getFitxaPrograma(){
		return detallsPrograma;
	}
	
	//Called when tag starts ( ex:- <name>AndroidPeople</name>
	//-- <name> )
	@Override
	public void startElement(String uri, String localName, String qName,
							 Attributes attributes) throws SAXException {
		
		//set boolean values according to the start element
		currentElement = true;
		// The buffer is not cleared at a start tag, so whitespace between a parent's start and its
		// first child ends up in that child's text; endElement strips it.
		currentValue = "";
		if (localName.equals("fitxa_programa")) {
			detallsPrograma = new FitxaPrograma();
		} else if (localName.equals("imatges")) {
			parsingImages = true;
			arrayImatges = new ArrayList<ImatgeVideo>();
			dadesImatge = new ImatgeVideo();
		} else if (localName.equals("image")) {
			if (parsingImages) {
				if (attributes.getValue("size") != null) {
					dadesImatge.setSize(attributes.getValue("size"));
				}
			}
		}
	}

	// Called when tag closing ( ex:- <name>AndroidPeople</name>
	// -- </name> )
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentValue = strBuilder.toString();
		strBuilder.delete(0,strBuilder.length());
		currentElement = false;
		// Example: if <fitxa_programa> is followed by a newline, two spaces and <idint>5</idint>,
		// idint's buffer holds the newline, two spaces and 5. Removing newlines and trimming
		// leaves "5".
		currentValue = currentValue.replace("\n", "");
		currentValue = currentValue.replace("\n", "");
		currentValue = currentValue.trim();

		// set value
		if (localName.equalsIgnoreCase("idint")) {
			detallsPrograma.setStrProgramaID(currentValue);
			// Only a closed idint marks the sheet non-empty; the other fields leave the flag as it
			// was.
			detallsPrograma.setIsEmpty(false);
		} else if (localName.equalsIgnoreCase("titol_neg")) {
			detallsPrograma.setStrTitol(currentValue);
		} else if (localName.equalsIgnoreCase("url")) {
			detallsPrograma.setStrUrl(currentValue);
		} else if (localName.equalsIgnoreCase("descr_curt")) {
			detallsPrograma.setStrDescripcio(currentValue);
		} else if (localName.equalsIgnoreCase("url_facebook")) {
			detallsPrograma.setStrUrlFacebook(currentValue);
		} else if (localName.equalsIgnoreCase("url_twitter")) {
			detallsPrograma.setStrUrlTwitter(currentValue);
		} else if (localName.equalsIgnoreCase("url_youtube")) {
			detallsPrograma.setStrUrlYoutube(currentValue);
		} else if (localName.equalsIgnoreCase("url_spotify")) {
			detallsPrograma.setStrUrlSpotify(currentValue);
		} else if (localName.equalsIgnoreCase("image")) {
			if (parsingImages) {
				dadesImatge.setUrl(currentValue);
				arrayImatges.add(dadesImatge);
				// A new object, so the next image's size attribute does not overwrite the one just
				// added.
				dadesImatge = new ImatgeVideo();
			}
		} else if (localName.equalsIgnoreCase("imatges")) {
			parsingImages = false;
			detallsPrograma.setArrayImatges(arrayImatges);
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
