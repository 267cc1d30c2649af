/*
 * Shows a list of Provinsi matches in a ListView through ArrayAdapter, one activity_provinsi row
 * each. getView builds a new row for each request. It fills in the championship, teams and time as
 * stored, with no time zone conversion, and has Picasso load both team logos.
 */
package com.lannozo.mos.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannozo.mos.Model.Provinsi;
import com.lannozo.mos.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProvinsiAdapter extends ArrayAdapter<Provinsi>
{

    /**
     * The same list is handed to ArrayAdapter, which reports the count that bounds position;
     * getView reads items from this reference.
     */
    private List<Provinsi> provinsiList;
    private Context mCtx;

    public ProvinsiAdapter(List<Provinsi> provinsiList, Context mCtx) {
        super(mCtx, R.layout.activity_provinsi, provinsiList);
        this.provinsiList = provinsiList;
        this.mCtx = mCtx;
    }



    @Override
    @NonNull
    public View getView(int position, View ConvertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // A null root means the row is returned unattached for the ListView to add; attachToRoot
        // has no effect without a root.
        View listViewItems = inflater.inflate(R.layout.activity_provinsi, null, true);

        TextView championship=listViewItems.findViewById(R.id.championship);
        TextView team1=listViewItems.findViewById(R.id.team1);
        TextView time=listViewItems.findViewById(R.id.time);
        TextView team2=listViewItems.findViewById(R.id.team2);
        ImageView logo1=listViewItems.findViewById(R.id.team1_logo);
        ImageView logo2=listViewItems.findViewById(R.id.team2_logo);

        Provinsi provinsi = provinsiList.get(position);

        championship.setText(provinsi.getChampionship());
        team1.setText(provinsi.getTeam1());
        time.setText(provinsi.getTime());
        team2.setText(provinsi.getTeam2());
        // Picasso loads the logos asynchronously, so the images may appear after the row is
        // already shown.
        Picasso.get().load(provinsi.getLogo1()).into(logo1);
        Picasso.get().load(provinsi.getLogo2()).into(logo2);

        return listViewItems;
    }
}
