/*
 * Parses a live-channel XML feed with SAX into a static list of channels. startElement creates a
 * channel for each item and copies its id, canalid, nom, logo, logo_b and logo_m attributes when
 * they are present. endElement stores a link's text as the channel url. When the item closes, it
 * appends the channel if the channel's empty flag is cleared. The constructor creates the list, so
 * a handler must be built before parsing and the result read through getLiveChannels afterwards.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.EnDirecteCanal;

import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerLiveChannels extends DefaultHandler {

	public static EnDirecteCanal dadesCanal = null;
    public static ArrayList<EnDirecteCanal> channels = null;

    // Parsing variables
	Boolean currentElement = false;
	String currentValue = null;
	StringBuilder strBuilder;
	String result = "";
	InputStream is = null;

    public XMLHandlerLiveChannels() {
			channels = new ArrayList<EnDirecteCanal>();
			strBuilder = new StringBuilder();
		}

	/** Methods to get info from EnDirecteCanal class*/
	public static ArrayList<EnDirecteCanal> getLiveChannels(){
		return channels;
	}
	
	/** Called when tag starts ( ex:- <name>AndroidPeople</name>
	 -- <name> )*/
	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		
		//set boolean values according to the start element
		currentElement = true;
		strBuilder.setLength(0);
		currentValue = "";
		if (localName.equals("item")) {
			dadesCanal = new EnDirecteCanal();
			dadesCanal.setIsEmpty(true);
			// This is the channel that the attributes and the later link fill; absent attributes
			// leave its fields unset.
			dadesCanal = new EnDirecteCanal();
			// Guardar ID
			if (attributes.getValue("id") != null) {
				dadesCanal.setID(attributes.getValue("id"));
			}
			if (attributes.getValue("canalid") != null) {
				dadesCanal.setCanalID(attributes.getValue("canalid"));
			}
			if (attributes.getValue("nom") != null) {
				dadesCanal.setNom(attributes.getValue("nom"));
			}
			if (attributes.getValue("logo") != null) {
				dadesCanal.setLogo(attributes.getValue("logo"));
			}
			if (attributes.getValue("logo_b") != null) {
				dadesCanal.setLogoB(attributes.getValue("logo_b"));
			}
			if (attributes.getValue("logo_m") != null) {
				dadesCanal.setLogoM(attributes.getValue("logo_m"));
			}
		}
	} 
	
	/** Called when tag closing ( ex:- <name>AndroidPeople</name>
	 -- </name> )*/
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// set value
		currentValue = strBuilder.toString();
		strBuilder.delete(0,strBuilder.length());

		// A closing link is the one place here that clears the empty flag. So <item id="1"
		// nom="X"><link>u</link></item> is kept with url u, while an item with no link is kept
		// only if a new EnDirecteCanal already reports the flag as false.
		if (localName.equals("item")) {
			if (!dadesCanal.getIsEmpty()) {
				channels.add(dadesCanal);
			}
		} else if (localName.equals("link")) {
			dadesCanal.setUrl(currentValue);
			dadesCanal.setIsEmpty(false);
		}
		currentElement = false;
	}
 
	/** Called to get tag characters ( </name>Name of
	tag<name/> --> you get Name of tag)*/
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentElement && strBuilder !=null){
			for(int i=start; i<start+length; i++){
                strBuilder.append(ch[i]);
			}
		} 
	}
}
