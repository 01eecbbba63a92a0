/*
 * Turns a SAX stream of upcoming broadcasts into a static list of ElementProperesEmissions, one
 * per "item" element. startElement empties the text buffer and, on "item", creates a new element
 * whose item ID comes from the "num" attribute. characters gathers text while an element is open,
 * and endElement copies that text into the field picked by the closing tag's name. The element is
 * appended to the list when "item" closes. All parse results live in static fields, so two
 * handlers parsing at the same time would share one current element and one list.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.ElementProperesEmissions;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerProgramaProperesEmissions extends DefaultHandler {

    //Important elements i variables per parsejar el XML
    public static ElementProperesEmissions dadesProperaEmissioPrograma = null;
    /**
     * Each constructor creates a new list, so results from an earlier handler are replaced rather
     * than merged.
     */
    public static ArrayList<ElementProperesEmissions> properesEmissionsItems = null;
    /**
     * Set to true on every opening tag and false on every closing tag, so characters drops any
     * text that falls between a closing tag and the next opening tag.
     */
    Boolean currentElement = false;
    String currentValue = null;
    StringBuilder strBuilder;

    /**
     * Returns the list of the most recently constructed handler, or null if no handler has been
     * created yet.
     */
    public static ArrayList<ElementProperesEmissions> getProperesEmissions() {
        return properesEmissionsItems;
    }

    //Crea l'ArrayList i el StringBuild on es guarda el contingut XML
    public XMLHandlerProgramaProperesEmissions() {
        properesEmissionsItems = new ArrayList<ElementProperesEmissions>();
        strBuilder = new StringBuilder();
    }

    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        // Because the buffer is reset at every opening tag, only text that follows the innermost
        // opening tag is kept; for example "<item>x<link>y</link>" stores "y" as the link.
        strBuilder.setLength(0);
        currentValue = "";

        // Opening tags are matched case-sensitively here, whereas endElement compares names
        // ignoring case.
        if (localName.equals("item")) {
            dadesProperaEmissioPrograma = new ElementProperesEmissions();
            if (attributes.getValue("num") != null)
                dadesProperaEmissioPrograma.setStrItemID(attributes.getValue("num"));
        }
    }

    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        // The buffer is read and then emptied, so this element's text cannot carry over into the
        // next field.
        currentValue = strBuilder.toString();
        strBuilder.delete(0, strBuilder.length());

        currentElement = false;

        // Only link, subtitolat and dual clear the empty flag; every other field is stored without
        // touching it.
        if (localName.equalsIgnoreCase("link")) {
            dadesProperaEmissioPrograma.setStrLink(currentValue);
            dadesProperaEmissioPrograma.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("subtitolat")) {
            // Only "SI" in any letter case sets the flag, so "si" gives true, while "NO" or an
            // empty value leaves the flag as it was.
            if (currentValue.equalsIgnoreCase("SI"))
                dadesProperaEmissioPrograma.setSubtitulat(true);
            dadesProperaEmissioPrograma.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("dual")) {
            if (currentValue.equalsIgnoreCase("SI"))
                dadesProperaEmissioPrograma.setDual(true);
            dadesProperaEmissioPrograma.setIsEmpty(false);
        } else if (localName.equalsIgnoreCase("codi_etic")) {
            dadesProperaEmissioPrograma.setStrCodiEtic(currentValue);
        } else if (localName.equalsIgnoreCase("url")) {
            dadesProperaEmissioPrograma.setStrUrl(currentValue);
        } else if (localName.equalsIgnoreCase("analogic")) {
            if (currentValue.equalsIgnoreCase("SI"))
                dadesProperaEmissioPrograma.setAnalogic(true);
        } else if (localName.equalsIgnoreCase("audiodesc")) {
            dadesProperaEmissioPrograma.setStrAudiodesc(currentValue);
        } else if (localName.equalsIgnoreCase("permis_emissio")) {
            if (currentValue.equalsIgnoreCase("SI"))
                dadesProperaEmissioPrograma.setPermisEmissio(true);
        } else if (localName.equalsIgnoreCase("reemissio")) {
            if (currentValue.equalsIgnoreCase("SI"))
                dadesProperaEmissioPrograma.setReemissio(true);
        } else if (localName.equalsIgnoreCase("cadena")) {
            dadesProperaEmissioPrograma.setStrCadena(currentValue);
        } else if (localName.equalsIgnoreCase("dia_setmana")) {
            dadesProperaEmissioPrograma.setStrDiaSetmana(currentValue);
        } else if (localName.equalsIgnoreCase("data_30")) {
            dadesProperaEmissioPrograma.setStrData30(currentValue);
        } else if (localName.equalsIgnoreCase("data")) {
            dadesProperaEmissioPrograma.setStrData(currentValue);
        } else if (localName.equalsIgnoreCase("hora")) {
            dadesProperaEmissioPrograma.setStrHora(currentValue);
        } else if (localName.equalsIgnoreCase("capitol")) {
            dadesProperaEmissioPrograma.setStrCapitol(currentValue);
        } else if (localName.equalsIgnoreCase("num_cap")) {
            dadesProperaEmissioPrograma.setStrNumCapitol(currentValue);
        } else if (localName.equalsIgnoreCase("nom_programa")) {
            dadesProperaEmissioPrograma.setStrNomPrograma(currentValue);
        } else if (localName.equalsIgnoreCase("sinopsi")) {
            dadesProperaEmissioPrograma.setStrSinopsis(currentValue);
        } else if (localName.equalsIgnoreCase("item")) {
            // The element is added when its item tag closes, and the same reference stays in the
            // static field until the next item opens.
            properesEmissionsItems.add(dadesProperaEmissioPrograma);
        }
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (currentElement && strBuilder != null) {
            // SAX may split one text node across several calls, so text is appended rather than
            // assigned to keep the whole value.
            for (int i = start; i < start + length; i++)
                strBuilder.append(ch[i]);
        }
    }
}
