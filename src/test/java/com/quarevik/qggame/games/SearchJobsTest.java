/*
 * Drives SearchActivity through typing, searching, paging and returning from the results to the
 * tips. It asserts the button label, which fragment is on screen and the row counts of the tips
 * and results lists. The button reads search while the input has text. With the input empty it
 * reads cancel, and a click finishes the screen. Tips and results each live on a fragment under
 * fragment_content, and shown picks the view that is on screen.
 */
package com.quarevik.qggame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SearchActivity;

import org.junit.Test;

/** Search: name tips while typing, results with paging, a tip searching for its name. */
public class SearchJobsTest extends ScreenTestSupport {

    /** The view with this id on the fragment that is shown. */
    private static View shown(SearchActivity s, int id) {
        // all() collects matching views from every fragment under fragment_content, and the first
        // one that isShown is returned. null means none is visible.
        for (View v : all(s.findViewById(R.id.fragment_content), id)) if (v.isShown()) return v;
        return null;
    }

    @Test
    public void tipsWhileTypingThenResultsWithPaging() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.search_prompt);
        TextView button = (TextView) search.findViewById(R.id.search_btn);
        assertEquals(search.getString(R.string.cancel), button.getText().toString());

        input.setText("ar"); // the first tips come to a fragment made for them
        assertEquals(search.getString(R.string.search), button.getText().toString());
        // The tips list is looked up again on every poll, because the fragment holding it may not
        // exist yet when typing starts.
        waitUntil("tips", () -> shown(search, R.id.list_view) != null && rows(shown(search, R.id.list_view)) == 5);
        ListView tips = (ListView) shown(search, R.id.list_view);
        frame();
        assertEquals("Star Harbor", text(tips.getChildAt(0), R.id.search_txt));
        // The same tips list serves later queries: it drops to 0 rows for zzz and rises to 10 for
        // a.
        input.setText("zzz"); // no game matches: no tips
        waitUntil("no tips", () -> rows(tips) == 0);
        input.setText("a");
        waitUntil("new tips", () -> rows(tips) == 10); // the stand-in gives ten tips at most

        button.performClick(); // the first results come to a fragment made for them
        assertEquals("a", text(search.getWindow().getDecorView(), R.id.search_result));
        assertEquals(View.GONE, search.findViewById(R.id.search_root_prompt).getVisibility());
        waitUntil("results", () -> shown(search, R.id.swipyrefreshlayout) != null);
        ListView results = (ListView) shown(search, R.id.swipyrefreshlayout).findViewById(R.id.list_view);
        // The first results page has 10 rows. The pull from the bottom appends one more, giving
        // 11.
        assertEquals(10, rows(results));
        pullFromBottom(results);
        waitUntil("second page", () -> rows(results) == 11);

        // Back to the tips with the query; a tip searches for its name.
        search.findViewById(R.id.search_result).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_root_prompt).getVisibility());
        assertEquals("a", input.getText().toString());
        frame();
        // search_plus on the second tip starts a search for that tip's name, Dragon Tide. The
        // results list already found is refilled with its single match.
        tips.getChildAt(1).findViewById(R.id.search_plus).performClick();
        assertEquals("Dragon Tide", text(search.getWindow().getDecorView(), R.id.search_result));
        waitUntil("one result", () -> rows(results) == 1);
        frame();
        assertEquals("Dragon Tide", text(results.getChildAt(0), R.id.game_name));
    }

    @Test
    public void aSearchWithoutResultsSaysSoUntilOneFindsGamesAndAnEmptyInputCloses() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.search_prompt);
        input.setText("zzz");
        search.findViewById(R.id.search_btn).performClick();
        waitUntil("no data", () -> shown(search, R.id.no_data) != null);
        assertNull(shown(search, R.id.swipyrefreshlayout));

        search.findViewById(R.id.search_result).performClick();
        input.setText("dr");
        search.findViewById(R.id.search_btn).performClick();
        waitUntil("results", () -> shown(search, R.id.swipyrefreshlayout) != null);
        assertNull(shown(search, R.id.no_data));

        search.findViewById(R.id.search_result).performClick();
        input.setText("");
        assertEquals(search.getString(R.string.cancel), text(search.getWindow().getDecorView(), R.id.search_btn));
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(search.isFinishing());
    }
}
