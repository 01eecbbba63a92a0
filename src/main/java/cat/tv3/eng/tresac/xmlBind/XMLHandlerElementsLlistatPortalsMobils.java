package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.PortalMobil;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each "item" element becomes one PortalMobil built from its id, nom, logo and url attributes. It
 * is added at the start tag, so element text is never used.
 */
public class XMLHandlerElementsLlistatPortalsMobils extends DefaultHandler {
	
	public static PortalMobil dadesPortal = null;
	public static ArrayList<PortalMobil> portalItems = null;	
	Boolean currentElement = false;
	String currentValue = null;

	StringBuilder  strBuilder;
	
	
	public XMLHandlerElementsLlistatPortalsMobils() {
		portalItems = new ArrayList<PortalMobil>();
		strBuilder = new StringBuilder();
	}
	
	public static ArrayList<PortalMobil> getElementsLlistatPortalsMobils() {
		return portalItems;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		strBuilder.setLength(0);
		currentValue = "";
		
		//Nou item trobat
		if( localName.equals("item")) 
		{
			dadesPortal = new PortalMobil();
						
			//Atributs del node item
			String strID = attributes.getValue("id");
			String strNom = attributes.getValue("nom");
			String strLogo = attributes.getValue("logo");
			String strUrl = attributes.getValue("url");
					
			//Assignem valors trobats al objecte portal
			dadesPortal.setID(strID);
			dadesPortal.setNom(strNom);
			dadesPortal.setLogo(strLogo);
			dadesPortal.setUrl(strUrl);
			
			//Comprovem si l'objecte que hem creat conte dades i marcar-lo com a no buit
			if ((strID != null && !strID.equals("")) || (strNom != null && !strNom.equals(""))
					|| (strLogo != null && !strLogo.equals("")) || (strUrl != null && !strUrl.equals("")))
			{
				dadesPortal.setIsEmpty(false);
			}
			
			//Afegim el objecte creat a la llista de portals
			portalItems.add(dadesPortal);
			
		}
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		// The text is buffered but never read.
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
		
		currentElement = false;
	}
	
	/*
	 * El text d'un node pot arribar en diversos fragments, per això es llegeix caràcter a caràcter
	 * i s'acumula en un StringBuilder mentre el node estigui obert
	 */
			@Override
			public void characters(char[] ch, int start, int length) throws SAXException {
				 
				if(currentElement && strBuilder != null) {
					for(int i=start; i<start+length; i++) {
						strBuilder.append(ch[i]);
					}
				}
			}
}
