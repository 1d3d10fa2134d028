/*
 * Describes a merchant: contact details, ratings, an image list and service flags. BaseModel maps
 * the fields to and from JSON by reflection, so JSON keys are the field names, and the Parcelable
 * methods carry all 28 fields through a Parcel in one fixed order shared by the constructor and
 * writeToParcel. enabled and orderCount have no setter here, so JSON parsing and Parcels are the
 * only ways to set them.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Model for merchant
 */
public class Merchant extends BaseModel implements Parcelable {
	private int merchantId;			// 商家基础信息
	private String name;
	private String address;
	private String phone;
	/**
	 * Float fields are parsed with getDouble and narrowed, so a JSON 4.5 becomes 4.5f; a 0 rating
	 * is dropped from toString output.
	 */
	private float rating;
	private int sales;
	private String description;
	private String coverImage;
	/**
	 * Never null after either constructor; setImages can still put null here, which writeToParcel
	 * handles.
	 */
	private ArrayList<String> images;
	private String businessLicense;
	private boolean online;
	private boolean favorite;
	private boolean delivery;          // 是否可配送
	private boolean selfPickup;        // 是否可自取
	private boolean reserved;          // 是否可预定
	private String openingHours;
	private String serviceArea;
	private String contactEmail;
	private float distance;           // 距离
	private String logo;  
	private String website;      // 官方网站
	/**
	 * Count fields default to 0, and zero values are omitted when toString builds its JSON.
	 */
	private int reviewCount;     // 评论数量
	private int memberLevel;     // 会员级别
	private int orderCount;      // 订单数量
    private boolean enabled;
	private String look;
	private String type;
	private String chrono;

	/**
	 * Starts with an empty image list; the boolean assignments restate Java's false default.
	 */
	public Merchant() {
		this.images = new ArrayList<String>();
		this.online = false;
		this.favorite = false;
		this.delivery = false;
		this.selfPickup = false;
		this.reserved = false;
        this.enabled = false;
	}

	public int getMerchantId() {
		return merchantId;
	}
	public void setRating(float rating) {
		this.rating = rating;
	}
	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
	public void setOnline(boolean online) {
		this.online = online;
	}
	public String getName() {
		return name;
	}
	public void setDistance(float distance) {
		this.distance = distance;
	}
	public void setSales(int sales) {
		this.sales = sales;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	public String getAddress() {
		return address;
	}
	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setDelivery(boolean delivery) {
		this.delivery = delivery;
	}
	public String getPhone() {
		return phone;
	}
	public void setMemberLevel(int vipLevel) {
		this.memberLevel = vipLevel;
	}
	public void setSelfPickup(boolean takeOut) {
		this.selfPickup = takeOut;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	public float getRating() {
		return rating;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setReserved(boolean supportReservation) {
		this.reserved = supportReservation;
	}
	public int getSales() {
		return sales;
	}
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
	public String getDescription() {
		return description;
	}
	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}
	public String getCoverImage() {
		return coverImage;
	}
	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}
	public ArrayList<String> getImages() {
		return images;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public boolean isOnline() {
		return online;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public boolean isFavorite() {
		return favorite;
	}
	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}
	public boolean isDelivery() {
		return delivery;
	}
	public boolean isSelfPickup() {
		return selfPickup;
	}
	public boolean isReserved() {
		return reserved;
	}
	public String getOpeningHours() {
		return openingHours;
	}
	public String getServiceArea() {
		return serviceArea;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public float getDistance() {
		return distance;
	}
	public String getWebsite() {
		return website;
	}
	public int getMemberLevel() {
		return memberLevel;
	}
	public int getOrderCount() {
		return orderCount;
	}
	public String getBusinessLicense() {
		return businessLicense;
	}
	public void setLook(String look) {
		this.look = look;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setChrono(String chrono) {
		this.chrono = chrono;
	}

	/**
	 * Does not chain to the no-argument constructor, so it repeats the same defaults before
	 * reading. Values come in writeToParcel's order, which is not declaration order: enabled
	 * follows the other five flags and logo comes last.
	 */
	Merchant(Parcel p) {
		this.images = new ArrayList<String>();
		this.online = false;
		this.favorite = false;
		this.delivery = false;
		this.selfPickup = false;
		this.reserved = false;
        this.enabled = false;

		merchantId = p.readInt();
		name = p.readString();
		address = p.readString();
		phone = p.readString();
		rating = p.readFloat();
		sales = p.readInt();
		description = p.readString();
		coverImage = p.readString();
		// images was assigned just above, so the check always passes; readStringList fills the
		// existing list in place.
		if (images != null) {
			p.readStringList(images);
		}
		businessLicense = p.readString();
		// Each flag is one byte, and any nonzero byte reads as true.
		online = p.readByte() != 0;
		favorite = p.readByte() != 0;
		delivery = p.readByte() != 0;
		selfPickup = p.readByte() != 0;
		reserved = p.readByte() != 0;
        enabled = p.readByte() != 0;
		openingHours = p.readString();
		serviceArea = p.readString();
		contactEmail = p.readString();
		distance = p.readFloat();
		website = p.readString();
		reviewCount = p.readInt();
		memberLevel = p.readInt();
		orderCount = p.readInt();
		look = p.readString();
		type = p.readString();
		chrono = p.readString();
		logo = p.readString();
	}

	/**
	 * Must mirror the Parcel constructor exactly; inserting or reordering one write shifts every
	 * later read.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(merchantId);
		parcel.writeString(name);
		parcel.writeString(address);
		parcel.writeString(phone);
		parcel.writeFloat(rating);
		parcel.writeInt(sales);
		parcel.writeString(description);
		parcel.writeString(coverImage);
		// A null list is written as an empty one, so the reader always finds a list and gets back
		// an empty list rather than null.
		if (images != null) {
			parcel.writeStringList(images);
		} else {
			parcel.writeStringList(new ArrayList<String>());
		}
		parcel.writeString(businessLicense);
		parcel.writeByte((byte) (online ? 1 : 0));
		parcel.writeByte((byte) (favorite ? 1 : 0));
		parcel.writeByte((byte) (delivery ? 1 : 0));
		parcel.writeByte((byte) (selfPickup ? 1 : 0));
		parcel.writeByte((byte) (reserved ? 1 : 0));
        parcel.writeByte((byte) (enabled ? 1 : 0));
		parcel.writeString(openingHours);
		parcel.writeString(serviceArea);
		parcel.writeString(contactEmail);
		parcel.writeFloat(distance);
		parcel.writeString(website);
		parcel.writeInt(reviewCount);
		parcel.writeInt(memberLevel);
		parcel.writeInt(orderCount);
		parcel.writeString(look);
		parcel.writeString(type);
		parcel.writeString(chrono);
		// logo is written last to match the constructor, even though it is declared beside
		// distance.
		parcel.writeString(logo);
	}

	/**
	 * Used by Android to rebuild Merchant objects from a Parcel.
	 */
	public static final Creator CREATOR = new MerchantCreator();
}
