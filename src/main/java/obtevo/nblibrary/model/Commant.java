/*
 * Holds one comment's data, converted to and from JSON through BaseModel's reflection and passed
 * between Android components as a Parcelable.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model for commant
 */
public class Commant extends BaseModel implements Parcelable {

	/**
	 * Int fields default to 0; when a JSON key is missing, fromJson leaves that default in place.
	 */
	private int likeCount;
	private int status;
	private int replyCount;
	private String author;
	private String content;
	private String createTime;
	private String avatar;
	private String nickname;
	/**
	 * A score of 0 is left out of toString's JSON, as are zero counts.
	 */
	private float score;
	private String imageUrl;

	public Commant() {
	}

	public int getLikeCount() {
		return likeCount;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getAuthor() {
		return author;
	}
	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String thumbnailUrl) {
		this.avatar = thumbnailUrl;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public float getScore() {
		return score;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Reads in writeToParcel's order, three ints, five strings, a float, then imageUrl; the two
	 * methods must change together or later values shift.
	 */
	Commant(Parcel p) {
		likeCount = p.readInt();
		status = p.readInt();
		replyCount = p.readInt();
		author = p.readString();
		content = p.readString();
		createTime = p.readString();
		avatar = p.readString();
		nickname = p.readString();
		score = p.readFloat();
		imageUrl = p.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(likeCount);
		parcel.writeInt(status);
		parcel.writeInt(replyCount);
		parcel.writeString(author);
		parcel.writeString(content);
		parcel.writeString(createTime);
		parcel.writeString(avatar);
		parcel.writeString(nickname);
		parcel.writeFloat(score);
		parcel.writeString(imageUrl);
	}

	/**
	 * Android locates this public static CREATOR field to rebuild a Commant from a Parcel.
	 */
	public static final Creator CREATOR = new CommantCreator();
}
