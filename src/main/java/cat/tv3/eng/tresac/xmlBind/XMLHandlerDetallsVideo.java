/*
 * Builds a VideoDetails from a video-details document with SAX and keeps it in a static field read
 * through getDetallsVideo. startElement creates the object at item, reads attribute-based fields
 * for video, publi, podcast and comparteix, and opens an image list at imatges. endElement fills
 * the text-based fields and closes the image list. Each image takes two steps: an img start tag
 * sets the size on the pending ImatgeVideo, and its end tag sets the URL, adds it to the list and
 * starts a fresh one. The item element must come before the other tags, because they write into
 * the object it creates.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;
import cat.tv3.eng.tresac.Classes.classesBase.VideoDetails;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerDetallsVideo extends DefaultHandler {
	
	public static VideoDetails detallsVideo = null;
	
	Boolean currentElement = false;
	/**
	 * True from an imatges start tag to its end tag; both callbacks ignore img elements outside
	 * that span.
	 */
	Boolean parsingImages = false;
	String currentValue = null;

	private ImatgeVideo dadesImatge = null;
	private ArrayList<ImatgeVideo> arrayImatges =	null;
	
	StringBuilder  strBuilder = new StringBuilder();
	
	
	public XMLHandlerDetallsVideo()
	{
		
	}
	
	public static VideoDetails getDetallsVideo() {
		return detallsVideo;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		currentValue = "";
		strBuilder.delete(0, strBuilder.length());
		
		//Nodes del fitxer XML amb les dades del vídeo
		if (localName.equals("item"))
		{
			detallsVideo = new VideoDetails();									
		} else if (localName.equals("imatges"))
		{
			parsingImages = true;
			
			arrayImatges =	new ArrayList<ImatgeVideo>();
			dadesImatge = new ImatgeVideo();
		} else if (localName.equals("img")) 
		{
			if (parsingImages)
			{
				if (attributes.getValue("size") != null)
					dadesImatge.setSize(attributes.getValue("size"));
			}
		} else if (localName.equals("video")) {
			// Unlike the other attributes, url is not checked here, so a video element without it
			// sets the URL to null.
			detallsVideo.setVideoURL(attributes.getValue("url"));					
		} else if (localName.equals("publi")) {
	
			if (attributes.getValue("type") != null)
				detallsVideo.setPubliType(attributes.getValue("type"));
			if (attributes.getValue("provider") != null)
				detallsVideo.setPubliProvider(attributes.getValue("provider"));
			if (attributes.getValue("url") != null)
				detallsVideo.setPubliURL(attributes.getValue("url"));
			if (attributes.getValue("RTMP_prefix") != null)
				detallsVideo.setPubliRTMP_Prefix(attributes.getValue("RTMP_prefix"));
			if (attributes.getValue("HTTP_prefix") != null)
				detallsVideo.setPubliHTTP_Prefix(attributes.getValue("HTTP_prefix"));
	
			String strCanSkip = "";
			if (attributes.getValue("clientskip") != null)
			{
				strCanSkip = attributes.getValue("clientskip");					
			}				
			// A missing or empty clientskip leaves the skip flag untouched. Any other value sets
			// it, to true only for one of the listed words ignoring case: "Yes" gives true and
			// "no" gives false.
			if (!strCanSkip.equals(""))
			{
				boolean boolSkip = false;
				
				if (strCanSkip.equalsIgnoreCase("YES") || strCanSkip.equalsIgnoreCase("SI") || 
					strCanSkip.equalsIgnoreCase("S\uFFFD") || strCanSkip.equalsIgnoreCase("TRUE"))
					 boolSkip = true;
									
				detallsVideo.setCanSkipPubli(boolSkip);				
			}
		} else if (localName.equals("podcast")) {
			if (attributes.getValue("url") != null)
				detallsVideo.setPodcastURL(attributes.getValue("url"));
		} else if (localName.equals("comparteix")) {
			if (attributes.getValue("url") != null)
				detallsVideo.setShareURL(attributes.getValue("url"));
		
		}
	}


	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
	
		currentValue = strBuilder.toString();
		strBuilder.delete(0, strBuilder.length());
		
		currentElement = false;

		if (localName.equalsIgnoreCase("id")) {
			//l'etiqueta id conté l'identificador del vídeo
			detallsVideo.setItemID(currentValue);
			// Only the id element marks the details as non-empty; the other fields are stored
			// without changing that flag.
			detallsVideo.setIsEmpty(false);
			
		} else if (localName.equalsIgnoreCase("title")) {
			detallsVideo.setTitol(currentValue);
		} else if (localName.equalsIgnoreCase("promo")) {
			detallsVideo.setPromo(currentValue);
		} else if (localName.equalsIgnoreCase("codi_etic")) {
			detallsVideo.setCodiEticName(currentValue);
		} else if (localName.equalsIgnoreCase("durada_h")) {
			detallsVideo.setDurada(currentValue);
		} else if (localName.equalsIgnoreCase("desc")) {
			detallsVideo.setDescripcio(currentValue);
		} else if (localName.equalsIgnoreCase("data")) {
			detallsVideo.setData(currentValue);
		} else if (localName.equalsIgnoreCase("categoria")) {
			detallsVideo.setRelacionatsID(currentValue);
		} else if (localName.equalsIgnoreCase("img")) {
			if (parsingImages)
			{
				//Existeixen diverses imatges per un mateix vídeo, s'afegeix l'item a l'array							
				dadesImatge.setUrl(currentValue);
				// Example: two img elements inside imatges give a list of two ImatgeVideo objects,
				// each with its own size and URL.
				arrayImatges.add(dadesImatge);
				
				//Creem i inicialitzem un nou objecte ImatgeVideo per tornar a ser utilitzat més endavant
				dadesImatge = new ImatgeVideo();
				
			}
		} else if (localName.equalsIgnoreCase("imatges")) {
			parsingImages = false;
			// The list object itself is handed over, and a later imatges start tag creates a new
			// list rather than reusing it.
			detallsVideo.setDadesImatges(arrayImatges);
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
