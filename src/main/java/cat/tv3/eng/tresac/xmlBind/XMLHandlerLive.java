package cat.tv3.eng.tresac.xmlBind;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads one live stream address from <media> text. The static value is never
 * cleared, so it persists across parses until another <media> overwrites it.
 */
public class XMLHandlerLive extends DefaultHandler {

	private static String urlLive;
    // Parsing variables
	Boolean currentElement = false;
	String currentValue = null;
	StringBuilder strBuilder = new StringBuilder();

	// Methods to get info from the live stream
	public static String getUrlLive(){
		return urlLive;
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
		if (localName.equals("media")) {
		}
	} 
	
	/** Called when tag closing ( ex:- <name>AndroidPeople</name>
	 -- </name> )*/
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// set value
		currentValue = strBuilder.toString();
		// The value is text since the latest start tag only.
		strBuilder.delete(0,strBuilder.length());

		/** set value */
		if (localName.equals("media")) {
			// If several <media> elements appear, the last one wins.
			urlLive = currentValue;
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
