package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home page banner: the image shown, and the page url and title a tap opens.
 */
public class Banner extends BaseModel implements Parcelable {
	private String imageUrl;
	private String url;
	private String title;

	public Banner() {
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Protected so that com.renbetia.consumer.model.Banner, the same banner under the other
	 * package's creator, can rebuild itself through it.
	 */
	protected Banner(Parcel p) {
		imageUrl = p.readString();
		url = p.readString();
		title = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(imageUrl);
		parcel.writeString(url);
		parcel.writeString(title);
	}

	public static final Creator CREATOR = new BannerCreator();
}
