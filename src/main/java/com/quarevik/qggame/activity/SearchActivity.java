/*
 * Two-pane search screen: a prompt pane holds searchInput and a result pane holds searchField, and
 * each pane is backed by a fragment placed in fragment_content. Typing in searchInput goes to a
 * SearchTextWatcher, while the search button and clicks on searchField go to their own listeners.
 * performSearch moves to the result pane: it copies the keyword into searchField, shows the result
 * container, runs the result fragment's search and hides the keyboard. onCreate must call
 * initViews before initListeners, because the listeners attach to the views it finds.
 */
package com.quarevik.qggame.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.quarevik.qggame.R;
import com.quarevik.qggame.fragment.search.SearchPromptFragment;
import com.quarevik.qggame.fragment.search.SearchResultFragment;

public class SearchActivity extends SwipeActivity {

    private FragmentManager fragmentManager;

    private View backButton;
    private View promptView;
    private View resultView;
    /**
     * searchInput belongs to the prompt pane; searchField sits in the result pane, shows the
     * searched keyword, and its clicks go to SearchSwapClickListener.
     */
    EditText searchInput;
    EditText searchField;
    Button searchButton;

    private SearchPromptFragment promptFragment;
    private SearchResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setupTitleBar();
        fragmentManager = getSupportFragmentManager();
        initViews();
        initListeners();
        // Swipe events reported by SwipeActivity go to this callback.
        setSwipeListener(new SearchActivityCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        promptView = findViewById(R.id.search_root_prompt);
        resultView = findViewById(R.id.search_root_result);
        searchInput = (EditText) findViewById(R.id.search_prompt);
        searchField = (EditText) findViewById(R.id.search_result);
        searchButton = (Button) findViewById(R.id.search_btn);
        // Called from initViews because searchField must be found before the keyboard runnable is
        // posted on it.
        focusInput();
    }

    private void initListeners() {
        backButton.setOnClickListener(new SearchBackClickListener(this));
        searchButton.setOnClickListener(new SearchSubmitClickListener(this));
        searchInput.addTextChangedListener(textWatcher);
        searchField.setOnClickListener(new SearchSwapClickListener(this));
    }

    /**
     * Built during construction, before onCreate, and attached to searchInput in initListeners.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * Fills searchField first so the result pane shows the keyword, then swaps containers,
     * searches and closes the keyboard; searchInput is left unchanged.
     */
    public void performSearch(String keyword) {
        searchField.setText(keyword);
        switchContainer(1);
        showFragment(1, keyword);
        hideKeyboard();
    }

    /**
     * The 50 ms delay places the keyboard request after the current main-thread work, which in
     * onCreate includes the rest of setup.
     */
    final void focusInput() {
        searchField.postDelayed(new ShowKeyboardRunnable(this), 50);
    }

    /**
     * 0 shows the prompt pane and 1 the result pane; any other value leaves both as they are.
     */
    void switchContainer(int index) {
        switch (index) {
            case 0:
                promptView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                break;
            case 1:
                resultView.setVisibility(View.VISIBLE);
                promptView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The other fragment is hidden in the same transaction. search(keyword) is called on the
     * chosen fragment once the transaction has run.
     */
    final void showFragment(int index, String keyword) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // An index other than 0 or 1 leaves both fragments hidden and searches nothing.
        switch (index) {
            case 0:
                if (promptFragment == null) {
                    promptFragment = new SearchPromptFragment();
                    transaction.add(R.id.fragment_content, promptFragment);
                } else {
                    transaction.show(promptFragment);
                }
                break;
            case 1:
                if (resultFragment == null) {
                    resultFragment = new SearchResultFragment();
                    transaction.add(R.id.fragment_content, resultFragment);
                } else {
                    transaction.show(resultFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
        // A new fragment registers for replies in onCreateView, so that runs before its search.
        fragmentManager.executePendingTransactions();
        if (index == 0) promptFragment.search(keyword); else if (index == 1) resultFragment.search(keyword);
    }

    /**
     * Fragments not yet created are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (promptFragment != null) transaction.hide(promptFragment);
        if (resultFragment != null) transaction.hide(resultFragment);
    }

    /**
     * When no view is active for input, nothing happens. Otherwise the keyboard is asked to close
     * for both fields' windows, whichever pane had focus.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
