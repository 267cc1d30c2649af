package com.lannozo.mos;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * All channels, reached from MainActivity's menu: the same list as a match's channels, narrowed
 * the same way, with no match.
 */
public class ChannelsFragment extends MatchChannelsFragment {

    public ChannelsFragment() {
    }

    @SuppressLint("ValidFragment")
    public ChannelsFragment(String Languages, String Satellite, String Definition, String Encryption) {
        // No competition and no match id; params() then drops the empty id, so the all-channels
        // page gets only the four filter values.
        super("", "", Languages, Satellite, Definition, Encryption);
    }

    @Override
    Fragment details(String ChannelName) {
        // "CF" sends the details back to all channels with these four values; no date or match is
        // carried.
        return new ChannelDetailsFragment("CF", "", this.Languages, this.Satellite, this.Definition, this.Encryption, ChannelName);
    }

    @Override
    String page() {
        return "list_channels.php";
    }

    @Override
    Map<String, String> params() {
        Map<String, String> params = super.params();
        params.remove("Id_match");
        return params;
    }
}
