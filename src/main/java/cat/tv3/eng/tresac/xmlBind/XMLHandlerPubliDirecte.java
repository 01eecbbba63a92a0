/*
 * Collects the ad video URL and the click URL for a live stream into a static DirecteDetails. One
 * constructor starts from a new object. The other starts from details passed in, so parsing only
 * overwrites those two fields, and only when their tags appear. endElement cleans up the gathered
 * text and stores it according to the tag name.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.DirecteDetails;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerPubliDirecte extends DefaultHandler {

    //Important elements i variables per parsejar el XML
    public static DirecteDetails detallsDirecte = null;
    Boolean currentElement = false;
    String currentValue = null;
    /**
     * Unlike the other handlers, startElement does not clear this buffer; endElement empties it
     * after each read.
     */
    StringBuilder strBuilder = new StringBuilder();

    public XMLHandlerPubliDirecte() {
        detallsDirecte = new DirecteDetails();
    }

    public XMLHandlerPubliDirecte(DirecteDetails _dadesPrevies) {
        // The given object itself is stored, so parsing updates the caller's instance.
        detallsDirecte = _dadesPrevies;
    }

    public static DirecteDetails getDetallsDirecte() {
        return detallsDirecte;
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

        // Line breaks are removed and surrounding whitespace is trimmed; for example " a\nb "
        // becomes "ab".
        currentValue = currentValue.replace("\n", "");
        currentValue = currentValue.replace("\n", "");
        currentValue = currentValue.trim();

        //Guardem el corresponent element en el seu lloc
        if (localName.equalsIgnoreCase("adVideoURL")) {
            detallsDirecte.setStrAdPubliUrl(currentValue);
        } else if (localName.equalsIgnoreCase("videoClickURL")) {
            detallsDirecte.setStrAdPubliClick(currentValue);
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
