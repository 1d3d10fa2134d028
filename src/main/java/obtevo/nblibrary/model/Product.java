/*
 * Holds a product listing: identity, price and stock, descriptive texts, media links and an image
 * list. BaseModel fills and renders the fields by reflection with field names as JSON keys, and
 * the Parcelable pair moves all 28 fields in one fixed order. Several fields, such as minQuantity,
 * shortDescription and rank, have no accessors here and are set only through JSON or a Parcel.
 */
package obtevo.nblibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Product extends BaseModel implements Parcelable {
	/**
	 * Parsed with getInt, which also accepts numeric strings such as "12".
	 */
	private int productId;			// 产品ID
	/**
	 * Defaults to 2; a JSON key or Parcel value replaces it.
	 */
	private int productType = 2;	// 产品类型
	private String name;
	private String brand;
	/**
	 * Parsed with getDouble and narrowed to float; toString leaves it out when it is 0.
	 */
	private float price;
	private int stock;
    private String category;
    private String subtitle;
	private int minQuantity;
	private String unit;
	private String origin;
	private String coverImage;      // 封面图
	private String shortDescription;   // 简短描述
	private String description;    // 详细描述
	private int sales;              // 销量
	private String specification;  // 规格说明
	private String guarantee;     // 担保
	private String packaging;      // 包装信息
	private String videoUrl;      // 视频链接
	private String shipping;       // 运输信息
	private String returnPolicy;  // 退货政策
	private String detailUrl;      // 详情链接
	private String material;       // 材质
	private String barcode;        // 条形码
	/**
	 * Created with the field so the Parcel constructor can read the list straight into it.
	 */
	private ArrayList<String> images = new ArrayList<String>();
	/**
	 * Last value in the Parcel layout, though declared before rank and traderId.
	 */
	private int commentCount;       // 评论数量
	private int rank;               // 排行    
	/**
	 * A String, unlike the int productId, so fromJson assigns it only when the JSON value is
	 * itself a string; a number fails the assignment and the field keeps its value.
	 */
	private String traderId;        // 商家ID

	public Product() {
	}

	public int getProductId() {
		return productId;
	}

	public void setPrice(float price) {
		this.price = price;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
	public String getName() {
		return name;
	}
	public void setSales(int salesCount4Month) {
		this.sales = salesCount4Month;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrand() {
		return brand;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	public float getPrice() {
		return price;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	public String getCategory() {
		return category;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
	public String getCoverImage() {
		return coverImage;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public ArrayList<String> getImages() {
		return images;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getUnit() {
		return unit;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getOrigin() {
		return origin;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	public String getDescription() {
		return description;
	}
	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}
	public int getSales() {
		return sales;
	}
	public void setPackaging(String packaging) {
		this.packaging = packaging;
	}
	public String getSpecification() {
		return specification;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public int getStock() {
		return stock;
	}
	public void setShipping(String shipping) {
		this.shipping = shipping;
	}
	public String getGuarantee() {
		return guarantee;
	}
	public void setReturnPolicy(String returnPolicy) {
		this.returnPolicy = returnPolicy;
	}
	public String getPackaging() {
		return packaging;
	}
	public void setMaterial(String material) {
		this.material = material;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public String getShipping() {
		return shipping;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getReturnPolicy() {
		return returnPolicy;
	}
	public String getMaterial() {
		return material;
	}

	/**
	 * Delegates to BaseModel: a new Product prints productType 2 but no productId key, since zero
	 * ints, false and null fields are dropped.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	public int getProductType() {
		return productType;
	}

	public int getCommentCount() {
		return commentCount;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setTraderId(String traderId) {
		this.traderId = traderId;
	}
	/**
	 * Reads 28 values in exactly the order writeToParcel writes them. The order is not declaration
	 * order: detailUrl and rank come right after the image list, and productType sits between
	 * specification and guarantee. Both methods must change together.
	 */
	Product(Parcel p) {
		productId = p.readInt();
		name = p.readString();
		brand = p.readString();
		price = p.readFloat();
		stock = p.readInt();
		category = p.readString();
		subtitle = p.readString();
		minQuantity = p.readInt();
		unit = p.readString();
		origin = p.readString();
		// Fills the list built by the field initializer, which runs before this constructor body.
		p.readStringList(images);
		detailUrl = p.readString();
		rank = p.readInt();
		coverImage = p.readString();
		shortDescription = p.readString();
		description = p.readString();
		sales = p.readInt();
		specification = p.readString();
		// Overwrites the default of 2 with whatever was written, 0 included.
		productType = p.readInt();
		guarantee = p.readString();
		packaging = p.readString();
		videoUrl = p.readString();
		shipping = p.readString();
		returnPolicy = p.readString();
		material = p.readString();
		barcode = p.readString();
		traderId = p.readString();
		commentCount = p.readInt();
	}

	/**
	 * Mirrors the Parcel constructor write for write; adding a field means adding it at the same
	 * position in both.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(productId);
		parcel.writeString(name);
		parcel.writeString(brand);
		parcel.writeFloat(price);
		parcel.writeInt(stock);
		parcel.writeString(category);
		parcel.writeString(subtitle);
		parcel.writeInt(minQuantity);
		parcel.writeString(unit);
		parcel.writeString(origin);
		// The list goes out as a count followed by the strings, the layout readStringList
		// consumes.
		parcel.writeStringList(images);
		parcel.writeString(detailUrl);
		parcel.writeInt(rank);
		parcel.writeString(coverImage);
		parcel.writeString(shortDescription);
		parcel.writeString(description);
		parcel.writeInt(sales);
		parcel.writeString(specification);
		parcel.writeInt(productType);
		parcel.writeString(guarantee);
		parcel.writeString(packaging);
		parcel.writeString(videoUrl);
		parcel.writeString(shipping);
		parcel.writeString(returnPolicy);
		parcel.writeString(material);
		parcel.writeString(barcode);
		parcel.writeString(traderId);
		parcel.writeInt(commentCount);
	}

	/**
	 * Android reads this CREATOR field to rebuild Product instances from a Parcel.
	 */
	public static final Creator CREATOR = new ProductCreator();
}
