/*
 * Keeps two index-aligned lists, one of page fragments and one of the objects they were added
 * with. getItem and getCount read the first list and getPageTitle reads the second. addFragment
 * must be called for every page before the pager reads them.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per category or brand in CategorisActivity. Each page keeps the object it was added
 * with, and its tab shows that object's name in the app language.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i here belongs to the fragment at index i in fragments.
     */
    public List<Object> entries = new ArrayList<>();
    public String language;

    public CategoryPagerAdapter(FragmentManager fm, String language) {
        super(fm);
        this.language = language;
    }

    /**
     * entry must be a BrandModel or a Society_Product_Hierarchy; getPageTitle casts anything else
     * to the latter.
     */
    public void addFragment(Fragment fragment, Object entry) {
        // Both lists grow together, which keeps each title on its own page.
        fragments.add(fragment);
        entries.add(entry);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counted from fragments; addFragment adds to both lists at once, so entries has a title
        // for each.
        return fragments.size();
    }

    /**
     * "hi", "gu" and "mr" (in any letter case) pick the translated name; any other code shows the
     * brand or the category.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Object entry = entries.get(position);
        if (entry instanceof BrandModel) {
            BrandModel brand = (BrandModel) entry;
            // The code is compared ignoring case: "HI" or "hi" give brand_hindi, and "en" falls
            // through to the brand name.
            if (language.equalsIgnoreCase("hi")) return brand.getBrand_hindi();
            else if (language.equalsIgnoreCase("gu")) return brand.getBrand_gujarati();
            else if (language.equalsIgnoreCase("mr")) return brand.getBrand_marathi();
            else return brand.getBrand();
        }
        // Any entry that is not a BrandModel reaches this cast; a null entry passes the cast as
        // null and then throws NullPointerException at the first getter.
        Society_Product_Hierarchy category = (Society_Product_Hierarchy) entry;
        if (language.equalsIgnoreCase("hi")) return category.getHindi_description();
        else if (language.equalsIgnoreCase("gu")) return category.getGujarati_description();
        else if (language.equalsIgnoreCase("mr")) return category.getMarathi_description();
        else return category.getCategory();
    }
}
