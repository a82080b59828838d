/*
 * Names the three kinds of list that SearchActivity.showList can put in its RecyclerView.
 */
package com.belmeria.superstore.activities;

public enum SEARCH {

    RECENT, SUGGESTION, RESULT
}
