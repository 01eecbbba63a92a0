/*
 * Keeps app-wide state: on creation it starts Flurry analytics with a key from string resources,
 * and it holds the list of Canal objects that screens store and then look up by id.
 */
package cat.tv3.eng.tresac.objects;

import android.app.Application;

import cat.tv3.eng.tresac.Classes.classesBase.Canal;
import cat.tv3.eng.tresac.R;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class TV3Application extends Application{
    private ArrayList<Canal> dadesCanals;

    public TV3Application(){
        this.setDadesCanals(new ArrayList<Canal>());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Flurry takes its key once; the screens then start and end their sessions.
        new FlurryAgent.Builder().build(this, getString(R.string.FLURRY_API_KEY));
    }

    public void setDadesCanals(ArrayList<Canal> dadesCanals) {
        this.dadesCanals = dadesCanals;
    }

    public ArrayList<Canal> getDadesCanals() {
        return dadesCanals;
    }

    public Canal getCanal(String strCanalId){
        for (int i=0;i<this.dadesCanals.size();i++){
            // Linear scan where the first Canal whose item id matches ignoring case wins, so "TV3"
            // finds "tv3".
            if(this.dadesCanals.get(i).getItemID().equalsIgnoreCase(strCanalId))
                return this.dadesCanals.get(i);
        }
        // A miss, including on an empty list, yields a fresh Canal rather than null.
        return new Canal();
    }
}
