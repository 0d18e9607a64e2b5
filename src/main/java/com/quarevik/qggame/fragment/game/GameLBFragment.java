/*
 * Shows the fragment_game_lb layout with no data or listeners; the first onCreateView inflates it
 * into rootView, and every later call returns that same view object, so the tree is built once per
 * fragment instance.
 */
package com.quarevik.qggame.fragment.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevik.qggame.R;

public class GameLBFragment extends Fragment {

    private View rootView;

    public GameLBFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game_lb, null);
        }

        return rootView;
    }
}
