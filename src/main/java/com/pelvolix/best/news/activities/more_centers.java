/*
 * Shows a searchable list of Category rows through AdsRowAdapter, with a tappable policy link
 * above it. onCreate fills displayedItems from SongCatalog and hands that same list to the
 * adapter; the search box in the options menu then rewrites displayedItems in place and notifies
 * the adapter. allItems is only a scratch copy that onQueryTextChange refills before each filter
 * call. Clearing the query or closing the search restores the list from AnimationHelper.appList
 * rather than from SongCatalog.
 */
package com.pelvolix.best.news.activities;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.pelvolix.best.news.R;
import com.pelvolix.best.news.utils.AnimationHelper;

public class more_centers extends AppCompatActivity {
    RecyclerView recyclerView;
    AdsRowAdapter adapter;
    ArrayList<Category> displayedItems;
    ArrayList<Category> allItems;

    /**
     * Rebuilds displayedItems from allItems by case-sensitive title substring. An empty allItems
     * leaves the list untouched. With no match the list is cleared and shows no rows.
     */
    void filter(String text) {
        // Example: with titles "World News" and "Sports" and text "News", only "World News"
        // remains.
        if (allItems.size() > 0) {
            displayedItems.clear();
            for (Category item : allItems) {

                if (item.getTitle().contains(text)) {
                    displayedItems.add(item);
                }

            }

            adapter.notifyDataSetChanged();

        }
    }

    void initExtras() {

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_centers);

        Toolbar toolbar = findViewById(R.id.toolbar_mor_center);
        setSupportActionBar(toolbar);

        final TextView textView = findViewById(R.id.text2);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the policy_url string as a VIEW intent; if no activity handles it, a
                // chooser wrapping the same intent is started instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(getString(R.string.policy_url))));
                } catch (ActivityNotFoundException anfe) {
                    // The system's chooser says when no app can open the link.
                    startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW",
                            Uri.parse(getString(R.string.policy_url))), null));
                }

            }
        });


        getSupportActionBar().setTitle(getString(R.string.list_of_apps));


        displayedItems = new ArrayList<>();
        // The adapter shows displayedItems, so the search's edits to it reach the screen.
        displayedItems.addAll(SongCatalog.loadSongs());

        // Starts empty and is filled only inside onQueryTextChange.
        allItems = new ArrayList<>();

        adapter = new AdsRowAdapter(more_centers.this, displayedItems);

        recyclerView = findViewById(R.id.recycle_more_sections);
        // A fixed size lets the RecyclerView skip re-measuring itself when items change; up to 20
        // off-screen rows stay bound, and nested scrolling is off so scrolls are not shared with a
        // parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(more_centers.this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        initExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_more_centers, menu);


        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView is the action view of the search item in menu_more_centers and is tied to
        // this activity's searchable configuration through SearchManager.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_in_centers).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // Returning false keeps the SearchView's default close behavior of clearing the query,
        // after the full list has been put back.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                displayedItems.clear();
                displayedItems.addAll(AnimationHelper.appList);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                // Returning false lets the SearchView run its default submit action; filtering
                // already happened in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                if (newText.equals("")) {
                    displayedItems.clear();
                    displayedItems.addAll(AnimationHelper.appList);
                    adapter.notifyDataSetChanged();

                } else {
                    // allItems is refilled from what is shown now, so each change searches only
                    // the previous matches; after typing "Ne" then deleting to "N", rows dropped
                    // by "Ne" stay hidden until the text is emptied.
                    allItems.clear();
                    allItems.addAll(displayedItems);
                    filter(newText);
                }


                return false;
            }

        });


        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
