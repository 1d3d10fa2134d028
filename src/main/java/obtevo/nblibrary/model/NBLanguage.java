package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language of the language list. id is the numeric code the search engines take, title the
 * name shown, sortLetter the pinyin initial the list is grouped by.
 */
public class NBLanguage extends BaseModel implements Parcelable {
	private String id;
	private String title;
	private String sortLetter;
	private String isRecommend;
	private String sort;
	private String status;
	private String flag;
	private String createTime;
	private String type;

	public NBLanguage() {
	}

	public String getCode() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getType() {
		return type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	NBLanguage(Parcel p) {
		id = p.readString();
		title = p.readString();
		sortLetter = p.readString();
		isRecommend = p.readString();
		sort = p.readString();
		status = p.readString();
		flag = p.readString();
		createTime = p.readString();
		type = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(id);
		parcel.writeString(title);
		parcel.writeString(sortLetter);
		parcel.writeString(isRecommend);
		parcel.writeString(sort);
		parcel.writeString(status);
		parcel.writeString(flag);
		parcel.writeString(createTime);
		parcel.writeString(type);
	}

	public static final Creator CREATOR = new NBLanguageCreator();
}
