package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.Canal;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one Canal per "item" element. The results live in static fields, so each
 * new handler replaces the list that getCanals() returns.
 */
public class XMLHandlerCanals extends DefaultHandler {
	
	public static Canal dadesCanal = null;
	public static ArrayList<Canal> canalsItems = null;	
	Boolean currentElement = false;
	String currentValue = null;

	StringBuilder  strBuilder;

	
	public XMLHandlerCanals() {
		// Each handler starts a new list. A list already returned by getCanals() is not cleared.
		canalsItems = new ArrayList<Canal>();
		strBuilder = new StringBuilder();
	}
		
	public static ArrayList<Canal> getCanals() {
		return canalsItems;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		currentValue = "";
		strBuilder.delete(0, strBuilder.length());
		
		//Nou item canal trobat
		if (localName.equals("item")) 
		{
			// The link and media elements inside this item write their text to this same object in
			// endElement.
			dadesCanal = new Canal();

			//Afegim dades obtingudes del nou element canal
			if (attributes.getValue("nom") != null)
				dadesCanal.setNom(attributes.getValue("nom"));
			if (attributes.getValue("id") != null)
				dadesCanal.setItemID(attributes.getValue("id"));
			if (attributes.getValue("logo") != null)
				dadesCanal.setUrlLogo(attributes.getValue("logo"));
			if (attributes.getValue("logo_b") != null)
				dadesCanal.setUrlLogoB(attributes.getValue("logo_b"));			
			if (attributes.getValue("canalid") != null)
				dadesCanal.setCanalID(attributes.getValue("canalid"));		
				
			//Si el nom del canal no és buit o el itemperm o el logo, marca no empty el nou objecte canal
			if (!dadesCanal.getItemID().equals("") || !dadesCanal.getNom().equals("") || !dadesCanal.getUrlLogo().equals(""))
				dadesCanal.setIsEmpty(false);
		} else if (localName.equals("link"))
		{
			
		} else if (localName.equals("media"))
		{
						
		}
	}


	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
	
		// Text gathered since the last tag becomes the value of the element being closed. The
		// buffer is emptied so the next element starts from "".
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
		
		if (localName.equals("item"))
		{
			//Afegim item canal creat a la llista de canals (per retornar-la després)
			canalsItems.add(dadesCanal);
		} else if (localName.equals("link"))
		{
			//S'ha trobat l'etiqueta url de la pàgina HTML que conté el reproductor
			dadesCanal.setStrUrlLiveHTML(currentValue);
		} else if (localName.equals("media"))
		{
			//S'ha trobat l'etiqueta media que conté la URL del directe
			dadesCanal.setStrUrlLiveMedia(currentValue);
		}
		
		currentElement = false;

	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		 
		// Text is appended only between a start tag and the next end tag, so whitespace between
		// sibling elements is not kept.
		if(currentElement && strBuilder != null) {
			for(int i=start; i<start+length; i++) {
				strBuilder.append(ch[i]);
			}
		}
	}

}
