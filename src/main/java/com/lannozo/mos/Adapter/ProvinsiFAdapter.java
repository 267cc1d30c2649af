/*
 * Shows ProvinsiFrequency entries in a ListView, one activity_provinsi_frequency row each, with
 * satellite, frequency and encryption text and no images. getView inflates a new row every time
 * and fills it straight from the item at that position.
 */
package com.lannozo.mos.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannozo.mos.Model.ProvinsiFrequency;
import com.lannozo.mos.R;

import java.util.List;

public class ProvinsiFAdapter extends ArrayAdapter<ProvinsiFrequency>
{

    /**
     * Shared with ArrayAdapter through the super call, which supplies the item count that bounds
     * position.
     */
    private List<ProvinsiFrequency> provinsiList;
    private Context mCtx;

    public ProvinsiFAdapter(List<ProvinsiFrequency> provinsiList, Context mCtx) {
        super(mCtx, R.layout.activity_provinsi_frequency, provinsiList);
        this.provinsiList = provinsiList;
        this.mCtx = mCtx;
    }



    @Override
    @NonNull
    public View getView(int position, View ConvertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflated with no parent, so the row is returned unattached for the ListView to add.
        View listViewItems = inflater.inflate(R.layout.activity_provinsi_frequency, null, true);

        TextView satellite=listViewItems.findViewById(R.id.txt_satellite);
         TextView frequency=listViewItems.findViewById(R.id.txt_frequency);
         TextView encryption=listViewItems.findViewById(R.id.txt_encryption);

        ProvinsiFrequency provinsi = provinsiList.get(position);

        satellite.setText(provinsi.getSatellite());
        frequency.setText(provinsi.getFrequency());
        encryption.setText(provinsi.getEncryption());
        return listViewItems;
    }
}
