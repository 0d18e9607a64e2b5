/*
 * Shows one game's detail page: its name and a horizontal gallery of up to five image URLs.
 * setGameInfo stores the game and at once collects its non-empty image fields into imageUrls, the
 * list the gallery adapter is built with. It must run before the first onCreateView for the title
 * to be set, because the view is built only once and then reused.
 */
package com.quarevik.qggame.fragment.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.GamePhotoAdapter;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.widget.HorizontalListView;

import java.util.ArrayList;

import qy.world.framework.utils.StringUtils2;

public class GameXQFragment extends Fragment {

    private View rootView;
    private GameInfo gameInfo;
    private HorizontalListView gallery;//Gallery

    private TextView titleView;

    /**
     * Starts empty, so without setGameInfo the gallery has no images to show.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private GamePhotoAdapter adapter;

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        loadImageUrls();
    }

    public GameXQFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game_xq, null);

            initContent();
        }

        return rootView;
    }

    private void initContent() {
        initGallery();

        titleView = (TextView) rootView.findViewById(R.id.game_name);

        // With no game set, the title keeps whatever text the layout defines.
        if (gameInfo != null){
            titleView.setText(gameInfo.gameTxt);
        }
    }

    private void initGallery() {
        gallery = (HorizontalListView) rootView.findViewById(R.id.img_list);

        adapter = new GamePhotoAdapter(getActivity(), gallery, imageUrls);
        gallery.setAdapter(adapter);

        adapter.setItems(imageUrls);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks gameImg1 through gameImg5 in order and keeps each non-empty one, so with only
     * gameImg2 and gameImg4 set the list becomes those two, in that order.
     */
    private void loadImageUrls(){
        if (gameInfo != null){
            if (StringUtils2.isNotEmpty(gameInfo.gameImg1)){
                imageUrls.add(gameInfo.gameImg1);
            }
            if (StringUtils2.isNotEmpty(gameInfo.gameImg2)){
                imageUrls.add(gameInfo.gameImg2);
            }
            if (StringUtils2.isNotEmpty(gameInfo.gameImg3)){
                imageUrls.add(gameInfo.gameImg3);
            }
            if (StringUtils2.isNotEmpty(gameInfo.gameImg4)){
                imageUrls.add(gameInfo.gameImg4);
            }
            if (StringUtils2.isNotEmpty(gameInfo.gameImg5)){
                imageUrls.add(gameInfo.gameImg5);
            }
        }
    }

}
