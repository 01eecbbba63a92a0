package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.PubliDetails;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that fills a PubliDetails with the ad video URL (adVideoURL) and the click URL
 * (videoClickURL) of a video's ad feed. The object is static and shared by all instances.
 */
public class XMLHandlerDetallsPubli extends DefaultHandler {

    //Important elements i variables per parsejar el XML
    public static PubliDetails detallsPubli = null;
    Boolean currentElement = false;
    String currentValue = null;
    StringBuilder strBuilder = new StringBuilder();

    public XMLHandlerDetallsPubli() {
        detallsPubli = new PubliDetails();
    }

    public static PubliDetails getDetallsPubli() {
        return detallsPubli;
    }

    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
    }

    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        currentValue = strBuilder.toString();
        strBuilder.delete(0, strBuilder.length());

        currentElement = false;

        currentValue = currentValue.replace("\n", "");
        currentValue = currentValue.trim();

        //Guardem el corresponent element en el seu lloc
        if (localName.equalsIgnoreCase("adVideoURL")) {
            detallsPubli.setVideoURL(currentValue);
            detallsPubli.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("videoClickURL")) {
            detallsPubli.setVideoClickURL(currentValue);
            detallsPubli.setIsEmpty(false);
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
