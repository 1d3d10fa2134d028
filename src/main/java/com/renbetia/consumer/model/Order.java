/*
 * Models one order and carries it across an Android Parcel. Its fields keep older names, while
 * aliasing setters such as setId or setOrderNum and aliasing getters such as getOrderId or
 * getTraderName store and read the server's values in them. One field can therefore have several
 * writers and readers, and the setter called last wins. writeToParcel and the package-private
 * Parcel constructor must stay in step, and Android finds the public static CREATOR when it
 * unparcels instances. Every field keeps its Java default until a setter or the Parcel constructor
 * fills it.
 */
package com.renbetia.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import obtevo.nblibrary.model.BaseModel;

/**
 * Parcelable order. 50 values are written in one fixed order, and the Parcel constructor must read
 * them in exactly that order.
 */
public class Order extends BaseModel implements Parcelable {

    /**
     * Public, with no accessor. It is parcelled first as a single byte, 1 for true and 0 for
     * false, and restored as true for any nonzero byte.
     */
    public boolean paid;

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it has to stay
     * public, static and named this way.
     */
    public static final Creator CREATOR = new OrderCreator();
    /**
     * Written by setOrderNo and setId, so getOrderNo and getOrderId return the same string, set by
     * whichever of the two setters ran last.
     */
    private String orderNo;
    private String productName;
    private String productImage;
    private String productSpec;
    private String sellerName;
    private String sellerPhone;
    private String sellerAddress;
    private String buyerName;
    private String buyerPhone;
    private String buyerAddress;
    private String remark;
    private String refundReason;
    /**
     * Filled by setOrderStatus, setPhone or setShopUserPhone, and read by both getOrderStatus and
     * getTraderMobile. It is parcelled second to last, not in declaration order.
     */
    private String orderStatus;
    private String logisticsNo;
    private String carrierName;
    private String receiptNo;
    private String trackingNo;
    /**
     * Only setQuantity(int) reaches this int. The String overload of setQuantity stores into
     * cancelTime instead, so a count lands in either field depending on the argument type.
     */
    private int quantity;
    /**
     * Shared by setPayTime, setUserId and setShopUserId, and read back by getPayTime, getTraderId
     * and getMerchantId. For example, setUserId("7") followed by getMerchantId() returns "7".
     */
    private String payTime;
    private String shipTime;
    private String finishTime;
    private String cancelTime;
    private String createTime;
    private String updateTime;
    private String closeTime;
    private String expireTime;
    private String confirmTime;
    private String reviewTime;
    private String shopName;
    private String deliveryMethod;
    private String payMethod;
    private String payChannel;
    /**
     * Set by setOrderType or setTranslateYear and read by getOrderType. Like orderStatus, it comes
     * last in the parcel.
     */
    private String orderType;
    /**
     * Set only through setTotalPrice. It is parcelled as a float between payChannel and discount.
     */
    private float totalPrice;
    private String discount;
    private String note;
    private String invoiceTitle;
    /**
     * Set by setPayAmount or by setFavourableMoney, which unboxes a Float, and read by
     * getPayAmount. It is parcelled as the second float, right after invoiceTitle.
     */
    private float payAmount;
    /**
     * Fields the order requests send that no older field carries.
     */
    private String productId;
    private String typeName;
    /**
     * A plain int that stays 0 unless setUserType runs. It is the only int among the values
     * parcelled after payAmount.
     */
    private int userType;
    private String industry;
    private String level;
    private String serviceCommitments;
    private String payType;
    private String filePath;
    private String fileTitle;
    /**
     * getFileUrl reads this field, not filePath, and setOrderFile is its only writer.
     */
    private String orderFile;
    private String orderFileTitle;

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setOrderStatus(String orderStatus){
        this.orderStatus = orderStatus;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getNote() {
        return note;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * The order requests name the fields by the server's keys and the order lists by their own
     * words. Both go to the fields this screen family reads for the same value: shopName is the
     * order number, orderNo the order id, updateTime the status, closeTime the status title,
     * productSpec the product type, productName/productImage the source/target language,
     * buyerAddress the unit price, buyerPhone the demand, note the product title, invoiceTitle the
     * product logo, payTime the trader's id, sellerName/finishTime/orderStatus the trader's
     * name/logo/phone, orderType the trader's translating years, sellerPhone the document
     * purpose, sellerAddress the service address, cancelTime the quantity, deliveryMethod and
     * payMethod the estimated start and end, confirmTime the pay type, discount the comment
     * flag.
     */
    public void setId(String value) {
        // setId and setOrderNo both assign orderNo; for example, setId("42") makes getOrderNo()
        // and getOrderId() both return "42".
        this.orderNo = value;
    }

    /**
     * Kept in shopName, so setShopName and setOrderNum overwrite each other, and getShopName and
     * getOrderNumber return the same value.
     */
    public void setOrderNum(String value) {
        this.shopName = value;
    }

    public void setDesc(String value) {
        this.buyerPhone = value;
    }

    /**
     * The status is held as a String in updateTime, so setUpdateTime also changes what getStatus
     * returns. There is no numeric status field.
     */
    public void setStatus(String value) {
        this.updateTime = value;
    }

    /**
     * closeTime holds the status title, so setCloseTime and getCloseTime touch the same value that
     * getStatusName returns.
     */
    public void setStatusTitle(String value) {
        this.closeTime = value;
    }

    /**
     * Both estimate setters reuse the delivery and payment fields, so setDeliveryMethod and
     * setPayMethod overwrite the estimates, and getDeliveryMethod and getPayMethod return them.
     */
    public void setEstimateStart(String value) {
        this.deliveryMethod = value;
    }

    public void setEstimateEnd(String value) {
        this.payMethod = value;
    }

    public void setProductType(String value) {
        this.productSpec = value;
    }

    /**
     * This overload of setQuantity(int) is chosen by argument type: setQuantity("3") makes
     * getCancelTime() return "3" and leaves quantity at 0, while setQuantity(3) sets quantity
     * only.
     */
    public void setQuantity(String value) {
        this.cancelTime = value;
    }

    /**
     * The comment flag shares discount with setDiscount, and both getDiscount and getActionFlag
     * return it.
     */
    public void setIsComment(String value) {
        this.discount = value;
    }

    /**
     * setAbility and setAbilityText both write sellerPhone, so whichever runs later decides what
     * getSellerPhone returns.
     */
    public void setAbility(String value) {
        this.sellerPhone = value;
    }

    public void setAbilityText(String value) {
        this.sellerPhone = value;
    }

    public void setServiceAddress(String value) {
        this.sellerAddress = value;
    }

    /**
     * This and setShopUserId both replace payTime, so a later setPayTime call also changes the id
     * that getTraderId and getMerchantId report.
     */
    public void setUserId(String value) {
        this.payTime = value;
    }

    public void setShopUserId(String value) {
        this.payTime = value;
    }

    /**
     * setRealName, setShopUserName and setSellerName all write sellerName, which both
     * getSellerName and getTraderName read.
     */
    public void setRealName(String value) {
        this.sellerName = value;
    }

    public void setShopUserName(String value) {
        this.sellerName = value;
    }

    /**
     * setUserLogo and setShopUserLogo share finishTime with setFinishTime, and both getFinishTime
     * and getTraderAvatar read that same string.
     */
    public void setUserLogo(String value) {
        this.finishTime = value;
    }

    public void setShopUserLogo(String value) {
        this.finishTime = value;
    }

    public void setPhone(String value) {
        this.orderStatus = value;
    }

    public void setShopUserPhone(String value) {
        this.orderStatus = value;
    }

    public void setTranslateYear(String value) {
        this.orderType = value;
    }

    /**
     * The target language is kept in productImage, so setProductImage and getProductImage touch
     * the same value that getObjectLanguage returns.
     */
    public void setToLanguage(String value) {
        this.productImage = value;
    }

    /**
     * The source language shares productName with setProductName, and both getProductName and
     * getSourceLanguage return it.
     */
    public void setLanguage(String value) {
        this.productName = value;
    }

    /**
     * The price is kept as the raw String passed in, stored in buyerAddress. It is not converted
     * into the float totalPrice or payAmount.
     */
    public void setPrice(String value) {
        this.buyerAddress = value;
    }

    public void setTitle(String value) {
        this.note = value;
    }

    public void setProductLogo(String value) {
        this.invoiceTitle = value;
    }

    /**
     * Stored in confirmTime, not in payType, so getConfirmTime returns this text while setPayType
     * fills a separate field.
     */
    public void setPayTypeText(String value) {
        this.confirmTime = value;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public void setIndustry(String value) {
        this.industry = value;
    }

    /**
     * setIndustry and setIndustryText share one field, and the later call wins.
     */
    public void setIndustryText(String value) {
        this.industry = value;
    }

    public void setLevel(String value) {
        this.level = value;
    }

    public void setLevelText(String value) {
        this.level = value;
    }

    public void setServiceCommitments(String value) {
        this.serviceCommitments = value;
    }

    /**
     * The singular and plural setters both write serviceCommitments, and the later call wins.
     */
    public void setServiceCommitment(String value) {
        this.serviceCommitments = value;
    }

    public void setPayType(String value) {
        this.payType = value;
    }

    public void setFilePath(String value) {
        this.filePath = value;
    }

    public void setFileTitle(String value) {
        this.fileTitle = value;
    }

    public void setOrderFile(String value) {
        this.orderFile = value;
    }

    public void setOrderFileTitle(String value) {
        this.orderFileTitle = value;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Unboxes its Float argument into payAmount, so passing null throws NullPointerException.
     * Otherwise it replaces any value set by setPayAmount.
     */
    public void setFavourableMoney(Float favourableMoney) {
        this.payAmount = favourableMoney;
    }

    public String getOrderId() {
        return orderNo;
    }

    public String getOrderNumber() {
        return shopName;
    }

    public String getStatus() {
        return updateTime;
    }

    public String getStatusName() {
        return closeTime;
    }

    public String getProductType() {
        return productSpec;
    }

    /**
     * Returns the same productSpec as getProductType and getProductSpec, so its result changes
     * whenever setProductType or setProductSpec runs.
     */
    public String getOperationFlag() {
        return productSpec;
    }

    /**
     * Reads discount, the field that setIsComment and setDiscount write.
     */
    public String getActionFlag() {
        return discount;
    }

    /**
     * getTraderId and getMerchantId both return payTime, holding whatever setUserId, setShopUserId
     * or setPayTime stored last.
     */
    public String getTraderId() {
        return payTime;
    }

    public String getMerchantId() {
        return payTime;
    }

    public String getDefaultName() {
        return payTime;
    }

    public String getTraderName() {
        return sellerName;
    }

    public String getTraderAvatar() {
        return finishTime;
    }

    public String getTraderMobile() {
        return orderStatus;
    }

    public String getObjectLanguage() {
        return productImage;
    }

    public String getSourceLanguage() {
        return productName;
    }

    /**
     * Returns the price exactly as the String given to setPrice, kept in buyerAddress, with no
     * formatting or parsing.
     */
    public String getUnitPrice() {
        return buyerAddress;
    }

    public String getProductTitle() {
        return note;
    }

    public String getProductAvatar() {
        return invoiceTitle;
    }

    public String getProductId() {
        return productId;
    }

    public String getTranslateType() {
        return typeName;
    }

    /**
     * Returns orderFile, not filePath; the two come from separate setters, and either can be null.
     */
    public String getFileUrl() {
        return orderFile;
    }

    /**
     * Leaves every field at its Java default (null, 0, 0f or false) until setters run.
     */
    public Order() {
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // paid is encoded as a single byte, 1 or 0. It must stay the first value because the
        // constructor reads it before anything else.
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeString(orderNo);
        dest.writeString(productName);
        dest.writeString(productImage);
        dest.writeString(productSpec);
        dest.writeString(sellerName);
        dest.writeString(sellerPhone);
        dest.writeString(sellerAddress);
        dest.writeString(buyerName);
        dest.writeString(buyerPhone);
        dest.writeString(buyerAddress);
        dest.writeString(remark);
        dest.writeString(refundReason);
        dest.writeString(logisticsNo);
        dest.writeString(carrierName);
        dest.writeString(receiptNo);
        dest.writeString(trackingNo);
        // quantity is the only int before payAmount. Writing it with another type would misalign
        // every later read.
        dest.writeInt(quantity);
        dest.writeString(payTime);
        dest.writeString(shipTime);
        dest.writeString(finishTime);
        dest.writeString(cancelTime);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(closeTime);
        dest.writeString(expireTime);
        dest.writeString(confirmTime);
        dest.writeString(reviewTime);
        dest.writeString(shopName);
        dest.writeString(deliveryMethod);
        dest.writeString(payMethod);
        dest.writeString(payChannel);
        // totalPrice, value 33, is written here after payChannel rather than at its declared
        // position, and the constructor reads it at the same spot.
        dest.writeFloat(totalPrice);
        dest.writeString(discount);
        dest.writeString(note);
        dest.writeString(invoiceTitle);
        // The fields added for the order requests, then orderStatus and orderType, follow
        // payAmount, each read back in the same order at the end of the constructor.
        dest.writeFloat(payAmount);
        dest.writeString(productId);
        dest.writeString(typeName);
        // userType, value 40, is the only int in the trailing group.
        dest.writeInt(userType);
        dest.writeString(industry);
        dest.writeString(level);
        dest.writeString(serviceCommitments);
        dest.writeString(payType);
        dest.writeString(filePath);
        dest.writeString(fileTitle);
        dest.writeString(orderFile);
        dest.writeString(orderFileTitle);
        dest.writeString(orderStatus);
        dest.writeString(orderType);
    }

    /**
     * Mirrors writeToParcel: byte, 16 strings, int, 14 strings, float, 3 strings, float, 2 strings,
     * int, 10 strings. One read out of place shifts every later field.
     */
    Order(Parcel in) {
        // Any nonzero byte becomes true, so only a 0 byte restores paid as false.
        paid = in.readByte() != 0;
        orderNo = in.readString();
        productName = in.readString();
        productImage = in.readString();
        productSpec = in.readString();
        sellerName = in.readString();
        sellerPhone = in.readString();
        sellerAddress = in.readString();
        buyerName = in.readString();
        buyerPhone = in.readString();
        buyerAddress = in.readString();
        remark = in.readString();
        refundReason = in.readString();
        logisticsNo = in.readString();
        carrierName = in.readString();
        receiptNo = in.readString();
        trackingNo = in.readString();
        // Value 18. This readInt matches the writeInt of quantity, and reading a string here
        // instead would shift payTime and everything after it.
        quantity = in.readInt();
        payTime = in.readString();
        shipTime = in.readString();
        finishTime = in.readString();
        cancelTime = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        closeTime = in.readString();
        expireTime = in.readString();
        confirmTime = in.readString();
        reviewTime = in.readString();
        shopName = in.readString();
        deliveryMethod = in.readString();
        payMethod = in.readString();
        payChannel = in.readString();
        // Value 33, a float. totalPrice must be read between payChannel and discount to match the
        // writer.
        totalPrice = in.readFloat();
        discount = in.readString();
        note = in.readString();
        invoiceTitle = in.readString();
        // Value 37, the second float, read directly after invoiceTitle.
        payAmount = in.readFloat();
        productId = in.readString();
        typeName = in.readString();
        userType = in.readInt();
        industry = in.readString();
        level = in.readString();
        serviceCommitments = in.readString();
        payType = in.readString();
        filePath = in.readString();
        fileTitle = in.readString();
        orderFile = in.readString();
        orderFileTitle = in.readString();
        orderStatus = in.readString();
        orderType = in.readString();
    }
}
