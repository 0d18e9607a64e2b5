/*
 * Plain screen that renders the hb_rule string resource as HTML in a text view. Clicking the root
 * layout, ending a swipe or pressing back each finish it through QGGame. It adds itself to QGGame
 * in onCreate, before any of these can run.
 */
package com.quarevik.qggame.activity.hb;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;

public class HBRuleActivity extends SwipeActivity {

    private View rootView;
    private TextView ruleTextView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_rule);
        
        QGGame.getInstance().addActivity(this);
        
        setupTitleBar();
        initViews();
        bindListeners();

        setSwipeListener(new HBRuleListener(this));
    }

    private void initViews() {
        rootView = findViewById(R.id.root_layout);
        ruleTextView = (TextView) findViewById(R.id.tv_rule_text);
        // Html.fromHtml turns the markup held in the string into styled text.
        ruleTextView.setText(Html.fromHtml(getResources().getString(R.string.hb_rule)));
    }

    private void bindListeners() {
        rootView.setOnClickListener(new HBRuleBackListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
