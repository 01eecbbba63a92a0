/*
 * Builds a list of programme entries from an XML feed as a SAX handler. startElement opens a new
 * entry for each item and an image list for each imatges, characters gathers element text, and
 * endElement copies that text into the open entry and appends the entry to the list when its item
 * closes. The list and the entry being filled are static, so the handler must be constructed
 * before parsing and the list read through the static getter afterwards. A newer handler replaces
 * the list a caller got earlier.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatProgrames;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerElementsLlistatProgrames extends DefaultHandler {

	/**
	 * Entry being filled. It stays null until the first item starts, so a titol, idint_rss or url
	 * that closes before then throws NullPointerException.
	 */
	public static ElementLlistatProgrames dadesPrograma = null;
    public static ArrayList<ElementLlistatProgrames> programaItems = null;

    // Parsing variables
	Boolean currentElement = false;
	Boolean parsingImages = false;
    String currentValue = null;
    private ImatgeVideo dadesImatge = null;
    private ArrayList<ImatgeVideo> arrayImatges = null;
	StringBuilder strBuilder;

    public XMLHandlerElementsLlistatProgrames() {
			// Resets the shared static list, so each construction starts a fresh result set.
			programaItems = new ArrayList<ElementLlistatProgrames>();
			strBuilder = new StringBuilder();
		}

	// Methods to get info from ElementLlistatProgrames class
	public static ArrayList<ElementLlistatProgrames> getElementsLlistatProgrames(){
		return programaItems;
	}
	
	//Called when tag starts ( ex:- <name>AndroidPeople</name>
	//-- <name> )
	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		
		//set boolean values according to the start element
		currentElement = true;
		// Clearing the buffer here means only the innermost element's text survives; text a parent
		// had before this child is dropped.
		strBuilder.setLength(0);
		currentValue = "";
		if (localName.equals("item")) {
			dadesPrograma = new ElementLlistatProgrames();

            // Guardar ID
            if (attributes.getValue("idint") != null) {
                dadesPrograma.setProgramaIDRel(attributes.getValue("idint"));
            }
		} else if (localName.equals("imatges")){
            parsingImages = true;
            arrayImatges = new ArrayList<ImatgeVideo>();
            // Pending image: the next image start gives it a size and the matching end gives it a
            // url.
            dadesImatge = new ImatgeVideo();
        } else if (localName.equals("image")) {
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
		currentElement = false;
		
		/** set value */
		if (localName.equalsIgnoreCase("titol")) {
			dadesPrograma.setTitol(currentValue);
			dadesPrograma.setIsEmpty(false);
		} else if (localName.equalsIgnoreCase("idint_rss")) {
            dadesPrograma.setProgramaID(currentValue);
            dadesPrograma.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("url")) {
            dadesPrograma.setUrl(currentValue);
            dadesPrograma.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("image")) {
            if (parsingImages) {
                dadesImatge.setUrl(currentValue);
                arrayImatges.add(dadesImatge);
                // Uses a fresh object for the next image, so <image
                // size="a">u1</image><image>u2</image> yields two entries, and the second has no
                // size.
                dadesImatge = new ImatgeVideo();
            }
		} else if (localName.equalsIgnoreCase("imatges")) {
			parsingImages = false;
			dadesPrograma.setDadesImatges(arrayImatges);
		} else if (localName.equalsIgnoreCase("item")) {
			programaItems.add(dadesPrograma);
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
