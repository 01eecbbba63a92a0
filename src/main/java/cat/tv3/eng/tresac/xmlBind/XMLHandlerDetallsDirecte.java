/*
 * Extracts two URLs from a live-stream description: the text of a media element carrying a
 * videoname attribute, and the text of one carrying PUBLI. startElement sets a flag for the kind
 * of media element, characters buffers its text, and endElement trims the text, stores it in the
 * static DirecteDetails and clears the flag. Creating a handler replaces the static object, so
 * getDetallsDirecte returns the result of the last parse.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.DirecteDetails;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerDetallsDirecte extends DefaultHandler {
	
	public static DirecteDetails detallsDirecte = null;
		
	Boolean currentElement = false;
	String currentValue = null;
	
	boolean isParsingUrlDirecte = false;
	boolean isParsingUrlPubli = false;
	
	StringBuilder strBuilder = new StringBuilder();
	
	public XMLHandlerDetallsDirecte()
	{
		detallsDirecte = new DirecteDetails();
	}
	
	public static DirecteDetails getDetallsDirecte() {
		return detallsDirecte;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		currentValue = "";
		
		//Nodes del fitxer XML amb les dades del directe
		if (localName.equals("media") && attributes.getValue("videoname") != null)
		{
			// If a media element has both attributes, videoname wins and its text goes only to the
			// stream URL.
			isParsingUrlDirecte = true;	
		}else if (localName.equals("media") && attributes.getValue("PUBLI") != null)
		{
			isParsingUrlPubli = true;	
			
			//Comprovem si es pot fer skip, és a dir si la publicitat pot tancar-se
			if (attributes.getValue("CLIENTSKIP") != null)
			{
				// Only a value of true, in any case, enables skipping; any other value leaves the
				// flag as it was.
				if (attributes.getValue("CLIENTSKIP").equalsIgnoreCase("true"))
					detallsDirecte.setCanSkipPubli(true);
			}
		}
	}


	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
	
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
		
		currentElement = false;
		
		currentValue = currentValue.replace("\n", "");
		currentValue = currentValue.replace("\n", "");
		
		// Example: the text "\n  abc  \n" is stored as "abc".
		currentValue = currentValue.trim();
		
		if (localName.equalsIgnoreCase("media") && isParsingUrlDirecte) 
		{
			detallsDirecte.setStrDirecteURL(currentValue);	
			isParsingUrlDirecte = false;
		}else if (localName.equalsIgnoreCase("media") && isParsingUrlPubli) 
		{
			detallsDirecte.setStrPubliInfoURL(currentValue);	
			isParsingUrlPubli = false;
		}
		
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		 
		if(currentElement && strBuilder != null) {
			for(int i=start; i<start+length; i++) {
				strBuilder.append(ch[i]);
			}
		}
	}

}
