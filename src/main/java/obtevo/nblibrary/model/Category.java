package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search category (translate type, field, merchant type, hot keyword) with an id, a name and a
 * logo path.
 */
public class Category extends BaseModel implements Parcelable {
	private int id;
	private String name;
	private String logoUrl;

	public Category() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	Category(Parcel p) {
		id = p.readInt();
		name = p.readString();
		logoUrl = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(id);
		parcel.writeString(name);
		parcel.writeString(logoUrl);
	}

	public static final Creator CREATOR = new CategoryCreator();
}
