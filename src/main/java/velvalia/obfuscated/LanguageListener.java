/*
 * Callback reporting a language change together with an enabled flag.
 */
package velvalia.obfuscated;

import obtevo.nblibrary.model.NBLanguage;

public interface LanguageListener {
    void onLanguageChanged(boolean enable, NBLanguage nbLanguage);
}
