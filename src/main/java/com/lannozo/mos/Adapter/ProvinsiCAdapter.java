/*
 * Shows a list of channels in a ListView, one activity_provinsi_channels row per ProvinsiChannels
 * item, with its name and a logo loaded by Picasso. A fresh row is inflated on every getView call.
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

import com.lannozo.mos.Model.ProvinsiChannels;
import com.lannozo.mos.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProvinsiCAdapter extends ArrayAdapter<ProvinsiChannels>
{

    /**
     * The same list is passed to ArrayAdapter, so the count it reports matches the positions read
     * here.
     */
    private List<ProvinsiChannels> provinsiList;
    private Context mCtx;

    public ProvinsiCAdapter(List<ProvinsiChannels> provinsiList, Context mCtx) {
        super(mCtx, R.layout.activity_provinsi_channels, provinsiList);
        this.provinsiList = provinsiList;
        this.mCtx = mCtx;
    }



    @Override
    @NonNull
    public View getView(int position, View ConvertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View listViewItems = inflater.inflate(R.layout.activity_provinsi_channels, null, true);

         TextView name=listViewItems.findViewById(R.id.name);
         ImageView logo=listViewItems.findViewById(R.id.logo);

        ProvinsiChannels provinsi = provinsiList.get(position);

        name.setText(provinsi.getNom_chaine());
        // The logo arrives asynchronously, after getView has already returned the row.
        Picasso.get().load(provinsi.getLogo()).into(logo);


        return listViewItems;
    }
}
