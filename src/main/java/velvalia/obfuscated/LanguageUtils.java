package velvalia.obfuscated;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.LanguageOfMachineTranslate;

/**
 * The languages of machine translation. The defaults are 中文 (index 0) as the source and 英语
 * (index 2) as the target. Only languages with capability keys are recognised and spoken through
 * the HCI cloud SDK; the others go through the second speech engine.
 */
public class LanguageUtils {

    // 名称, 翻译代码, 语音引擎语言代码, 识别能力, 合成能力
    private static final String[][] LANGUAGES = {
            {"中文", "zh", "cmn-CHN", "asr.cloud.freetalk", "tts.cloud.chinese"},
            {"粤语", "yue", "yue-CHN", "", ""},
            {"英语", "en", "eng-USA", "asr.cloud.freetalk.english", "tts.cloud.english"},
            {"日语", "jp", "jpn-JPN", "", ""},
            {"韩语", "kor", "kor-KOR", "", ""},
            {"法语", "fra", "fra-FRA", "", ""},
            {"西班牙语", "spa", "spa-ESP", "", ""},
            {"俄语", "ru", "rus-RUS", "", ""},
            {"德语", "de", "deu-DEU", "", ""},
    };

    public static List loadLanguages(Context context) {
        List<LanguageOfMachineTranslate> languages = new ArrayList<>();
        for (String[] row : LANGUAGES) {
            LanguageOfMachineTranslate language = new LanguageOfMachineTranslate();
            language.setName(row[0]);
            language.setCode(row[1]);
            language.setTranslateCode(row[1]);
            language.setLanguageCode(row[2]);
            language.setAsrCapKey(row[3]);
            language.setTtsCapKey(row[4]);
            languages.add(language);
        }
        return languages;
    }
}
