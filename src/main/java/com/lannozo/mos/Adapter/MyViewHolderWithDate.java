/*
 * Holds the views of a dated match row: the date header plus championship, team names, time and
 * two logos, each looked up by id once when the row is created. Clicks on the whole row are
 * forwarded to the ItemClickListener that Adapter1 sets during each bind.
 */
package com.lannozo.mos.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.mos.Interface.ItemClickListener;
import com.lannozo.mos.R;

class MyViewHolderWithDate extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txt_date;

    public TextView championship;
    public TextView team1;
    public TextView time;
    public TextView team2;
    public ImageView logo1;
    public ImageView logo2;

    public LinearLayout linearLayout;

    /**
     * Replaced on every bind, so a click reaches whichever listener the latest bind set.
     */
    ItemClickListener itemClickListener;



    public MyViewHolderWithDate(@NonNull View itemView) {
        super(itemView);

        txt_date = itemView.findViewById(R.id.txt_date);

        championship = itemView.findViewById(R.id.championship);
        team1 = itemView.findViewById(R.id.team1);
        time = itemView.findViewById(R.id.time);
        team2 = itemView.findViewById(R.id.team2);

        linearLayout = itemView.findViewById(R.id.linearLayout);

        logo1=itemView.findViewById(R.id.team1_logo);
        logo2=itemView.findViewById(R.id.team2_logo);

        // The holder itself receives the row's clicks and relays them through onClick.
        itemView.setOnClickListener(this);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Throws if no listener was set; Adapter1 always sets one during bind. The last argument
        // is false for a normal, not long, click.
        itemClickListener.OnClick(v,getAdapterPosition(),false);

    }
}
