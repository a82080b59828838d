/*
 * Stores one flat record of product, price, offer, distributor, order and delivery values as a
 * serializable bean, with each field public and paired with a getter and a setter. Every accessor
 * reads or writes exactly one field and does no parsing, checking or calculation. Callers fill the
 * object through the setters or by direct field access, and read it back the same way. Most
 * amounts, quantities and percentages are held as text, so any arithmetic happens in the code that
 * reads them. Because the class implements Serializable, Java serialization writes every field,
 * and all field types here are themselves serializable.
 */
package com.belmeria.superstore.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a member changes it, and bytes written by the old shape then fail to deserialize
 * with InvalidClassException.
 */
public class CacheMyCart implements Serializable {

    /**
     * Every field is public, so code can bypass the accessors. Both routes touch the same storage,
     * and nothing here validates a value on either route.
     */
    public String productName;
    /**
     * Monetary values such as this one are kept as String and stored exactly as given. A value
     * like "120.50" stays text until a caller parses it, and null or an empty string passes
     * through unchanged.
     */
    public String totalAmt;
    public String orderAmt;
    public String orderQty;
    public String discAmt;
    public String vatPercent;
    public String itemId;
    public String itemDisc;
    public String finalAmt;
    public String qty;
    public String category;
    public String subCategory;
    public String retailerId;
    public String price;
    public String caseSize;
    public String minOrderQty;
    public String offerDisc;
    /**
     * moq is a float that defaults to 0.0f, while minOrderQty holds its own text value. This class
     * never keeps the two in step, so setting one leaves the other as it was.
     */
    public float moq;
    /**
     * Primitive booleans default to false on a fresh object and can never be null, unlike the
     * String fields around them.
     */
    public boolean showDistLayout;
    public String maxOrderQty;
    public boolean hasOffer;
    /**
     * pos is a boxed Integer, so it is null until one of the setPos overloads runs. This differs
     * from fpProductPos, which starts at 0.
     */
    public Integer pos;
    /**
     * fpProductPos is a primitive and defaults to 0. Nothing ties it to pos.
     */
    public int fpProductPos;
    public String distId;
    public int superCoins;
    public String distName;
    /**
     * Date is mutable, and both date fields hold whatever reference the setter received. Changing
     * that Date object elsewhere also changes what this record reports.
     */
    public Date orderDate;
    public Date expDeliveryDate;
    public String storeItem;
    public String minOrderValue;
    public String distMinOrderValue;
    public String orderNumber;
    public String finalOrderAmt;
    public String orderDiscAmt;
    public String netOrderAmt;
    public String offerId;
    public String offerCode;
    public String brandName;
    public String netAmt;
    public String shippingAmt;
    public String imageUri;
    public String shippingUnit;
    public String itemDescription;
    public String offerPrice;
    /**
     * The numbered offer prices are five independent fields with no ordering or relation enforced
     * between them or with offerPrice.
     */
    public String offerPrice1;
    public String offerPrice2;
    public String offerPrice3;
    public String offerPrice4;
    public String offerPrice5;
    public String dealerPrice;
    /**
     * The numbered dealer prices follow the same pattern: each is separate and stored as given.
     */
    public String dealerPrice1;
    public String dealerPrice2;
    public String dealerPrice3;
    public String dealerPrice4;
    public String dealerPrice5;
    public String minOfferValue;
    public String marketPrice;
    public String gstTaxes;
    public String weight;
    /**
     * The numbered weights are independent text values. None of them is derived from weight.
     */
    public String weight1;
    public String weight2;
    public String weight3;
    public String weight4;
    public String weight5;
    /**
     * couponDiscAmt is a float, so a decimal amount is stored in binary approximation. For
     * example, 0.1f holds roughly 0.100000001, and sums of such values can drift in the last
     * digits.
     */
    public float couponDiscAmt;
    public String couponCode;
    /**
     * hasStock defaults to false, so a newly built object reports no stock until setHasStock(true)
     * or a direct write sets it.
     */
    public boolean hasStock;
    public boolean etTouched;
    public String ean;
    /**
     * Each localized brand name and description is a separate field. Nothing here falls back to
     * brandName or itemDescription when one is null.
     */
    public String brandNameHindi;
    public String brandNameMarathi;
    public String brandNameGujrati;
    public String hindiDesc;
    public String marathiDesc;
    public String gujratiDesc;
    public String imageFolder;
    public String imageFile;
    public String deliveryStatus;
    public String deliveryDuration;
    public String movExclude;
    public String mtdExclude;
    public String creditExclude;
    public String deliveryCharges;
    public String apmcCharges;

