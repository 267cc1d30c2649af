/*
 * Shows one satellite TV channel: its name, a logo and country/language line, and a list of its
 * frequencies. Its values come in through a constructor or, after recreation, from the saved
 * bundle. onCreate must build the request queue before onViewCreated posts two form requests with
 * the channel name, and onDestroy stops that queue. Both responses are parsed from a "semuaProv"
 * array into the views. The back arrow and the system back key both rebuild one of three earlier
 * screens, chosen by backTo, passing on the stored filter values.
 */
package com.lannozo.mos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannozo.mos.Adapter.ProvinsiFAdapter;
import com.lannozo.mos.Model.ProvinsiFrequency;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDetailsFragment extends Fragment implements IOnBackPressed {
    /**
     * Its click handler repeats the three routes of onBackPressed, so a change to one route must
     * be made in both places.
     */
    ImageView back;
    // Tells which screen to go back to: "MCF", "CF" or the competition match list
    String backTo;
    private final String URL = "http://backend.example/";
    /**
     * These strings come from a constructor or the saved bundle and are passed unchanged to
     * whichever screen back leads to; ChannelName is also the form field of both requests.
     */
    String ChannelName;
    String Competition;
    String Date;
    String Definition;
    String Encryption;
    String Id_match;
    String Languages;
    ListView list_prov;
    ImageView logo;
    private ProgressBar pgsBar;
    /**
     * Created empty in each onViewCreated and filled only by showList's success callback, which
     * builds the adapter over it.
     */
    List<ProvinsiFrequency> provinsiList;
    RequestQueue queue;
    String Satellite;
    TextView txt_channel;
    TextView txt_language;

    /**
     * The system uses this constructor when it recreates the fragment, leaving every field null
     * until onCreate reads the bundle.
     */
    public ChannelDetailsFragment() {
    }

    /**
     * These constructors keep their arguments in fields. An instance the system recreates through
     * the no-argument constructor gets them back from its saved state in onCreate, so backTo,
     * which the back handlers dereference, is set again.
     */
    @SuppressLint("ValidFragment")
    public ChannelDetailsFragment(String backTo, String Id_match, String Languages, String Satellite, String Definition, String Encryption, String ChannelName) {
        this.ChannelName = ChannelName;
        this.backTo = backTo;
        this.Id_match = Id_match;
        this.Languages = Languages;
        this.Satellite = Satellite;
        this.Definition = Definition;
        this.Encryption = Encryption;
    }

    /**
     * Also keeps Competition, which the fallback back route hands to the competition match list.
     */
    @SuppressLint("ValidFragment")
    public ChannelDetailsFragment(String backTo, String Competition, String Id_match, String Languages, String Satellite, String Definition, String Encryption, String ChannelName) {
        this.Competition = Competition;
        this.ChannelName = ChannelName;
        this.backTo = backTo;
        this.Id_match = Id_match;
        this.Languages = Languages;
        this.Satellite = Satellite;
        this.Definition = Definition;
        this.Encryption = Encryption;
    }

    /**
     * Keeps the date, which only the "MCF" back route passes on.
     */
    @SuppressLint("ValidFragment")
    public ChannelDetailsFragment(String Competition, String date, String backTo, String Id_match, String Languages, String Satellite, String Definition, String Encryption, String ChannelName) {
        this.Date = date;
        this.ChannelName = ChannelName;
        this.backTo = backTo;
        this.Id_match = Id_match;
        this.Languages = Languages;
        this.Satellite = Satellite;
        this.Definition = Definition;
        this.Encryption = Encryption;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onViewCreated because that method sends requests at once and
        // needs the queue to exist.
        this.queue = Volley.newRequestQueue(getActivity());
        if (savedInstanceState != null) {
            // Indices must match the array written in onSaveInstanceState: 0 backTo, 1
            // Competition, 2 Date, through 8 ChannelName.
            String[] fields = savedInstanceState.getStringArray("fields");
            this.backTo = fields[0];
            this.Competition = fields[1];
            this.Date = fields[2];
            this.Id_match = fields[3];
            this.Languages = fields[4];
            this.Satellite = fields[5];
            this.Definition = fields[6];
            this.Encryption = fields[7];
            this.ChannelName = fields[8];
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This array order is the contract with onCreate, so a new field must be added at the same
        // index in both places.
        outState.putStringArray("fields", new String[]{this.backTo, this.Competition, this.Date, this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption, this.ChannelName});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads end with the fragment.
        this.queue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_channel_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pgsBar = view.findViewById(R.id.pBar);
        // A fresh list each time the view is created, so a rebuilt view does not show rows from
        // the previous one.
        this.provinsiList = new ArrayList<>();
        this.txt_channel = view.findViewById(R.id.txt_channel);
        this.txt_channel.setText(this.ChannelName);
        this.txt_language = view.findViewById(R.id.txt_language);
        this.logo = view.findViewById(R.id.logo);
        this.list_prov = view.findViewById(R.id.list_prov);
        // Both requests start together and run independently on the queue, so their responses may
        // arrive in either order.
        showDetails();
        showList();
        this.back = view.findViewById(R.id.back);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                if (backTo.equals("MCF")) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // The "MCF" route rebuilds the channel list with an empty competition and the
                    // stored date.
                    transaction.replace(R.id.main_frame, new MatchChannelsFragment("", Date, Id_match, Languages, Satellite, Definition, Encryption));
                    transaction.commit();
                    return;
                }
                if (backTo.equals("CF")) {
                    FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                    transaction2.replace(R.id.main_frame, new ChannelsFragment(Languages, Satellite, Definition, Encryption));
                    transaction2.commit();
                    return;
                }
                FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
                transaction3.replace(R.id.main_frame, new MatchChannelsFragment(Competition, Id_match, Languages, Satellite, Definition, Encryption));
                transaction3.commit();
            }
        });
    }

    public void showDetails() {
        // Only showList's callbacks hide the bar again, so a failure here alone
        // leaves it spinning until the frequency request finishes.
        this.pgsBar.setVisibility(View.VISIBLE);
        // The channel name goes as a form field from getParams, not in the URL.
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/list_channel_details.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response that arrives after the fragment has left its activity is dropped
                // without touching the views.
                if (getActivity() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("semuaProv");
                        // Each item overwrites the logo and the language text, so the last element
                        // wins; with two items only the second's logo and "Country, Language"
                        // remain, and an empty array leaves the views unchanged.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            // Picasso fetches the image in the background and sets it on the view
                            // later.
                            Picasso.get().load(jsonItem.getString("Logo")).into(logo);
                            txt_language.setText(jsonItem.getString("Country") + ", " + jsonItem.getString("Language"));
                        }
                    } catch (JSONException e) {
                        // On malformed JSON or a missing key the error is only logged and the
                        // header keeps whatever it showed before.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this while building the request body and sends the map
                // form-encoded.
                Map<String, String> params = new HashMap<>();
                params.put("ChannelName", ChannelName);
                return params;
            }
        };
        // The fragment's one request queue, built in onCreate, serves every call.
        this.queue.add(request);
    }

    public void showList() {
        StringRequest request = new StringRequest(Request.Method.POST, "http://backend.example/list_frequency.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("semuaProv");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            // Three display strings are joined from the item; for example Freq
                            // "12345", Polarisation "H", Symbol "27500" and FEC "3/4" give "12345
                            // H 27500 - 3/4", and Definition "HD" with Encryption "Clear" give "HD
                            // Clear".
                            ProvinsiFrequency provinsiF = new ProvinsiFrequency(jsonItem.getString("Satellite"), jsonItem.getString("Freq") + " " + jsonItem.getString("Polarisation") + " " + jsonItem.getString("Symbol") + " - " + jsonItem.getString("FEC"), jsonItem.getString("Definition") + " " + jsonItem.getString("Encryption"));
                            provinsiList.add(provinsiF);
                        }
                        // The adapter is built only after the loop, and it uses the application
                        // context; an empty array yields an adapter with no rows.
                        ProvinsiFAdapter provinsiFAdapter = new ProvinsiFAdapter(provinsiList, getActivity().getApplicationContext());
                        list_prov.setAdapter(provinsiFAdapter);
                        // The bar is hidden only after parsing succeeds, so a JSONException leaves
                        // it visible.
                        pgsBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As on success, a failure that arrives after the fragment has left its activity
                // touches nothing, as there is no context to build the dialog from.
                if (getActivity() == null) {
                    return;
                }
                // The bar is hidden before the dialog, so a retry shows it again through
                // showDetails.
                pgsBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String message = "";
                String title = "";
                // Connection-type failures, including AuthFailureError, share one message; server
                // and parse failures share another.
                if ((error instanceof NetworkError) || (error instanceof AuthFailureError) || (error instanceof NoConnectionError) || (error instanceof TimeoutError)) {
                    title = "Oops, No Connection";
                    message = "Please check your internet connection and try again";
                } else if ((error instanceof ServerError) || (error instanceof ParseError)) {
                    title = "Uh oh!";
                    message = "Don't worry! it's not you... Try it later";
                }
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A retry reruns both requests, because showDetails shows the bar and
                        // showList is the one that hides it.
                        showDetails();
                        showList();
                    }
                });
                // Each failed request shows a new dialog, so repeated failures stack dialogs.
                builder.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The same single form field as in showDetails.
                Map<String, String> params = new HashMap<>();
                params.put("ChannelName", ChannelName);
                return params;
            }
        };
        this.queue.add(request);
    }

    @Override
    public boolean onBackPressed() {
        // backTo must be non-null. Anything other than "MCF" or "CF" falls through to the
        // competition match list.
        if (this.backTo.equals("MCF")) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.main_frame, new MatchChannelsFragment("", this.Date, this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption));
            transaction.commit();
        } else if (this.backTo.equals("CF")) {
            FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
            transaction2.replace(R.id.main_frame, new ChannelsFragment(this.Languages, this.Satellite, this.Definition, this.Encryption));
            transaction2.commit();
        } else {
            FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
            transaction3.replace(R.id.main_frame, new MatchChannelsFragment(this.Competition, this.Id_match, this.Languages, this.Satellite, this.Definition, this.Encryption));
            transaction3.commit();
        }
        // Always returns true, telling the caller the back press was handled here.
        return true;
    }
}
