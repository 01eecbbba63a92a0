/*
 * Parses related videos into a static list of ElementLlistatVideos. Each "item" starts a video,
 * text fields are set by the names of closing tags, and the video is appended to the list when
 * item closes. Inside an "imatges" section, each "img" becomes an ImatgeVideo, taking its size
 * from an attribute and its URL from its text. These images are collected into a list that is
 * given to the current video when imatges closes. parsingImages limits img handling to that
 * section.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.ElementLlistatVideos;
import cat.tv3.eng.tresac.Classes.classesBase.ImatgeVideo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerVideosRelacionats extends DefaultHandler {

    //Important elements i variables per parsejar el XML
    public static ElementLlistatVideos dadesVideo = null;
    public static ArrayList<ElementLlistatVideos> videoItems = null;
    /**
     * parsingImages is true only between an imatges opening tag and its closing tag.
     */
    Boolean currentElement = false, parsingImages = false;
    String currentValue = null;
    /**
     * Per-handler image state; unlike the video fields it is not static.
     */
    private ImatgeVideo dadesImatge = null;
    private ArrayList<ImatgeVideo> arrayImatges = null;
    StringBuilder strBuilder;

    public static ArrayList<ElementLlistatVideos> getVideosRelacionats() {
        return videoItems;
    }

    //Crea l'ArrayList i el StringBuild on es guarda el contingut XML
    public XMLHandlerVideosRelacionats() {
        videoItems = new ArrayList<ElementLlistatVideos>();
        strBuilder = new StringBuilder();
    }

    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        strBuilder.setLength(0);

        if (localName.equals("item")) {
            dadesVideo = new ElementLlistatVideos();
        } else if (localName.equals("imatges")) {
            parsingImages = true;
            arrayImatges = new ArrayList<ImatgeVideo>();
            // The first image is created when imatges opens and each img closing creates the next
            // one, so the size set at an img opening lands on the same object that its closing tag
            // fills.
            dadesImatge = new ImatgeVideo();
        } else if (localName.equals("img") && parsingImages && (attributes.getValue("size") != null)) {
            dadesImatge.setSize(attributes.getValue("size"));
        }
    }

    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        currentValue = strBuilder.toString();
        strBuilder.delete(0, strBuilder.length());

        currentElement = false;

        // These names are matched regardless of nesting, so a tag such as "title" inside imatges
        // would still be written to the video.
        if (localName.equalsIgnoreCase("id")) {
            dadesVideo.setItemID(currentValue);
        } else if (localName.equalsIgnoreCase("title")) {
            dadesVideo.setTitol(currentValue);
        } else if (localName.equalsIgnoreCase("titol_parsed")) {
            dadesVideo.setTitolParsed(currentValue);
        } else if (localName.equalsIgnoreCase("subtitol")) {
            dadesVideo.setSubtitol(currentValue);
        } else if (localName.equalsIgnoreCase("nom_programa")) {
            dadesVideo.setNomPrograma(currentValue);
        } else if (localName.equalsIgnoreCase("keyframe")) {
            dadesVideo.setKeyFrame(currentValue);
        } else if (localName.equalsIgnoreCase("entradeta")) {
            dadesVideo.setEntradeta(currentValue);
        } else if (localName.equalsIgnoreCase("data")) {
            dadesVideo.setData(currentValue);
        } else if (localName.equalsIgnoreCase("durada_h")) {
            dadesVideo.setDurada(currentValue);
        } else if (localName.equalsIgnoreCase("codi_etic_idName")) {
            dadesVideo.setCodiEticIdName(currentValue);
        } else if (localName.equalsIgnoreCase("codi_etic_name")) {
            dadesVideo.setCodiEticName(currentValue);
        } else if (localName.equalsIgnoreCase("item")) {
            // The video is added when its item closes; it carries images only if an imatges
            // section closed inside it first.
            videoItems.add(dadesVideo);
        } else if (localName.equalsIgnoreCase("img")) {
            if (parsingImages) {
                dadesImatge.setUrl(currentValue);
                arrayImatges.add(dadesImatge);
                // A new object is created for the next img so that each list entry is a separate
                // image.
                dadesImatge = new ImatgeVideo();
            }
        } else if (localName.equalsIgnoreCase("imatges")) {
            parsingImages = false;
            // The list built since imatges opened is handed to the current video, and each imatges
            // opening starts a fresh list.
            dadesVideo.setDadesImatges(arrayImatges);
        }

    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (currentElement && strBuilder != null) {
            for (int i = start; i < start + length; i++)
                strBuilder.append(ch[i]);
        }
    }
}