    /**
     * Leaves every reference field null and every primitive at zero or false. Callers must set
     * each value they later read.
     */
    public CacheMyCart() {
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public boolean isEtTouched() {
        return etTouched;
    }

    public void setEtTouched(boolean etTouched) {
        this.etTouched = etTouched;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public float getCouponDiscAmt() {
        return couponDiscAmt;
    }

    public void setCouponDiscAmt(float couponDiscAmt) {
        this.couponDiscAmt = couponDiscAmt;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(String minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public String getDistMinOrderValue() {
        return distMinOrderValue;
    }

    public void setDistMinOrderValue(String distMinOrderValue) {
        this.distMinOrderValue = distMinOrderValue;
    }

    public String getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(String storeItem) {
        this.storeItem = storeItem;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates the result changes this
     * record's expected delivery date.
     */
    public Date getExpDeliveryDate() {
        return expDeliveryDate;
    }

    public void setExpDeliveryDate(Date expDeliveryDate) {
        this.expDeliveryDate = expDeliveryDate;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * Keeps the passed reference as is, including null.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getSuperCoins() {
        return superCoins;
    }

    public void setSuperCoins(int superCoins) {
        this.superCoins = superCoins;
    }

    public String getHindiDesc() {
        return hindiDesc;
    }

    public void setHindiDesc(String hindiDesc) {
        this.hindiDesc = hindiDesc;
    }

    public String getMarathiDesc() {
        return marathiDesc;
    }

    public void setMarathiDesc(String marathiDesc) {
        this.marathiDesc = marathiDesc;
    }

    public String getGujratiDesc() {
        return gujratiDesc;
    }

    public void setGujratiDesc(String gujratiDesc) {
        this.gujratiDesc = gujratiDesc;
    }

    public String getBrandNameHindi() {
        return brandNameHindi;
    }

    public void setBrandNameHindi(String brandNameHindi) {
        this.brandNameHindi = brandNameHindi;
    }

    public String getBrandNameMarathi() {
        return brandNameMarathi;
    }

    public void setBrandNameMarathi(String brandNameMarathi) {
        this.brandNameMarathi = brandNameMarathi;
    }

    public String getBrandNameGujrati() {
        return brandNameGujrati;
    }

    public void setBrandNameGujrati(String brandNameGujrati) {
        this.brandNameGujrati = brandNameGujrati;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight1() {
        return weight1;
    }

    public void setWeight1(String weight1) {
        this.weight1 = weight1;
    }

    public String getWeight2() {
        return weight2;
    }

    public void setWeight2(String weight2) {
        this.weight2 = weight2;
    }

    public String getWeight3() {
        return weight3;
    }

    public void setWeight3(String weight3) {
        this.weight3 = weight3;
    }

    public String getWeight4() {
        return weight4;
    }

    public void setWeight4(String weight4) {
        this.weight4 = weight4;
    }

    public String getWeight5() {
        return weight5;
    }

    public void setWeight5(String weight5) {
        this.weight5 = weight5;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public void setImageFolder(String imageFolder) {
        this.imageFolder = imageFolder;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getVatPercent() {
        return vatPercent;
    }

    public void setVatPercent(String vatPercent) {
        this.vatPercent = vatPercent;
    }

    public String getGstTaxes() {
        return gstTaxes;
    }

    public void setGstTaxes(String gstTaxes) {
        this.gstTaxes = gstTaxes;
    }

    public String getNetOrderAmt() {
        return netOrderAmt;
    }

    public void setNetOrderAmt(String netOrderAmt) {
        this.netOrderAmt = netOrderAmt;
    }

    public String getOrderDiscAmt() {
        return orderDiscAmt;
    }

    public void setOrderDiscAmt(String orderDiscAmt) {
        this.orderDiscAmt = orderDiscAmt;
    }

    public String getFinalOrderAmt() {
        return finalOrderAmt;
    }

    public void setFinalOrderAmt(String finalOrderAmt) {
        this.finalOrderAmt = finalOrderAmt;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public float getMoq() {
        return moq;
    }

    public void setMoq(float moq) {
        this.moq = moq;
    }

    /**
     * This method and isShowDistLayout both return the same showDistLayout field, so either name
     * gives an identical result.
     */
    public boolean getShowDistLayout() {
        return showDistLayout;
    }

    public boolean isShowDistLayout() {
        return showDistLayout;
    }

    public void setShowDistLayout(boolean showDistLayout) {
        this.showDistLayout = showDistLayout;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getNetAmt() {
        return netAmt;
    }

    public void setNetAmt(String netAmt) {
        this.netAmt = netAmt;
    }

    public String getShippingAmt() {
        return shippingAmt;
    }

    public void setShippingAmt(String shippingAmt) {
        this.shippingAmt = shippingAmt;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getShippingUnit() {
        return shippingUnit;
    }

    public void setShippingUnit(String shippingUnit) {
        this.shippingUnit = shippingUnit;
    }

    public String getCaseSize() {
        return caseSize;
    }

    public void setCaseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    public String getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(String minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    /**
     * The five numbered dealer-price setters sit here, while their getters appear further down.
     * Each setter writes only its own numbered field.
     */
    public void setDealerPrice1(String dealerPrice1) {
        this.dealerPrice1 = dealerPrice1;
    }

    public void setDealerPrice2(String dealerPrice2) {
        this.dealerPrice2 = dealerPrice2;
    }

    public void setDealerPrice3(String dealerPrice3) {
        this.dealerPrice3 = dealerPrice3;
    }

    public void setDealerPrice4(String dealerPrice4) {
        this.dealerPrice4 = dealerPrice4;
    }

    public void setDealerPrice5(String dealerPrice5) {
        this.dealerPrice5 = dealerPrice5;
    }

    public String getMaxOrderQty() {
        return maxOrderQty;
    }

    public void setMaxOrderQty(String maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }

    /**
     * setSuperCoin writes the same superCoins field as setSuperCoins, so calling either one
     * overwrites the other's value.
     */
    public void setSuperCoin(int superCoins) {
        this.superCoins = superCoins;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemDisc() {
        return itemDisc;
    }

    public void setItemDisc(String itemDisc) {
        this.itemDisc = itemDisc;
    }

    public String getFinalAmt() {
        return finalAmt;
    }

    public void setFinalAmt(String finalAmt) {
        this.finalAmt = finalAmt;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOfferDisc() {
        return offerDisc;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into offerDisc.
     */
    public void setOfferDisc(String discount) {
        this.offerDisc = discount;
    }

    public String getMinOfferValue() {
        return minOfferValue;
    }

    public void setMinOfferValue(String minOfferValue) {
        this.minOfferValue = minOfferValue;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    /**
     * Stores the text into dealerPrice only. The numbered dealer prices are untouched.
     */
    public void setDealerPrice(String dealerPriceEt) {
        this.dealerPrice = dealerPriceEt;
    }

    public String getDealerPrice1() {
        return dealerPrice1;
    }

    public String getDealerPrice2() {
        return dealerPrice2;
    }

    public String getDealerPrice3() {
        return dealerPrice3;
    }

    public String getDealerPrice4() {
        return dealerPrice4;
    }

    public String getDealerPrice5() {
        return dealerPrice5;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPriceEt) {
        this.offerPrice = offerPriceEt;
    }

    public String getOfferPrice1() {
        return offerPrice1;
    }

    public void setOfferPrice1(String offerPrice1) {
        this.offerPrice1 = offerPrice1;
    }

    public String getOfferPrice2() {
        return offerPrice2;
    }

    public void setOfferPrice2(String offerPrice2) {
        this.offerPrice2 = offerPrice2;
    }

    public String getOfferPrice3() {
        return offerPrice3;
    }

    public void setOfferPrice3(String offerPrice3) {
        this.offerPrice3 = offerPrice3;
    }

    public String getOfferPrice4() {
        return offerPrice4;
    }

    public void setOfferPrice4(String offerPrice4) {
        this.offerPrice4 = offerPrice4;
    }

    public String getOfferPrice5() {
        return offerPrice5;
    }

    public void setOfferPrice5(String offerPrice5) {
        this.offerPrice5 = offerPrice5;
    }

    public boolean isHasStock() {
        return hasStock;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public boolean isHasOffer() {
        return hasOffer;
    }

    public void setHasOffer(boolean hasOffer) {
        this.hasOffer = hasOffer;
    }

    /**
     * May return null when no position was set. Assigning the result to an int then throws
     * NullPointerException during unboxing.
     */
    public Integer getPos() {
        return pos;
    }

    /**
     * Accepts null, which clears the position. A literal null argument resolves to this overload,
     * because the int version cannot take null.
     */
    public void setPos(Integer pos) {
        this.pos = pos;
    }

    /**
     * A call such as setPos(3) picks this overload over the Integer one, since an exact primitive
     * match wins. The 3 is then autoboxed into pos.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getOrderQty() {
        return orderQty;
    }

    /**
     * Writes orderQty, not qty. The two are separate fields, so setting one leaves the other
     * unchanged.
     */
    public void setOrderQty(String qty) {
        this.orderQty = qty;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    /**
     * Writes orderAmt only. totalAmt, finalAmt and netAmt are separate fields that this setter
     * does not touch.
     */
    public void setOrderAmt(String amt) {
        this.orderAmt = amt;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(String discAmt) {
        this.discAmt = discAmt;
    }

    public int getFpProductPos() {
        return fpProductPos;
    }

    /**
     * Sets fpProductPos alone. pos is a different field with its own setters.
     */
    public void setFpProductPos(int pos) {
        this.fpProductPos = pos;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String id) {
        this.retailerId = id;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(String deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    /**
     * The exclude flags are held as plain text and are not interpreted here. Any meaning given to
     * values like "Y" or "1" lives in the code that reads them.
     */
    public String getMovExclude() {
        return movExclude;
    }

    public void setMovExclude(String movExclude) {
        this.movExclude = movExclude;
    }

    public String getMtdExclude() {
        return mtdExclude;
    }

    public void setMtdExclude(String mtdExclude) {
        this.mtdExclude = mtdExclude;
    }

    public String getCreditExclude() {
        return creditExclude;
    }

    public void setCreditExclude(String creditExclude) {
        this.creditExclude = creditExclude;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public String getApmcCharges() {
        return apmcCharges;
    }

    /**
     * Stores the charge text as given, like deliveryCharges. No total in this class includes it
     * automatically.
     */
    public void setApmcCharges(String apmcCharges) {
        this.apmcCharges = apmcCharges;
    }
}
