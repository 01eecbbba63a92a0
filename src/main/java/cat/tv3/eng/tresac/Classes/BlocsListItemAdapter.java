/*
 * Shows a list of program blocks, each row with its time, chapter, title, a description that can
 * be expanded, and an alert button. Expansion is tracked by row position in blocsExpandits, and
 * getView rebuilds each row's look from that set on every bind. The info button adds or removes
 * its position there and asks the owning fragment to refresh. The alert button's background shows
 * whether AlertDetails already has an entry for an ID built from the channel, the program ID, the
 * date and the time. A click on it hands the row's Programa to AlertaProgramacioTabletClass
 * together with this adapter, and datasetChanged redraws the rows.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.AlertDetails;
import cat.tv3.eng.tresac.Classes.classesBase.Programa;
import cat.tv3.eng.tresac.Fragments.SinopsisSubBlocsFragment;
import cat.tv3.eng.tresac.R;

import java.util.ArrayList;
import java.util.HashSet;

public class BlocsListItemAdapter extends ArrayAdapter<Programa> implements View.OnClickListener {

    /**
     * This is the same list passed to super, so ArrayAdapter and getView read from one list.
     * Changes to it appear once notifyDataSetChanged runs.
     */
    public ArrayList<Programa> blocs;
    public String strTitolPrograma;
    public String strIDCanal;
    private String strDataProgramacio;
    private Activity activity;
    private DialogFragment fragment;
    /**
     * Holds the positions of rows whose description is expanded, not the Programa objects. getView
     * restores each row from this set, so a recycled view never keeps another row's expansion.
     */
    private HashSet<Integer> blocsExpandits = new HashSet<Integer>();

    // Constructor de la classe
    public BlocsListItemAdapter(Activity _activity, DialogFragment _fragment, int textViewResourceId, ArrayList<Programa> _blocs, String _strTitolPrograma, String _strIDCanal, String _strDataProgramacio) {
        super(_activity, textViewResourceId, _blocs);
        blocs = _blocs;
        this.strTitolPrograma = _strTitolPrograma;
        this.strIDCanal = _strIDCanal;
        this.strDataProgramacio = _strDataProgramacio;

        activity = _activity;
        fragment = _fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;
        // Only a newly inflated row gets a new holder and listeners. A recycled row reuses both,
        // so the listeners read the current row from the view tags set below and not from this
        // call's position.
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.blocs_programa_list_item, null);
            holder = new ViewHolder();
            holder.txtHora = (TextView) v.findViewById(R.id.txtHoraBloc);
            holder.txtCapitolBloc = (TextView) v.findViewById(R.id.txtCapitolBloc);
            holder.txtTitolBloc = (TextView) v.findViewById(R.id.txtTitolBloc);
            holder.txtDescripcio = (TextView) v.findViewById(R.id.txtDescBloc);
            holder.btnShowInfo = (ImageButton) v.findViewById(R.id.btnMesInfoBloc);
            final ViewHolder holderRef = holder;
            holder.btnShowInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A description that is INVISIBLE matches neither branch, so the click does
                    // nothing. The cast fails
                    // if the adapter was built with a fragment other than
                    // SinopsisSubBlocsFragment.
                    if (holderRef.txtDescripcio.getVisibility() == View.GONE) {
                        holderRef.txtDescripcio.setVisibility(View.VISIBLE);
                        // The tag is the position set in getView, so the value added here matches
                        // the later contains(position) check for the same row.
                        blocsExpandits.add((Integer) holderRef.btnShowInfo.getTag());
                        ((SinopsisSubBlocsFragment) fragment).refreshListview();
                        holderRef.btnShowInfo.setImageResource(R.drawable.graella_expand_button_expanded);
                        holderRef.btnShowInfo.setBackgroundResource(R.drawable.bg_button_graella_tablet_selected);
                    } else if (holderRef.txtDescripcio.getVisibility() == View.VISIBLE) {
                        holderRef.txtDescripcio.setVisibility(View.GONE);
                        blocsExpandits.remove((Integer) holderRef.btnShowInfo.getTag());
                        ((SinopsisSubBlocsFragment) fragment).refreshListview();
                        holderRef.btnShowInfo.setImageResource(R.drawable.graella_expand_button_noexpanded);
                        holderRef.btnShowInfo.setBackgroundResource(R.drawable.bg_button_graella_sinopsis_tablet_selector);
                    }
                }
            });

            holder.btnAlerta = (ImageButton) v.findViewById(R.id.btnAlertaBloc);
            holder.btnAlerta.setOnClickListener(this);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // A null entry skips all binding, so a recycled view still shows the previous row's text
        // and state.
        Programa dadesBloc = blocs.get(position);
        if (dadesBloc != null) {

            holder.txtTitolBloc.setText(dadesBloc.getTitol());
            holder.txtHora.setText(dadesBloc.getHora());

            holder.txtCapitolBloc.setText(dadesBloc.getCapitol());
            // Html.fromHtml(...).toString() keeps only the text and drops markup such as bold or
            // links.
            holder.txtDescripcio.setText(Html.fromHtml(dadesBloc.getDescripcio()).toString());
            // The tags are set again on every bind, so the click handlers act on the row now shown
            // and not on the row the view was first inflated for.
            holder.btnAlerta.setTag(dadesBloc);
            holder.btnShowInfo.setTag(position);
            // For example, once position 3 is in the set, binding position 3 shows the description
            // with the expanded icon and selected background. Every other position gets the
            // collapsed look.
            boolean expandit = blocsExpandits.contains(position);
            holder.txtDescripcio.setVisibility(expandit ? View.VISIBLE : View.GONE);
            holder.btnShowInfo.setImageResource(expandit ? R.drawable.graella_expand_button_expanded : R.drawable.graella_expand_button_noexpanded);
            holder.btnShowInfo.setBackgroundResource(expandit ? R.drawable.bg_button_graella_tablet_selected : R.drawable.bg_button_graella_sinopsis_tablet_selector);

            // Miram si existeix una alerta per aquest programa
            String alertaID = strIDCanal + "_" + dadesBloc.getProgramaID() + "_" + strDataProgramacio + "_" + getHoraFormatejada(dadesBloc.getHora());
            // The ID joins channel, program ID, date and time without colons, separated by
            // underscores. With channel "C", program "42", date D and time "21:30" it becomes
            // "C_42_D_2130". The button background then marks whether that alert exists.
            if (!AlertDetails.exists(alertaID)) {
                holder.btnAlerta.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_button_graella_sinopsis_tablet_selector));
            } else {
                holder.btnAlerta.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_button_graella_tablet_selected));
            }
        }


        return v;
    }

    /**
     * Removes every colon, so "21:30" becomes "2130". The result is the last part of the alert ID.
     */
    private String getHoraFormatejada(String strHora) {
        String strResultat = "";

        if (strHora != "") {
            strResultat = strHora.replace(":", "");
        }

        return strResultat;
    }

    /**
     * Caches a row's child views and is stored as that row's tag, so rebinding needs no
     * findViewById lookups.
     */
    public static class ViewHolder {
        public TextView txtHora;
        public TextView txtCapitolBloc;
        public TextView txtTitolBloc;
        public TextView txtDescripcio;
        public ImageButton btnAlerta;
        public ImageButton btnShowInfo;
    }

    @Override
    public void onClick(View v) {
        // Only the alert button is handled. Clicks from views with any other ID do nothing.
        switch (v.getId()) {
            case R.id.btnAlertaBloc:

                // Agafam el programa que esta associat a la vista actual
                Programa progAlerta = (Programa) v.getTag();

                // The scheduler gets the tapped Programa, the channel and date that also make up
                // the alert IDs, and this adapter.
                AlertaProgramacioTabletClass scheduler = new AlertaProgramacioTabletClass(progAlerta,
                        activity, strIDCanal, strDataProgramacio, this);

                scheduler.mostrarProgramacioAlerta();
                break;
        }
    }

    /**
     * Logs, then rebinds every visible row, so alert backgrounds and expansion states are read
     * again.
     */
    public void datasetChanged() {
        Log.d("TV3", "datasetChanged");
        notifyDataSetChanged();
    }

}
