/*
 * Reads a start-up configuration document with SAX and builds one DadesConfigInicial in a static
 * field, which getDadesConfigInicial returns after parsing. The object is created at the acces
 * start tag. On every start tag after that, the known attributes are copied into it, whatever the
 * element is called. Text content is buffered through characters and endElement, but no field is
 * filled from it. A document must be parsed with an instance as handler before the static getter
 * is called, because the field stays null until an acces element is seen and is shared by all
 * instances.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.DadesConfigInicial;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerConfigInicial extends DefaultHandler {
	
	/**
	 * Static, so the last parsed configuration can be read through the getter from anywhere, and a
	 * second parse overwrites it.
	 */
	public static DadesConfigInicial dadesConfig = null;
	
	/**
	 * True only between a start tag and the next end tag, and characters ignores text outside that
	 * window. A parent's text that follows a nested child's end tag is therefore not buffered.
	 */
	Boolean currentElement = false;
	String currentValue = null;
	
	StringBuilder strBuilder = new StringBuilder();
	
	public XMLHandlerConfigInicial()
	{
		
	}
	
	public static DadesConfigInicial getDadesConfigInicial() {
		return dadesConfig;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		// Clearing here makes the buffer hold only the text since the latest start tag.
		strBuilder.setLength(0);
		// An acces start tag replaces the current object, so values read before a second acces
		// element are discarded.
		if( localName.equals("acces")) {
			dadesConfig = new DadesConfigInicial();									
		}
		
		if (attributes.getValue("cerca") != null)
			dadesConfig.setCerca(attributes.getValue("cerca"));
		if (attributes.getValue("llistats") != null)
		{
			dadesConfig.setLlistats(attributes.getValue("llistats"));
			// Only llistats and ondemand mark the configuration as non-empty; every other
			// attribute fills its field without touching that flag.
			dadesConfig.setIsEmpty(false);
		}
		if (attributes.getValue("programes") != null)
			dadesConfig.setProgrames(attributes.getValue("programes"));
		if (attributes.getValue("ondemand") != null)
		{
			dadesConfig.setOnDemand(attributes.getValue("ondemand"));					
			dadesConfig.setIsEmpty(false);
		}
		if (attributes.getValue("llista_canals") != null)
			dadesConfig.setLlistaCanals(attributes.getValue("llista_canals"));
		if (attributes.getValue("llista_portals") != null)
			dadesConfig.setLlistaPortals(attributes.getValue("llista_portals"));
		if (attributes.getValue("stream_directes") != null)
			dadesConfig.setStreamDirectes(attributes.getValue("stream_directes"));
		if (attributes.getValue("programacio") != null)
			dadesConfig.setProgramacio(attributes.getValue("programacio"));

		if (attributes.getValue("aplicacio") != null)
			dadesConfig.setAplicacio(attributes.getValue("aplicacio"));			
		
		if (attributes.getValue("portal") != null)
			dadesConfig.setPortal(attributes.getValue("portal"));
		if (attributes.getValue("podcasts") != null)
			dadesConfig.setPodcasts(attributes.getValue("podcasts"));
		if (attributes.getValue("altresAplicacions") != null)
			dadesConfig.setAltresApps(attributes.getValue("altresAplicacions"));
		if (attributes.getValue("relacionats") != null)
			dadesConfig.setRelacionats(attributes.getValue("relacionats"));
		if (attributes.getValue("programa") != null)						
			dadesConfig.setFitxaPrograma(attributes.getValue("programa"));
		if (attributes.getValue("prog_emissions") != null)						
			dadesConfig.setProperesEmissions(attributes.getValue("prog_emissions"));
		if (attributes.getValue("atencio") != null)
		{
			dadesConfig.setAtencioAudiencia(attributes.getValue("atencio"));
		}
		if (attributes.getValue("mvp") != null)
			dadesConfig.setMvp(attributes.getValue("mvp"));
		
		
		// This runs on every start tag; only an element that has publiActiva changes the flag, which
		// a new DadesConfigInicial starts as false. The check ignores case: "TRUE" gives true, and
		// "yes" or "1" give false.
		String strIsPubliActive = "";
		if (attributes.getValue("publiActiva") != null)
			 strIsPubliActive = attributes.getValue("publiActiva");
		
		//Assignem false al boolea de opcio publicitat activa si l'atribut no existeix al fitxer de configuracio 
		if (strIsPubliActive.toLowerCase().equals("true"))
			dadesConfig.setIsPubliActive(true);
		else if (attributes.getValue("publiActiva") != null)
			dadesConfig.setIsPubliActive(false);
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
		
		currentElement = false;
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
