package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a flat list in which each podcast "item" is followed by its subpodcasts, one per
 * "relation" element.
 */
public class XMLHandlerElementsLlistatPodcasts extends DefaultHandler {
	
	public static ArrayList<PodcastDetails> podcastItems = null;
	
	private PodcastDetails dadesPodcast = null;
	private PodcastDetails dadesSubPodcast = null;
	
	Boolean currentElement = false;
	String currentValue = null;
	Boolean parsingSubPodcast = false;
	
	/**
	 * The parent number is used to build subpodcast IDs. Parent "3" with relation "2" gives "3_2".
	 * An item without num gives "_2".
	 */
	String strLastPodcastPareNum = "";
	
	int index;
	
	public XMLHandlerElementsLlistatPodcasts()
	{
		podcastItems = new ArrayList<PodcastDetails>();
		index = 0;
	}
	
	public static ArrayList<PodcastDetails> getElementsLlistatPodcasts() {
		return podcastItems;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		currentElement = true;
		currentValue = "";
			
		//Cada node item és un podcast que pot tenir subpodcasts
		if( localName.equals("item")) 
		{
			dadesPodcast = new PodcastDetails();									
			dadesPodcast.setIsSubPodcast(false);
							
			// Relations close, and are appended, before their item closes. Inserting the parent at
			// the size recorded here puts it ahead of them. Example: with 4 entries and an item
			// holding 2 relations, the relations go to 4 and 5, then the parent is inserted at 4
			// and moves them to 5 and 6.
			index = podcastItems.size();
			
			//S'obté el número del podcast per assignar-lo al objecte i obtenir el ID (num + subnum) dels subpodcasts
			if (attributes.getValue("num") != null)
			{
				strLastPodcastPareNum = attributes.getValue("num");
				dadesPodcast.setItemID(strLastPodcastPareNum);
			}
			else
				strLastPodcastPareNum = "";
		}
		else	//node relation, que conte les dades d'un subpodcast
		if( localName.equals("relation")) 
		{
			dadesSubPodcast = new PodcastDetails();
			dadesSubPodcast.setIsSubPodcast(true);

			//Assignem el ID als subpodcasts
			if (attributes.getValue("num") != null)
				dadesSubPodcast.setItemID(strLastPodcastPareNum + "_" + attributes.getValue("num"));
		}
		else
		if (localName.equals("relations"))
		{
			 // Until "relations" closes, titol, subscriure and itunes are written to the current
			 // subpodcast instead of the parent.
			 parsingSubPodcast = true;	
		}
		
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
			
		// currentValue is not cleared here. Each start tag resets it to "".
		currentElement = false;

		if (localName.equalsIgnoreCase("titol")) {
			//l'etiqueta titol conté el titol del podcast
			if (!parsingSubPodcast)
			{
				dadesPodcast.setTitol(currentValue);
				dadesPodcast.setIsEmpty(false);
			}
			else
			{
				dadesSubPodcast.setTitol(currentValue);
				dadesSubPodcast.setIsEmpty(false);
			}
		} else if (localName.equalsIgnoreCase("subscriure")) {
			//l'etiqueta subscriure conté la url de subscripció
			if (!parsingSubPodcast)
			{
				dadesPodcast.setSubscriureURL(currentValue);
				dadesPodcast.setIsEmpty(false);
			}
			else
			{
				dadesSubPodcast.setSubscriureURL(currentValue);
				dadesSubPodcast.setIsEmpty(false);
			}		
		} else if (localName.equalsIgnoreCase("itunes")) {
			//l'etiqueta itunes conté la url de la pàgina del podcast a la botiga virtual iTunes
			if (!parsingSubPodcast)
			{
				dadesPodcast.setItunesURL(currentValue);
				dadesPodcast.setIsEmpty(false);
			}
			else
			{
				dadesSubPodcast.setItunesURL(currentValue);
				dadesSubPodcast.setIsEmpty(false);
			}				
		} else if (localName.equalsIgnoreCase("item")) {
			
			//S'afegeix l'item al array, davant dels seus subpodcasts
			podcastItems.add(index, dadesPodcast);			
		} else if (localName.equalsIgnoreCase("relation")) {
			
			//S'afegeix el subpodcast al array
			podcastItems.add(dadesSubPodcast);			
		} else if (localName.equalsIgnoreCase("relations")) {
			
			parsingSubPodcast = false;
		}
			
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		 
		if(currentElement) {
			// The parser may deliver the text in several chunks, so each chunk is appended.
			currentValue = currentValue + new String(ch, start, length);
		}
	}

}
