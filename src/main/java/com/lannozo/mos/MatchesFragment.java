/*
 * Loads the match list with one POST and shows it in a RecyclerView through Adapter1, flagging
 * each row that starts a new day so that the row can show a date header. The Volley queue is
 * created in onCreate and stopped in onDestroy. onViewCreated resets the list and sends the
 * request, and the response listener fills the list and sets the adapter once every row has been
 * parsed.
 */
package com.lannozo.mos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.mos.Adapter.Adapter1;
import com.lannozo.mos.Model.Provinsi1;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The match list MainActivity opens with; a tap on a match opens its channels through Adapter1.
 */
public class MatchesFragment extends Fragment {
    RecyclerView list_matches;
    List<Provinsi1> provinsiList;
    RequestQueue queue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.queue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads end with the fragment.
        this.queue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matches, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for each new view so a recreated view starts empty; the listener only appends.
        this.provinsiList = new ArrayList<>();
        this.list_matches = view.findViewById(R.id.list_matches);
        // A RecyclerView shows nothing without a layout manager, so it is set before the adapter
        // arrives.
        this.list_matches.setLayoutManager(new LinearLayoutManager(getActivity()));
        showList();
    }

    public void showList() {
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/list_match.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An answer that arrives after the fragment has left its activity is ignored.
                if (getActivity() != null) {
                    try {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("semuaProv");
                        // The backend sorts by date, so a row is dated when its day differs from
                        // the row above; the first row always is.
                        String previousDate = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            String date = jsonItem.getString("Date");
                            // The seventh argument is the new-day flag. Example: dates A, A, B
                            // give true, false, true; the first is true because previousDate
                            // starts as null and equals(null) is false.
                            provinsiList.add(new Provinsi1(jsonItem.getString("Id_match"), jsonItem.getString("Championship"), jsonItem.getString("Team1"), jsonItem.getString("Time"), jsonItem.getString("Team2"), date, !date.equals(previousDate), jsonItem.getString("Logo1"), jsonItem.getString("Logo2")));
                            previousDate = date;
                        }
                        // The adapter is set once, after the loop; a JSONException on any row
                        // skips this line, so no rows show at all.
                        list_matches.setAdapter(new Adapter1(provinsiList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
        this.queue.add(request);
    }
}
