/*
 * Provides recent search suggestions under a fixed authority, storing each query together with a
 * second display line.
 */
package com.belmeria.superstore.provider;

import android.content.SearchRecentSuggestionsProvider;

public class ProductNameProvider extends SearchRecentSuggestionsProvider {

    public ProductNameProvider() {
        setupSuggestions("com.belmeria.superzopordering.provider", DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES);
    }
}
