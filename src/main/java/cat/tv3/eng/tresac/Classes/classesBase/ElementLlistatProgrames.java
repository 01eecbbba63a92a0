/*
 * A program list entry that can be built empty, from a database Entity row, or from a Parcel, and
 * that writes itself back to a Parcel so it can pass between Android components. The Entity path
 * reads the VideoID, Titol and Titol_parsed columns and fetches the image list by that same ID.
 * The Parcel path must read fields in exactly the order writeToParcel writes them.
 */
package cat.tv3.eng.tresac.Classes.classesBase;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.dataframework.Entity;

import java.util.ArrayList;

public class ElementLlistatProgrames implements Parcelable
{
    private String strProgramaID;
    private String strProgramaIDRel;
    private String strTitol;
    private String strUrl;
    private ArrayList<ImatgeVideo> arrayDadesImatges;
    /**
     * Boxed Boolean that writeToParcel unboxes, so it must be non-null whenever the object is
     * parcelled.
     */
    private Boolean isEmpty;

    public String getProgramaID()
    {
        return strProgramaID;
    }
    public void setProgramaID(String strProgramaID)
    {
        this.strProgramaID = strProgramaID;
    }

    public String getTitol()
    {
        return strTitol;
    }
    public void setTitol(String strTitol)
    {
        this.strTitol = strTitol;
    }

    public String getUrl()
    {
        return strUrl;
    }

    public void setUrl(String strUrl)
    {
        this.strUrl = strUrl;
    }

    public ArrayList<ImatgeVideo> getDadesImatges()
    {
        return arrayDadesImatges;
    }
    public void setDadesImatges(ArrayList<ImatgeVideo> arrayDadesImatges)
    {
        this.arrayDadesImatges = arrayDadesImatges;
    }

    public void setProgramaIDRel(String strProgramaIDRel)
    {
        this.strProgramaIDRel = strProgramaIDRel;
    }

    public String getProgramaIDRel()
    {
        return strProgramaIDRel;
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
    public ElementLlistatProgrames()
    {
        strProgramaID     = "";
        strProgramaIDRel  = "";
        strTitol          = "";
        strUrl            = "";
        arrayDadesImatges = new ArrayList<ImatgeVideo>();
        isEmpty           = true;
    }

    /**
     * With a null entity only isEmpty is set, to true; the string fields and the image list stay
     * null, unlike the no-argument constructor, which fills them with "" and an empty list.
     * strProgramaIDRel is not read from the entity, so it stays null on this path as well.
     */
    public ElementLlistatProgrames(Entity _entitat)
    {
        if(_entitat != null)
        {
            strProgramaID = _entitat.getString("VideoID");
            strTitol = _entitat.getString("Titol");
            // The URL field takes the Titol_parsed column, not a column named for a URL.
            strUrl = _entitat.getString("Titol_parsed");

            // Carreguem les imatges del programa de la taula Imatges.
            arrayDadesImatges = ImatgeVideo.getArrayImatgesVideo(_entitat.getString("VideoID"));

            isEmpty = false;
        }
        else
        {
            isEmpty  = true;
        }
    }

    public static final Parcelable.Creator<ElementLlistatProgrames> CREATOR = new Parcelable.Creator<ElementLlistatProgrames>()
    {
        public ElementLlistatProgrames createFromParcel(Parcel in)
        {
            return new ElementLlistatProgrames(in);
        }

        public ElementLlistatProgrames[] newArray(int size)
        {
            return new ElementLlistatProgrames[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * The order here defines the parcel layout: four strings, the image list, then one byte that
     * is 1 for empty and 0 otherwise; the Parcel constructor reads them back in the same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(strProgramaID);
        dest.writeString(strProgramaIDRel);
        dest.writeString(strTitol);
        dest.writeString(strUrl);
        dest.writeList(arrayDadesImatges);
        dest.writeByte((byte) (isEmpty ? 1 : 0));
    }

    public ElementLlistatProgrames(Parcel parcel)
    {
        strProgramaID = parcel.readString();
        strProgramaIDRel = parcel.readString();
        strTitol = parcel.readString();
        strUrl = parcel.readString();

        arrayDadesImatges = new ArrayList<ImatgeVideo>();
        parcel.readList(arrayDadesImatges, null);

        // Any byte other than 1 decodes as not empty.
        isEmpty = parcel.readByte() == 1;
    }
}
