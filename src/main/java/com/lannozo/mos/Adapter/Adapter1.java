/*
 * Binds a list of Provinsi1 matches to a RecyclerView in two row shapes, picked per item by
 * isWithDate: type 1 rows add a formatted date header and type 0 rows do not. onCreateViewHolder
 * inflates the matching layout and keeps the parent context, which onBindViewHolder later uses to
 * read the saved time zone. Each bind converts the stored kickoff time from GMT into that zone. It
 * also sets a click listener that replaces the main frame with a MatchChannelsFragment for the
 * bound match, passing along the competition given to the constructor.
 */
package com.lannozo.mos.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.mos.Interface.ItemClickListener;
import com.lannozo.mos.MatchChannelsFragment;
import com.lannozo.mos.Model.Provinsi1;
import com.lannozo.mos.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Adapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     /**
      * Set from the parent in onCreateViewHolder; bind reads it, which works because RecyclerView
      * creates a holder before binding it.
      */
     Context context;
    /**
     * Held by reference, so item count and lookups follow later changes to the caller's list once
     * the adapter is notified.
     */
    List<Provinsi1> prov;
    /**
     * Filled with one false entry per item present when the adapter was built, keyed by position.
     */
    SparseBooleanArray dateState=new SparseBooleanArray();
        /**
         * Passed unchanged to every MatchChannelsFragment this adapter opens; the one-argument
         * constructor leaves it at its initial value.
         */
        String Competition="";

    public Adapter1(List<Provinsi1> prov,String Competition) {
        this.Competition=Competition;
        this.prov = prov;
        for(int i=0;i<prov.size();i++){
            //initiate dateState to false
            dateState.append(i,false);
        }
    }
    public Adapter1(List<Provinsi1> prov) {
        this.prov = prov;
        for(int i=0;i<prov.size();i++){
            //initiate dateState to false
            dateState.append(i,false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned here is what onCreateViewHolder and onBindViewHolder switch on: 1 for
        // a row with a date header, 0 for one without.
        if(prov.get(position).isWithDate()){
            return  1;
        } else return  0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context=parent.getContext();
        // Any type other than 0 gets the dated layout, though getItemViewType only produces 0 or
        // 1.
        if(viewType==0){
            View view= LayoutInflater.from(context).inflate(R.layout.activity_provinsi,parent,false);
            return new MyViewHolderWithoutDate(view);
        } else {
            View view= LayoutInflater.from(context).inflate(R.layout.activity_provinsi1,parent,false);
            return new MyViewHolderWithDate(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case 0:
                MyViewHolderWithoutDate holder2 = (MyViewHolderWithoutDate) holder;
                Provinsi1 provinsi2 = prov.get(position);
                // Keeps this holder out of the recycle pool, so each row keeps its own views and
                // listener instead of being rebound for another position.
                holder2.setIsRecyclable(false);
                holder2.championship.setText(provinsi2.getChampionship());
                holder2.team1.setText(provinsi2.getTeam1());
                Picasso.get().load(provinsi2.getLogo1()).into(holder2.logo1);
                Picasso.get().load(provinsi2.getLogo2()).into(holder2.logo2);

                SharedPreferences settings = context.getSharedPreferences("Text", Context.MODE_PRIVATE);
                // The time zone id saved under "tz" in the "Text" preferences; with none saved the
                // default has zero offset, so the time is shown unchanged.
                String timezone=settings.getString("tz","GMT+00:00");
                // Stored times are read as GMT and rewritten in the chosen zone: "18:30" with tz
                // "GMT+02:00" shows as "20:30". Only hours and minutes are printed, so "23:00" at
                // that zone shows as "01:00" with no day shown.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                sdf1.setTimeZone(TimeZone.getTimeZone(timezone));
                String time = provinsi2.getTime();
                Date date=null;
                try {
                    date = sdf.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing failed, date is still null and the time is shown as given.
                if (date != null) {
                    time = sdf1.format(date);
                }
                holder2.time.setText(time);
                holder2.team2.setText(provinsi2.getTeam2());


                // opens the channels of the match bound at this position
                holder2.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void OnClick(View v, int clickPosition, boolean isLongClick) {
                        // The row must sit inside an AppCompatActivity; any other context makes
                        // this cast throw ClassCastException.
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        // Looks up the match by the position captured when this row was bound, not
                        // by clickPosition, and passes four fixed "All ..." filter values along
                        // with the match id.
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame,new MatchChannelsFragment(Competition,prov.get(position).getId_match(),"All language","All satellites","All definitions","All encryption systems")).commit();

                    }
                });


                break;
            case 1:
                MyViewHolderWithDate holder1 = (MyViewHolderWithDate) holder;
                final Provinsi1 provinsi1 = prov.get(position);
                // As in the undated branch, the holder is kept out of recycling.
                holder1.setIsRecyclable(false);



                holder1.championship.setText(provinsi1.getChampionship());
                holder1.team1.setText(provinsi1.getTeam1());
                Picasso.get().load(provinsi1.getLogo1()).into(holder1.logo1);
                Picasso.get().load(provinsi1.getLogo2()).into(holder1.logo2);
                // Same GMT-to-saved-zone time conversion as the undated branch, with its own
                // formatters.
                SharedPreferences settings1 = context.getSharedPreferences("Text", Context.MODE_PRIVATE);
                String timezone1=settings1.getString("tz","GMT+00:00");
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
                SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
                sdf3.setTimeZone(TimeZone.getTimeZone(timezone1));
                String time1 = provinsi1.getTime();
                Date date1=null;
                try {
                    date1 = sdf2.parse(time1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date1 != null) {
                    time1 = sdf3.format(date1);
                }
                holder1.time.setText(time1);
                holder1.team2.setText(provinsi1.getTeam2());



                // Locale.US is used to parse the stored date, which must be year, month and day in
                // digits separated by dashes.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
                Date sDate = null;
                try {
                    sDate = dateFormat.parse(provinsi1.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formatedDate = provinsi1.getDate();
                // The same formatter is reused with a new pattern, so the weekday and month names
                // are printed in English, as in "Friday, 05 March". A failed parse leaves sDate
                // null and the date is shown as given.
                dateFormat.applyPattern("EEEE, dd MMMM");
                if (sDate != null) {
                    formatedDate = dateFormat.format(sDate);
                }



                holder1.txt_date.setText(formatedDate);





                // opens the channels of the match bound at this position
                holder1.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void OnClick(View v, int clickPosition, boolean isLongClick) {
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        // Same navigation as the undated row, keyed by the match at the bound
                        // position.
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame,new MatchChannelsFragment(Competition,prov.get(position).getId_match(),"All language","All satellites","All definitions","All encryption systems")).commit();




                    }
                });








                break;
            default: break;
        }

    }

    @Override
    public int getItemCount() {
        return prov.size();
    }


}
