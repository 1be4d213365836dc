/*
 * Runs search-as-you-type. Every edit to the search field clears both result boxes and, for a
 * non-empty trimmed query, fires two requests, one for words and one for suggestions, whose
 * callbacks receive this activity. show fills a given box with one button per word, and tapping a
 * word opens CollectActivity with it. Tapping the field opens an input dialog whose result is
 * written back with setText, which triggers the same text-change path.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.custom.CustomSearchView;

import java.util.List;

import app.callback.SearchCallback;
import app.callback.SearchDelayedCallback;
import app.home.config.UrlBuilder;
import base.ActivityContext;
import dialog.SearchInputHolder;

public class SearchActivity extends ActivityContext implements TextWatcher {

    public static final class Binding {
        public CustomSearchView searchView;
        public LinearLayout words;
        public LinearLayout suggests;
    }

    public final Binding binding = new Binding();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding.searchView = findViewById(R.id.search_view);
        binding.words = findViewById(R.id.search_words);
        binding.suggests = findViewById(R.id.search_suggests);
        binding.searchView.addTextChangedListener(this);
        binding.searchView.setOnClickListener(view -> new SearchInputHolder(this, binding.searchView::setText).dialog.show());
    }

    @Override
    public void afterTextChanged(Editable text) {
        String query = text.toString().trim();
        // Both boxes are cleared before the empty check, so deleting the query down to nothing
        // also removes the old results.
        binding.words.removeAllViews();
        binding.suggests.removeAllViews();
        if (query.isEmpty()) return;
        // Uri.encode percent-escapes the query so spaces, ampersands or non-ASCII text stay inside
        // the wd value; for example "a b" is sent as "a%20b".
        new SearchCallback(this).get(UrlBuilder.build("/api/search/words?wd=" + Uri.encode(query)));
        new SearchDelayedCallback(this).get(UrlBuilder.build("/api/search/suggest?wd=" + Uri.encode(query)));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public void show(LinearLayout box, List<String> words) {
        // Clearing first makes a repeat call for the same box replace its buttons rather than
        // append to them.
        box.removeAllViews();
        for (String word : words) {
            Button button = new Button(this);
            button.setText(word);
            // Each lambda captures its own iteration's word, so every button opens the term it
            // shows.
            button.setOnClickListener(view -> CollectActivity.start(this, word, false));
            box.addView(button);
        }
    }
}
