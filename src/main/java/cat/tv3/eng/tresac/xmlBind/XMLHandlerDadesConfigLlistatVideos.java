package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigLlistatVideos;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the paging data of a video listing from the text of child elements. Tag names are matched
 * ignoring case.
 */
public class XMLHandlerDadesConfigLlistatVideos extends DefaultHandler {
	
	public static DadesConfigLlistatVideos dadesConfig = null;
	
	Boolean currentElement = false;
	String currentValue = null;
	
	StringBuilder  strBuilder;
		
	public XMLHandlerDadesConfigLlistatVideos()
	{
		// Creating the object here means the getter is never null, even before a "dades" element.
		// "dades" then replaces it and drops any values set before it.
		dadesConfig = new DadesConfigLlistatVideos();
		strBuilder = new StringBuilder();
	}
	
	public static DadesConfigLlistatVideos getDadesConfigLlistat() 
	{
		return dadesConfig;	
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		currentValue = "";
		strBuilder.setLength(0);
		
		//Nou element trobat
		if (localName.equals("dades")) 
		{
			dadesConfig = new DadesConfigLlistatVideos();
		}
	}


	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
	
		// The text is not trimmed.
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
				
		currentElement = false;
		
		// Integer.parseInt fails on non-numeric text, and also on whitespace around digits, such
		// as "12" with a trailing newline. The exception is caught here, so that field keeps its
		// previous value and parsing goes on.
		try
		{

			if (localName.equalsIgnoreCase("textbusca")) {
				//l'etiqueta textbusca conté el text de la cerca
				dadesConfig.setTextCerca(currentValue);
			}
			else if (localName.equalsIgnoreCase("total_items")) {
				//l'etiqueta total_items conté el número total d'items del llistat
				if (!currentValue.equals("")) 
					dadesConfig.setTotalItems(Integer.parseInt(currentValue));
			} else if (localName.equalsIgnoreCase("total_pages")) {
				//l'etiqueta total_pages conté el número total de pàgines necessàries per mostrar els resultats
				if (!currentValue.equals("")) 
					dadesConfig.setTotalPagines(Integer.parseInt(currentValue));
			} else if (localName.equalsIgnoreCase("elements_page")) {
				//l'etiqueta elements_page conté el número d'elements que es mostraran per pàgina
				if (!currentValue.equals("")) 
					dadesConfig.setElementsPagina(Integer.parseInt(currentValue));
			} else if (localName.equalsIgnoreCase("max_pages")) {
				//l'etiqueta max_pages conté el número màxim de pàgines
				if (!currentValue.equals("")) 
					dadesConfig.setMaxPagines(Integer.parseInt(currentValue));
			} else if (localName.equalsIgnoreCase("currentPage")) {
				//l'etiqueta currentPage conté el número de pàgina de la qual s'estan retornant els elements del llistat
				if (!currentValue.equals("")) 
					dadesConfig.setCurrentPage(Integer.parseInt(currentValue));
			}
			
		} catch (Exception ex)
		{
			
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
