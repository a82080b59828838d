/*
 * Carries one page's title, description and drawable resource ID for WelcomePagerAdapter to show.
 * The constructor sets all three, and the getters return them unchanged.
 */
package unnamed;

/**
 * One onboarding page: its title, its description and the drawable shown above them.
 */
public class WelcomeScreenItem {
    public String title;
    public String description;
    public int screenImage;

    public WelcomeScreenItem(String title, String description, int screenImage) {
        this.title = title;
        this.description = description;
        this.screenImage = screenImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getScreenImage() {
        return screenImage;
    }
}
