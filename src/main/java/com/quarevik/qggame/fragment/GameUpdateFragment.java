/*
 * Fragment that only inflates fragment_game_update into its container without attaching it, and
 * adds no behavior.
 */
package com.quarevik.qggame.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevik.qggame.R;

public class GameUpdateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_update, container, false);
        return root;
    }
}
