/*
 * Lists game categories grouped under their parents, drawing each parent as a grid block of up to
 * fifteen child entries. onCreate registers with the event bus and asks GameBizModel for the
 * classify list; the answer arrives as a GameClassifyListResponse in onEventMainThread. A success
 * code renders the groups into the content container and swaps the loading view for the content. A
 * failure shows a toast and leaves the loading view in place. The bus registration made in
 * onCreate is released in onDestroy.
 */
package com.quarevik.qggame.activity.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.GameClassifyListResponse;
import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;
import com.quarevik.qggame.utils.Utils;

import java.util.List;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;

public class GameClassifyActivity extends SwipeActivity {

    private View backButton;
    private EditText searchInput;
    private View loadingView;
    private View contentView;
    private ViewGroup container;
    private GameBizModel classifyService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_classify);
        setupTitleBar();

        // Registered before loadData so that a response to the request has a subscriber.
        EventBusHelper.register(this);
        initService();
        initViews();
        bindListeners();
        loadData();
    }

    private void initService() {
        FrameworkService frameService = FrameworkService.getInstance();
        classifyService = frameService.getModel(GameBizModel.class);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        contentView = findViewById(R.id.scroll_root);
        container = (ViewGroup) findViewById(R.id.content_root);
        searchInput = (EditText) findViewById(R.id.search);
        loadingView = (View) findViewById(R.id.loading_layout);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new GameClassifyCloseListener(this));
        searchInput.setOnClickListener(new GameClassifySearchListener(this));
    }

    private void hideLoading() {
        // Acts only while the loading view is still visible, so later calls change nothing.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void renderClassifies(List<GameClassifyInfo> classifies) {
        if (Utils.isNotEmpty(classifies)) {
            for (GameClassifyInfo info : classifies) {
                List<GameClassifyInfo> children = info.children;
                int lines = 0;
                // Rows are the child count divided by three, rounded up: 7 children give 7/3 = 2
                // with a remainder, so 3 rows.
                if (children.size() % 3 == 0) {
                    lines = children.size() / 3;
                } else {
                    lines = children.size() / 3 + 1;
                }

                // Capped at five rows, so any parent with 13 or more children uses
                // layout_classify_5_line.
                if (lines > 5) {
                    lines = 5;
                }

                // The block layout is found by name at run time, so a layout_classify_N_line
                // resource must exist for every row count N produced above.
                int resId = getResources().getIdentifier(String.format("layout_classify_%d_line", lines), "layout", getApplicationContext().getPackageName());
                View spaceLine = View.inflate(this, R.layout.layout_division, null);
                View layout = View.inflate(this, resId, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The divider added after each block carries a 10 dp bottom margin.
                params.setMargins(0, 0, 0, Utils.dp2px(10.0F));
                spaceLine.setLayoutParams(params);
                ((TextView) layout.findViewById(R.id.classify_parent)).setText(info.name);
                for (int i = 0;i < children.size();i++) {
                    // Only the first 15 children get a cell, five rows of three; child i goes to
                    // the view whose id name is classify_(i+1), found by name.
                    if (i < 15) {
                        int textId = getResources().getIdentifier(String.format("classify_%d", i + 1), "id", getApplicationContext().getPackageName());
                        TextView textView = (TextView) layout.findViewById(textId);
                        textView.setText(children.get(i).name);
                        // Each listener receives the parent, the whole child list and the tapped
                        // position.
                        textView.setOnClickListener(new GameClassifyItemClickListener(this, info, children, i));
                    }
                }
                container.addView(layout);
                container.addView(spaceLine);
            }
        }
    }

    private void loadData() {
        classifyService.loadClassifyList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(GameClassifyListResponse event) {
        // Only the code "0000" counts as success; an empty list on success still hides the loading
        // view.
        if ("0000".equals(event.getCode())) {
            List<GameClassifyInfo> classifies = event.getClassifies();
            if (Utils.isNotEmpty(classifies)) {
                renderClassifies(classifies);
            }
            hideLoading();
        } else {
            String errmsg = event.getMessage();
            // The toast fills the request_error format with the server message when there is one,
            // otherwise with the response code.
            if (StringUtils2.isNotEmpty(errmsg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), errmsg),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), event.getCode()),
                        Toast.LENGTH_SHORT);
            }
        }
    }

}
