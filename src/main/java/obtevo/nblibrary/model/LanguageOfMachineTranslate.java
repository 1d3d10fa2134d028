package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language of machine translation: its name and code, the speech engine's language code, the
 * text translator's code, and the recognition (asr) and synthesis (tts) capability keys.
 */
public class LanguageOfMachineTranslate extends BaseModel implements Parcelable {
	private String name;
	private String code;
	private String languageCode;
	private String translateCode;
	private String asrCapKey;
	private String ttsCapKey;

	public LanguageOfMachineTranslate() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getTranslateCode() {
		return translateCode;
	}

	public void setTranslateCode(String translateCode) {
		this.translateCode = translateCode;
	}

	public String getAsrCapKey() {
		return asrCapKey;
	}

	public void setAsrCapKey(String asrCapKey) {
		this.asrCapKey = asrCapKey;
	}

	public String getTtsCapKey() {
		return ttsCapKey;
	}

	public void setTtsCapKey(String ttsCapKey) {
		this.ttsCapKey = ttsCapKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	LanguageOfMachineTranslate(Parcel p) {
		name = p.readString();
		code = p.readString();
		languageCode = p.readString();
		translateCode = p.readString();
		asrCapKey = p.readString();
		ttsCapKey = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeString(code);
		parcel.writeString(languageCode);
		parcel.writeString(translateCode);
		parcel.writeString(asrCapKey);
		parcel.writeString(ttsCapKey);
	}

	public static final Creator CREATOR = new LanguageOfMachineTranslateCreator();
}
