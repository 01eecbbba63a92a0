/*
 * Holds the size and URL of one image tied to a video, as two strings that start empty and are
 * filled from a database row, from a Parcel or by the setters. getArrayImatgesVideo asks the
 * shared DataFramework instance for the Imatges_Video rows of one video and builds an instance
 * from each row. writeToParcel and the Parcel constructor must handle the two strings in the same
 * order: size, then URL.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.dataframework.DataFramework;
import com.android.dataframework.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 *  Classe que emmagatzema la mida i url d'una imatge associada a un video
 *
 */
public class ImatgeVideo implements Parcelable {

    /* ATRIBUTS:
     * _________________________________________________________________________________________________________
     */
    // String que conté la mida de la imatge
    private String strSize;
    public String getSize() { return strSize; }
    public void setSize(String strSize) { this.strSize = strSize; }

    // String que conté la url de la imatge
    private String strUrl;
    public String getUrl() { return strUrl; }
    public void setUrl(String strUrl) { this.strUrl = strUrl; }
    // _________________________________________________________________________________________________________



    public ImatgeVideo()
    {
        // Empty strings rather than null, so a fresh object's getters already return usable text.
        strSize                = "";
        strUrl                 = "";
    }



    // CONSTRUCTOR PER ENTITAT:
    public ImatgeVideo(Entity _entitat)
    {
        // The column names here must match the Imatges_Video table queried in
        // getArrayImatgesVideo.
        strSize                = _entitat.getString("Size");
        strUrl                 = _entitat.getString("Url");
    }



    // ----------------------------------------------------------------------------
    public static ArrayList<ImatgeVideo> getArrayImatgesVideo(String _strIDVideo)
    {
        // Starts empty, so a video with no stored images gives an empty list rather than null.
        ArrayList<ImatgeVideo> arrayImatges = new ArrayList<ImatgeVideo>();

        // Escapa les cometes simples per no trencar la consulta SQL
        String strIDVideo = String.valueOf(_strIDVideo).replace("'", "''");

        DataFramework df = DataFramework.getInstance();
        // After escaping, an id such as O'Neil becomes O''Neil, giving the filter VideoID =
        // 'O''Neil'; a null id becomes the text "null" through String.valueOf. The empty third
        // argument asks for no sort order.
        List<Entity> items = df.getEntityList("Imatges_Video", "VideoID = '" + strIDVideo + "'", "");

        Iterator<Entity> iter = items.iterator();
        while (iter.hasNext())
        {
            Entity entitat           = iter.next();
            // Each matching row becomes its own instance, added in the order the query returns the
            // rows.
            ImatgeVideo imatge       = new ImatgeVideo(entitat);

            arrayImatges.add(imatge);
        }
        return arrayImatges;
    }
    // ----------------------------------------------------------------------------


    //region **** PARCELABLE ****


    // CONSTRUCTOR PER PARCEL:
    public ImatgeVideo(Parcel parcel)
    {
        // Reads in the order writeToParcel writes; reversing either side would swap size and URL.
        this.strSize          =  parcel.readString();
        this.strUrl           =  parcel.readString();
    }



    // Creador de ImatgeVideo a través d'un Parcel:
    public static final Parcelable.Creator<ImatgeVideo> CREATOR = new Parcelable.Creator<ImatgeVideo>()
    {
        @Override
        public ImatgeVideo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order is kept in one place.
            return new ImatgeVideo(in);
        }

        @Override
        public ImatgeVideo[] newArray(int size) {
            return new ImatgeVideo[size];
        }
    };


    // ----------------------------------------------------------------------------
    // Sempre retorna 0:
    @Override
    public int describeContents()
    {
        return 0;
    }


    // ----------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(strSize);
        dest.writeString(strUrl);
    }
    //endregion

}
