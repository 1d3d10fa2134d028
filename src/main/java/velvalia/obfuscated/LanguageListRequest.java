/*
 * Fetches the list of languages with a GET and builds NBLanguage objects for them. Each title is
 * run through the shared PinyinConverter to choose a sort letter, A to Z or "#", for grouping.
 * parseResponse hands the reply to parseLanguages, which returns a map holding the list under
 * "languages". The request sends no parameters of its own.
 */
package velvalia.obfuscated;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import obtevo.nblibrary.model.NBLanguage;

/**
 * 获得语言列表请求
 */
public class LanguageListRequest extends BaseRequest {

    private PinyinConverter pinyinConverter;

    public LanguageListRequest(RequestCallback callback) {
        super(callback);

        path = "client/common/language/getLanguageList/";
        // The converter comes from getInstance, so every request uses the same shared instance.
        pinyinConverter = PinyinConverter.getInstance();
    }

    /**
     * Returns null when the reply is null or its "data" array is missing or empty, so callers
     * cannot tell a missing list from an empty one.
     */
    protected HashMap parseLanguages(JSONObject result) {
        HashMap data = null;

        // Logs the whole raw reply on every parse.
        Log.i(LanguageListRequest.class.getSimpleName(), "result : " + result);

        if (result != null && result.optJSONArray("data") != null
                && result.optJSONArray("data").length() > 0) {
            data = new HashMap();

            List<NBLanguage> languages = new ArrayList<NBLanguage>();
            JSONArray array = result.optJSONArray("data");
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                // A null entry stops the loop, and later languages are dropped.
                if (item == null) {
                    break;
                }

                NBLanguage language = new NBLanguage();

                language.setId(item.optString("id"));
                String title = item.optString("title");
                language.setTitle(title);

                String title_pinyin = pinyinConverter.getPinyin(title);

                // 按拼音首字母分组，非字母归入 "#"
                String index = title_pinyin.isEmpty() ? "#"
                        : title_pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
                // For example, if getPinyin returns "yingyu" the letter is "Y", while a title
                // whose pinyin starts with a digit such as "1" gets "#".
                if (index.matches("[A-Z]")) {
                    language.setSortLetter(index.toUpperCase(Locale.ENGLISH));
                } else {
                    language.setSortLetter("#");
                }

                language.setIsRecommend(item.optString("is_recommend"));
                language.setSort(item.optString("sort"));
                language.setStatus(item.optString("status"));
                language.setFlag(item.optString("flag"));
                language.setCreateTime(item.optString("create_time"));

                languages.add(language);
            }

            data.put("languages", languages);
        }

        return data;
    }

    @Override
    protected void addParams() {
    }

    @Override
    protected Object parseResponse(JSONObject result) {
        return parseLanguages(result);
    }

    public void prepareParams() {
        // Sent as a GET, unlike the POST requests around it.
        getApi(path, params);
    }

}
