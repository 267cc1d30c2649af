/*
 * Fetches a channel list with one POST, shows it in a ListView, and on a tap replaces main_frame
 * with that channel's details. The seven string fields hold the filter and the way back. The
 * constructors set them, onSaveInstanceState stores them as one array and onCreate restores them,
 * so a recreated instance keeps them. page(), params() and details() are the hooks a subclass
 * overrides to change the path, the form fields and the details it opens. showList() puts them
 * into one request on the fragment's own Volley queue, which onCreate creates and onDestroy stops.
 */
package com.lannozo.mos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannozo.mos.Adapter.ProvinsiCAdapter;
import com.lannozo.mos.Model.ProvinsiChannels;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channels that show one match, narrowed by the language, satellite, definition and
 * encryption values it is given; a tap opens the channel's details.
 */
public class MatchChannelsFragment extends Fragment {
    String Competition;
    /**
     * Only the seven-argument constructor sets Date; otherwise it stays null, and details() passes
     * it on as it is.
     */
    String Date;
    String Definition;
    String Encryption;
    String Id_match;
    String Languages;
    ListView list_channels;
    /**
     * Filled by the response and read by the tap listener by position, so its order must match the
     * rows the adapter shows.
     */
    List<ProvinsiChannels> provinsiList;
    RequestQueue queue;
    String Satellite;

    public MatchChannelsFragment() {
    }

    @SuppressLint("ValidFragment")
    public MatchChannelsFragment(String Competition, String Id_match, String Languages, String Satellite, String Definition, String Encryption) {
        this.Competition = Competition;
        this.Id_match = Id_match;
        this.Languages = Languages;
        this.Satellite = Satellite;
        this.Definition = Definition;
        this.Encryption = Encryption;
    }

    @SuppressLint("ValidFragment")
    public MatchChannelsFragment(String Competition, String Date, String Id_match, String Languages, String Satellite, String Definition, String Encryption) {
        this(Competition, Id_match, Languages, Satellite, Definition, Encryption);
        this.Date = Date;
    }

    /** An instance the system recreates gets its arguments back from its saved state. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.queue = Volley.newRequestQueue(getActivity());
        if (savedInstanceState != null) {
            // The indexes must match the array written in onSaveInstanceState: 0 is Competition, 1
            // Date, 2 Id_match, and so on up to 6 for Encryption.
            String[] fields = savedInstanceState.getStringArray("fields");
            this.Competition = fields[0];
            this.Date = fields[1];
            this.Id_match = fields[2];
            this.Languages = fields[3];
            this.Satellite = fields[4];
            this.Definition = fields[5];
            this.Encryption = fields[6];
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null field is stored as a null entry and comes back as null, not as an empty string.
        outState.putStringArray("fields", new String[]{this.Competition, this.Date, this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads end with the fragment.
        this.queue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channels, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list for each new view, because the response listener only appends; a recreated
        // view therefore does not show its rows twice.
        this.provinsiList = new ArrayList<>();
        this.list_channels = view.findViewById(R.id.list_channels);
        this.list_channels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                // The position indexes provinsiList directly, which holds because the adapter is
                // built over this same list.
                String ChannelName = provinsiList.get(position).getNom_chaine();
                // The details fragment is given all the filter values, so that going back can
                // rebuild this list with them.
                getFragmentManager().beginTransaction().replace(R.id.main_frame, details(ChannelName)).commit();
            }
        });
        showList();
    }

    /**
     * The details of a tapped channel, told how to come back here: by the date ("MCF") when no
     * competition was given, else by the competition.
     */
    Fragment details(String ChannelName) {
        // The two branches pass different argument lists. The first keeps the date and the empty
        // competition. The second passes only the competition, so a list reached by competition
        // comes back with a null Date, as BackTest expects.
        if (this.Competition.isEmpty()) {
            return new ChannelDetailsFragment(this.Competition, this.Date, "MCF", this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption, ChannelName);
        }
        return new ChannelDetailsFragment("CMCF", this.Competition, this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption, ChannelName);
    }

    String page() {
        return "list_match_channels.php";
    }

    /**
     * A new map on each call, so a subclass can remove keys from the result without changing later
     * requests; ChannelsFragment drops Id_match this way.
     */
    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("Id_match", this.Id_match);
        params.put("Languages", this.Languages);
        params.put("Satellite", this.Satellite);
        params.put("Definition", this.Definition);
        params.put("Encryption", this.Encryption);
        return params;
    }

    public void showList() {
        // The address is a fixed base plus page(), so a subclass changes only the path.
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/" + page(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer can arrive after the fragment has left its activity; getActivity() is
                // then null and the result is dropped.
                if (getActivity() != null) {
                    try {
                        // The response must be an object whose "semuaProv" array holds one object
                        // per channel, each with ChannelName and Logo. A missing key throws
                        // JSONException, which is only printed, and since the adapter is set only
                        // after the loop, no rows show.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("semuaProv");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            provinsiList.add(new ProvinsiChannels(jsonItem.getString("ChannelName"), jsonItem.getString("Logo")));
                        }
                        list_channels.setAdapter(new ProvinsiCAdapter(provinsiList, getActivity().getApplicationContext()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the request body, so the form fields are read
                // from the fragment's fields at send time.
                return params();
            }
        };
        this.queue.add(request);
    }
}
