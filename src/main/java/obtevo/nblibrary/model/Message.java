/*
 * Carries a titled message with a type and an optional translation language across Android
 * components as a Parcelable; unlike the other models it does not extend BaseModel, so it has no
 * JSON conversion.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
	/**
	 * Defaults to 1 until set or read from a Parcel.
	 */
	private int type = 1;				// 消息类型
	private String messageId;        // 消息ID
	private String title;           // 标题
	private String body;       // 消息体
    private LanguageOfMachineTranslate language;

	public Message() {
		
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

    public void setLanguage(LanguageOfMachineTranslate language) {
		this.language = language;
	}

	public String getTitle() {
		return title;
	}

	public void setBody(String body) {
		this.body = body;
	}
	public String getBody() {
		return body;
	}

    public LanguageOfMachineTranslate getLanguage() {
		return language;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	Message(Parcel p) {
		messageId = p.readString();
		title = p.readString();
		body = p.readString();
		type = p.readInt();
        // readParcelable needs a class loader that can find LanguageOfMachineTranslate's CREATOR;
        // a null language written by writeParcelable reads back as null.
        language = p.readParcelable(LanguageOfMachineTranslate.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(messageId);
		parcel.writeString(title);
		parcel.writeString(body);
		parcel.writeInt(type);
        parcel.writeParcelable(language, i);
	}

	public static final Creator CREATOR = new MessageCreator();
}
