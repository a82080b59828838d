/*
 * One-method callback that lets implementers react to a chosen language code.
 */
package unnamed;

/**
 * Told by LanguageAdapter which language code was tapped.
 */
public interface LanguageChangeListener {

    void onLanguageSelected(String languageCode);
}
