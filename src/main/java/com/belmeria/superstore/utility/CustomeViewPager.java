/*
 * Passes both construction paths straight to ViewPager and overrides nothing. Paging, swiping and
 * adapters therefore work exactly as in ViewPager.
 */
package com.belmeria.superstore.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The KYC steps' pager. It behaves as a plain ViewPager; the constructors are the ones code and
 * layout inflation use.
 */
public class CustomeViewPager extends ViewPager {

    public CustomeViewPager(Context context) {
        super(context);
    }

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
