/*
 * Builds a static list of Programacio days from SAX events, each day holding the Programa entries
 * listed under it. A "programacio" opening tag starts a new day and a new program list. Each
 * "item" opening starts either a new contenidor program or, when its type attribute is "bloc", a
 * bloc that is attached to the current contenidor when it closes. endElement writes gathered text
 * to the contenidor or to the bloc depending on isParsingBloc. A contenidor is added to its day
 * when the next non-bloc item opens or when programacio closes, not when its own item closes.
 */
package cat.tv3.eng.tresac.xmlBind;

import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.Classes.classesBase.Programacio;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandlerProgramacio extends DefaultHandler {

    //Important elements i variables per parsejar el XML
    public static ArrayList<Programacio> programacioItems = null;
    /**
     * Holds the day being filled; it is replaced at each programacio opening and appended to
     * programacioItems at the matching closing tag.
     */
    public static Programacio dadesProgramacio = null;
    public static ArrayList<Programa> programesItems = null;
    public static Programa dadesPrograma = null;
    /**
     * Holds the bloc being filled; it is only created for items whose type attribute is "bloc".
     */
    public static Programa dadesProgramaBloc = null;
    /**
     * isParsingBloc keeps the value set by the last item opening, and closing a bloc item does not
     * reset it, so tags that come after a bloc closes and before the next item opens are written
     * to the bloc.
     */
    Boolean currentElement = false, isParsingBloc = false;
    String currentValue = null;

    //Mètode get per les variables globals
    public static ArrayList<Programacio> getProgramacions() {
        return programacioItems;
    }

    StringBuilder strBuilder;//Contindrà el contingut XML en text
    //Crea l'ArrayList i en StringBuilder amb el contingut XML
    public XMLHandlerProgramacio() {
        programacioItems = new ArrayList<Programacio>();
        strBuilder = new StringBuilder();
    }

    //Aquest mètode s'executa quan troba un nou element d'obertura
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";    //La variable amb la informació de l'element
        strBuilder.setLength(0);

        if (localName.equals("programacio")) {
            dadesProgramacio = new Programacio();
            // Clearing the current contenidor keeps the previous day's last program from being
            // added to the new day's list at the next item opening.
            dadesPrograma = null;
            dadesProgramaBloc = null;
            // The day is marked non-empty only when dia or data holds non-empty text; for example,
            // dia="" leaves it empty.
            if (attributes.getValue("dia") != null) {
                dadesProgramacio.setDiaText(attributes.getValue("dia"));
                if (!dadesProgramacio.getDiaText().equals(""))
                    dadesProgramacio.setIsEmpty(false);
            }
            if (attributes.getValue("data") != null) {
                dadesProgramacio.setData(attributes.getValue("data"));
                if (!dadesProgramacio.getData().equals(""))
                    dadesProgramacio.setIsEmpty(false);
            }
            programesItems = new ArrayList<Programa>();
        } else if (localName.equals("item")) {
            // The type is compared ignoring case, so "BLOC" also opens a bloc.
            if (attributes.getValue("type") != null &&
                    attributes.getValue("type").equalsIgnoreCase("bloc")) {
                isParsingBloc = true;
                dadesProgramaBloc = new Programa();
                dadesProgramaBloc.setTipusPrograma("bloc");
            } else {
                // The previous contenidor is saved here only if isEmpty() no longer reports it
                // empty, meaning a titol, capitol, desc or id_programa tag closed inside it;
                // otherwise it is discarded.
                if (dadesPrograma != null && !dadesPrograma.isEmpty())
                    programesItems.add(dadesPrograma);
                dadesPrograma = new Programa();
                dadesPrograma.setTipusPrograma("contenidor");
                isParsingBloc = false;
            }

            // Each attribute goes to the bloc or to the contenidor according to the flag that was
            // just set.
            if (attributes.getValue("hora") != null) {
                if (!isParsingBloc)
                    dadesPrograma.setHora(attributes.getValue("hora"));
                else
                    dadesProgramaBloc.setHora(attributes.getValue("hora"));
            }
            if (attributes.getValue("codi_etic") != null) {
                if (!isParsingBloc)
                    dadesPrograma.setCodiEticID(attributes.getValue("codi_etic"));
                else
                    dadesProgramaBloc.setCodiEticID(attributes.getValue("codi_etic"));
            }
            if (attributes.getValue("id_programa") != null) {
                if (!isParsingBloc)
                    dadesPrograma.setProgramaID(attributes.getValue("id_programa"));
                else
                    dadesProgramaBloc.setProgramaID(attributes.getValue("id_programa"));
            }
        }
    }

    //Aquest mètode s'executa quan troba un nou element de tancament
    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        currentValue = strBuilder.toString();
        strBuilder.delete(0, strBuilder.length());

        currentElement = false;

        if (localName.equalsIgnoreCase("programacio")) {
            // The last contenidor of the day is added here without the emptiness check used when a
            // new item opens.
            if (dadesPrograma != null)
                programesItems.add(dadesPrograma);
            // programesItems is created at every programacio opening, so the day is marked
            // non-empty here even when it has no programs.
            if (programesItems != null) {
                dadesProgramacio.setIsEmpty(false);
                dadesProgramacio.setProgrames(programesItems);
            }
            programacioItems.add(dadesProgramacio);
        }

        // This branch also runs for the programacio closing tag, but none of the names below match
        // it.
        if (!isParsingBloc) {
            if (localName.equalsIgnoreCase("titol")) {
                dadesPrograma.setTitol(currentValue);
                dadesPrograma.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("capitol")) {
                dadesPrograma.setCapitol(currentValue);
                dadesPrograma.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("desc")) {
                dadesPrograma.setDescripcio(currentValue);
                dadesPrograma.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("id_programa")) {
                dadesPrograma.setProgramaID(currentValue);
                dadesPrograma.setIsEmpty(false);
            }
        } else {
            if (localName.equalsIgnoreCase("titol")) {
                dadesProgramaBloc.setTitol(currentValue);
                dadesProgramaBloc.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("capitol")) {
                dadesProgramaBloc.setCapitol(currentValue);
                dadesProgramaBloc.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("desc")) {
                dadesProgramaBloc.setDescripcio(currentValue);
                dadesProgramaBloc.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("id_programa")) {
                dadesProgramaBloc.setProgramaID(currentValue);
                dadesProgramaBloc.setIsEmpty(false);
            } else if (localName.equalsIgnoreCase("item")) {
                // The bloc is attached to whichever contenidor is current when the bloc closes,
                // which is the latest non-bloc item opened.
                dadesPrograma.addBloc(dadesProgramaBloc);
                dadesProgramaBloc.setIsEmpty(false);
            }
        }
    }

    //Aquest mètode s'executa per cada element que troba entre el tag d'obertura
    //i el de tancament
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        if (currentElement && strBuilder != null) {
            for (int i = start; i < start + length; i++)
                strBuilder.append(ch[i]);
        }
    }
}
