/*
 * Stores recent search queries and serves them back as suggestions through Android's
 * recent-suggestions provider, passing each query unchanged to the base class.
 */
package com.neusoft.education.views.schoolquery;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;

/**
 * Provides recent search queries as suggestions
 *
 */
public class MySuggestionProvider extends SearchRecentSuggestionsProvider {

    public final static String AUTHORITY = "com.sydedex.cn.apis.poisearch.MySuggestionProvider";

    /**
     * Query-only mode records just the query text, with no second display line.
     */
    public final static int MODE = DATABASE_MODE_QUERIES;
    
    /**
     * The default constructor
     */
    public MySuggestionProvider() {
        // Must run in the constructor so the provider is configured before any query arrives.
        setupSuggestions(AUTHORITY, MODE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }


}
