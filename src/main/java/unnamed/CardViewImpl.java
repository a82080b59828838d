/*
 * Contract for a card rendering strategy. Every per-card operation takes the CardViewDelegate it
 * acts on, so one implementation object can serve any number of cards. initStatic is the only
 * method that takes no delegate.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {
    ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate);

    float getElevation(CardViewDelegate cardViewDelegate);

    float getMaxElevation(CardViewDelegate cardViewDelegate);

    float getMinHeight(CardViewDelegate cardViewDelegate);

    float getMinWidth(CardViewDelegate cardViewDelegate);

    float getRadius(CardViewDelegate cardViewDelegate);

    void initStatic();

    /**
     * Gets the card's starting background colour list, corner radius, elevation and maximum
     * elevation in one call, along with a Context.
     */
    void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void refreshPadding(CardViewDelegate cardViewDelegate);

    void resetElevation(CardViewDelegate cardViewDelegate);

    void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList color);

    void setElevation(CardViewDelegate cardViewDelegate, float elevation);

    void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation);

    void setRadius(CardViewDelegate cardViewDelegate, float radius);

    void updatePadding(CardViewDelegate cardViewDelegate);
}
