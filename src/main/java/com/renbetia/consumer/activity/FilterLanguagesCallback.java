/*
 * Fills the filter screen's language grids from the server reply. A non-null map's "languages"
 * list is kept as the activity's languages and also appended to sourceLanguages. The first nine
 * entries then go to both the source and target adapters, each preselected at a static index
 * stored on NBFilterActivity.
 */
package com.renbetia.consumer.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.NBLanguage;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Languages callback.
 */
class FilterLanguagesCallback extends RequestCallbackAdapter {

    final NBFilterActivity activity;

    FilterLanguagesCallback(NBFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public void onSuccess(Object result) {
        onSuccess((HashMap<String, Object>) result);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
        if (result != null) {

            activity.languages = (ArrayList<NBLanguage>) result.get("languages");
            // addAll appends, so each successful reply adds the whole list again to whatever
            // sourceLanguages already holds.
            activity.sourceLanguages.addAll((ArrayList<NBLanguage>) result.get("languages"));


            if (activity.languages != null) {

            }

            // Both adapters get at most the first nine entries, indexes 0 to 8. A shorter list
            // is passed whole.
            activity.sourceLanguageAdapter.setCategories(activity.languages.subList(0, Math.min(9, activity.languages.size())));
            // The preselected index comes from a static field, so its value lasts across instances
            // of the filter screen within the same process.
            activity.sourceLanguageAdapter
                    .setSelectedPosition(NBFilterActivity.sourceLanguageIndex);
            activity.targetLanguageAdapter.setCategories(activity.languages.subList(0, Math.min(9, activity.languages.size())));
            activity.targetLanguageAdapter
                    .setSelectedPosition(NBFilterActivity.targetLanguageIndex);
        }
    }

}
