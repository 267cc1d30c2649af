/*
 * Holds the views of a match row without a date header, found once by id in the constructor, and
 * relays clicks on the whole row to the ItemClickListener that Adapter1 sets during each bind.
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

class MyViewHolderWithoutDate extends RecyclerView.ViewHolder implements View.OnClickListener {



    public TextView championship;
    public TextView team1;
    public TextView time;
    public TextView team2;
    public ImageView logo1;
    public ImageView logo2;

    public LinearLayout linearLayout;

    /**
     * Null until setItemClickListener is first called.
     */
    ItemClickListener itemClickListener;



    public MyViewHolderWithoutDate(@NonNull View itemView) {
        super(itemView);


        championship = itemView.findViewById(R.id.championship);
        team1 = itemView.findViewById(R.id.team1);
        time = itemView.findViewById(R.id.time);
        team2 = itemView.findViewById(R.id.team2);
        linearLayout = itemView.findViewById(R.id.linearLayout);
        logo1=itemView.findViewById(R.id.team1_logo);
        logo2=itemView.findViewById(R.id.team2_logo);

        // Registered once here; the listener it calls can be swapped later through
        // setItemClickListener.
        itemView.setOnClickListener(this);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row has no
        // current adapter position, for example while it is being removed.
        itemClickListener.OnClick(v,getAdapterPosition(),false);

    }
}
