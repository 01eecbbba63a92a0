/*
 * A video list entry together with the storage code for the Video and Imatges_Video tables.
 * Entries travel between components as Parcels and are saved per list type: saveToDataBase first
 * clears that list type's rows, then inserts one Video row per element with its position as Ordre,
 * plus image rows when none exist yet for that VideoID. Image rows are keyed only by VideoID, so
 * every Video row with the same ID shares them across list types, and deletion keeps them while
 * another such row remains. Each query is SQL text built by concatenation, with values passed
 * through escapeSql.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.android.dataframework.DataFramework;
import com.android.dataframework.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElementLlistatVideos implements Parcelable
{
    private String strItemID;
    private String strTitol;
    private String strTitolParsed;
    private String strSubtitol;
    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setNomPrograma.
     */
    public String strNomPrograma;
    private String strKeyFrame;
    private String strEntradeta;
    private String strData;
    private String strDurada;
    private String strCodiEticIdName;
    private String strCodiEticName;
    private ArrayList<ImatgeVideo> arrayDadesImatges;
    /**
     * Boxed Boolean that writeToParcel unboxes, so it must not be null when the object is
     * parcelled.
     */
    private Boolean isEmpty;

    public String getItemID()
    {
        return strItemID;
    }
    public void setItemID(String strItemID)
    {
        this.strItemID = strItemID;
    }

    public String getTitol()
    {
        return strTitol;
    }
    public void setTitol(String strTitol)
    {
        this.strTitol = strTitol;
    }

    public String getTitolParsed()
    {
        return strTitolParsed;
    }

    public void setTitolParsed(String strTitolParsed)
    {
        this.strTitolParsed = strTitolParsed;
    }

    public String getSubtitol()
    {
        return strSubtitol;
    }
    public void setSubtitol(String strSubtitol)
    {
        this.strSubtitol = strSubtitol;
    }

    public String getKeyFrame()
    {
        return strKeyFrame;
    }
    public void setKeyFrame(String strKeyFrame)
    {
        this.strKeyFrame = strKeyFrame;
    }

    public String getEntradeta()
    {
        return strEntradeta;
    }
    public void setEntradeta(String strEntradeta)
    {
        this.strEntradeta = strEntradeta;
    }

    public String getData()
    {
        return strData;
    }
    public void setData(String strData)
    {
        this.strData = strData;
    }

    public String getDurada()
    {
        return strDurada;
    }
    public void setDurada(String strDurada)
    {
        this.strDurada = strDurada;
    }

    public String getCodiEticIdName()
    {
        return strCodiEticIdName;
    }
    public void setCodiEticIdName(String strCodiEticIdName)
    {
        this.strCodiEticIdName = strCodiEticIdName;
    }

    public String getCodiEticName()
    {
        return strCodiEticName;
    }
    public void setCodiEticName(String strCodiEticName)
    {
        this.strCodiEticName = strCodiEticName;
    }

    public ArrayList<ImatgeVideo> getDadesImatges()
    {
        return arrayDadesImatges;
    }
    public void setDadesImatges(ArrayList<ImatgeVideo> arrayDadesImatges)
    {
        this.arrayDadesImatges = arrayDadesImatges;
    }

    public String getNomPrograma()
    {
        return strNomPrograma;
    }
    public void setNomPrograma(String strNomProg)
    {
        strNomPrograma = strNomProg;
    }

    public Boolean getIsEmpty()
    {
        return isEmpty;
    }
    public void setIsEmpty(Boolean isEmpty)
    {
        this.isEmpty = isEmpty;
    }

    // Constructor
    public ElementLlistatVideos()
    {
        strItemID = "";
        strTitol = "";
        strTitolParsed = "";
        strSubtitol = "";
        strNomPrograma = "";
        strKeyFrame = "";
        strEntradeta = "";
        strData = "";
        strDurada = "";
        strCodiEticIdName = "";
        strCodiEticName = "";
        arrayDadesImatges = new ArrayList<ImatgeVideo>();
        isEmpty = true;
    }

    /**
     * A null entity sets only isEmpty; every other field stays null, unlike the no-argument
     * constructor, which fills "" and an empty list. The Ordre and TipusLlistat columns written by
     * saveToDataBase are not read back here.
     */
    public ElementLlistatVideos(Entity _entitat)
    {
        if(_entitat != null)
        {
            strItemID = _entitat.getString("VideoID");
            strTitol = _entitat.getString("Titol");
            strTitolParsed = _entitat.getString("Titol_parsed");
            strSubtitol = _entitat.getString("Subtitol");
            strNomPrograma = _entitat.getString("NomPrograma");
            strKeyFrame = _entitat.getString("KeyFrame");
            strEntradeta = _entitat.getString("Entradeta");
            strData = _entitat.getString("Data");
            strDurada = _entitat.getString("Durada");
            strCodiEticIdName = _entitat.getString("CodiEticIdName");
            strCodiEticName = _entitat.getString("CodiEticName");

            // Carreguem les imatges del vídeo de la taula Imatges.
            arrayDadesImatges =  ImatgeVideo.getArrayImatgesVideo(_entitat.getString("VideoID"));

            isEmpty = false;
        }
        else
        {
            isEmpty = true;
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both methods, or every later field shifts.
     */
    public ElementLlistatVideos(Parcel parcel)
    {
        strItemID       = parcel.readString();
        strTitol        = parcel.readString();
        strTitolParsed  = parcel.readString();
        strSubtitol     = parcel.readString();
        strNomPrograma  = parcel.readString();
        strKeyFrame     = parcel.readString();
        strEntradeta    = parcel.readString();
        strData         = parcel.readString();
        strDurada       = parcel.readString();
        strCodiEticIdName = parcel.readString();
        strCodiEticName = parcel.readString();

        arrayDadesImatges = new ArrayList<ImatgeVideo>();
        parcel.readList(arrayDadesImatges, null);

        isEmpty    = parcel.readByte() == 1;
    }

    public static final Parcelable.Creator<ElementLlistatVideos> CREATOR = new Parcelable.Creator<ElementLlistatVideos>()
    {
        public ElementLlistatVideos createFromParcel(Parcel in)
        {
            return new ElementLlistatVideos(in);
        }

        public ElementLlistatVideos[] newArray(int size)
        {
            return new ElementLlistatVideos[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * Eleven strings, then the image list, then one byte: 1 when empty, 0 otherwise.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(strItemID);
        dest.writeString(strTitol);
        dest.writeString(strTitolParsed);
        dest.writeString(strSubtitol);
        dest.writeString(strNomPrograma);
        dest.writeString(strKeyFrame);
        dest.writeString(strEntradeta);
        dest.writeString(strData);
        dest.writeString(strDurada);
        dest.writeString(strCodiEticIdName);
        dest.writeString(strCodiEticName);

        dest.writeList(arrayDadesImatges);

        dest.writeByte((byte) (isEmpty ? 1 : 0));
    }

    /*
     * Método que guarda los elementos en la BBDD.
     *
     */
    public static void saveToDataBase(ArrayList<ElementLlistatVideos> arrayElements, String strTipusLlistat, Context _context)
    {
        // Deleting first means a list type holds only the latest elements, and the image check
        // below sees the images that deletion removed. An exception ends the save at that point:
        // rows already deleted or saved stay, since this method opens no transaction, and the
        // error is only printed and logged.
        try
        {
            // Primero borro los elementos que hay en la base de datos.
            deletePreviousElementsOfTable(strTipusLlistat);

            // Guardo los elementos del array en la base de datos.
            int intOrder = 0;
            for(ElementLlistatVideos element : arrayElements)
            {
                Entity entitat = new Entity("Video");
                entitat.setValue("VideoID", element.getItemID());
                // Ordre is the element's index in the array, 0 for the first, so the stored order
                // matches the input order.
                entitat.setValue("Ordre", intOrder);
                entitat.setValue("Titol", element.getTitol());
                entitat.setValue("Titol_parsed", element.getTitolParsed());
                entitat.setValue("Subtitol", element.getSubtitol());
                entitat.setValue("NomPrograma", element.getNomPrograma());
                entitat.setValue("KeyFrame", element.getKeyFrame());
                entitat.setValue("Entradeta", element.getEntradeta());
                entitat.setValue("Data", element.getData());
                entitat.setValue("Durada", element.getDurada());
                entitat.setValue("CodiEticIdName", element.getCodiEticIdName());
                entitat.setValue("CodiEticName", element.getCodiEticName());
                // Tagging each row with its list type lets the same VideoID appear in several
                // lists, with each list's rows deleted on their own.
                entitat.setValue("TipusLlistat", strTipusLlistat);
                entitat.save();

                // Guardo en la base de datos las URLs de las imagenes del vídeo.
                boolean blnImatgesGuardades = !DataFramework.getInstance().getEntityList("Imatges_Video", "VideoID = '" + escapeSql(element.getItemID()) + "'", "").isEmpty();
                for(ImatgeVideo element_imatge : element.getDadesImatges())
                {
                    if(blnImatgesGuardades) break;

                    // Creo el objeto para guardar.
                    Entity imatge = new Entity("Imatges_Video");
                    imatge.setValue("VideoID", element.getItemID());
                    imatge.setValue("Url", element_imatge.getUrl());
                    imatge.setValue("Size", element_imatge.getSize());
                    imatge.save();
                }

                intOrder++;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Log.d("EXCEPTION", String.valueOf(e.getMessage()));
        }
    }

    /*
     * Método que borra los elementos de la tabla según el tipo de llistat.
     *
     */
    private static void deletePreviousElementsOfTable(String strTipusLlistat)
    {
        // Rows are picked by list type alone; the sort order does not change which rows are
        // deleted, since every returned row is removed.
        List<Entity> items = DataFramework.getInstance().getEntityList("Video", "TipusLlistat = '" + escapeSql(strTipusLlistat) + "'", "ordre asc");

        // Borro los elementos del listado
        Iterator<Entity> iter = items.iterator();
        while(iter.hasNext())
        {
            Entity entitat = iter.next();

            // Borro las imágenes del vídeo.
            deleteImagesOfVideo(entitat.getString("VideoID"));

            // Borro el vídeo de la base de datos.
            entitat.delete();
        }
    }

    /*
     * Método que borra las imágenes de un Vídeo.
     *
     */
    private static void deleteImagesOfVideo(String _strIDVideo)
    {
        // Les imatges es comparteixen entre llistats; només s'esborren si cap altre vídeo les usa.
        if(DataFramework.getInstance().getEntityList("Video", "VideoID = '" + escapeSql(_strIDVideo) + "'", "").size() > 1)
        {
            // The caller has not yet deleted this video's own row, so a count of 1 is that row
            // alone; e.g. VideoID A in lists X and Y gives 2 and keeps the images, while A only in
            // X gives 1 and falls through to delete them.
            return;
        }

        // Leo los elementos ya guardados.
        List<Entity> items = DataFramework.getInstance().getEntityList("Imatges_Video", "VideoID = '" + escapeSql(_strIDVideo) + "'", "");

        // Borro los elementos del listado
        Iterator<Entity> iter = items.iterator();
        while(iter.hasNext())
        {
            Entity entitat = iter.next();

			// Borro la imagen de la base de datos.
            entitat.delete();
        }
    }

    /*
     * Método que vacía la tabla indicada.
     *
     */
    public static void DoEmptyTable(String _strNomTaula)
    {
        try
        {
            // Because the exception is caught here, a failed empty looks the same to the caller as
            // a successful one.
            DataFramework.getInstance().emptyTable(_strNomTaula);
        }
        catch(Exception e)
        {
            // S'ignora l'error.
        }
    }

    /*
     * Mètode que retorna el vídeo amb el identificador indicat.
     *
     */
    public static ElementLlistatVideos getVideo(String _strVideoID)
    {
        // Leo los elementos ya guardados.
        List<Entity> items =  DataFramework.getInstance().getEntityList("Video", "VideoID = '" + escapeSql(_strVideoID) + "'", "");

        // Stays null when no row matches, so callers get null rather than an empty element and
        // must check for it. One VideoID can have a row per list type, so the first of several
        // rows is used, and its images are the shared ones either way.
        ElementLlistatVideos video = null;

        if(!items.isEmpty())
        {
            // Retornem el primer element trobat.
            Entity entitat = items.get(0);
            video = new ElementLlistatVideos(entitat);
        }

        return video;
    }

    /*
     * Escapa les cometes simples d'un valor per a una clàusula SQL.
     *
     */
    private static String escapeSql(String _strValor)
    {
        // Doubles each single quote so the value can sit inside '...' in the SQL text, e.g. L'Avi
        // becomes L''Avi; null stays null.
        return _strValor == null ? null : _strValor.replace("'", "''");
    }
}
