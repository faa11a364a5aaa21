/*
 * Serializable cart line as Gson maps it from JSON: SKU and SPU ids, quantity, check and selling
 * flags, stock, names, images, prices, promotion timings, several int flags and create and update
 * times. Fields and their accessors are interleaved, with some fields declared after the getters
 * that read them, which Java allows. Most members just pass values through; the two price-string
 * methods format the boxed prices for display with a yuan sign and two decimals.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class CartItem implements Serializable {
    @SerializedName("cart_id")
    private int cartId;
    /**
     * SKU and SPU ids are long for parsing, while their setters take int, which widens without
     * loss when stored.
     */
    @SerializedName("goods_sku_id")
    private long goodsSkuId;
    @SerializedName("goods_spu_id")
    private long goodsSpuId;
    @SerializedName("goods_sn")
    private String goodsSn;
    @SerializedName("number")
    private int number;
    /**
     * Held as an int, so Gson expects a JSON number here; a JSON true or false would fail to
     * parse.
     */
    @SerializedName("is_check")
    private int isCheck;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("goods_stock")
    private int goodsStock;
    @SerializedName("is_selling")
    private int isSelling;
    /**
     * Prices are boxed Float, so a missing or null JSON value stays null rather than 0, and users
     * of the getters must allow for that.
     */
    @SerializedName("market_price")
    private Float marketPrice;
    @SerializedName("retail_price")
    private Float retailPrice;
    @SerializedName("goods_poster")
    private String goods_poster;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    /**
     * Promotion timing values are plain ints with no unit conversion here; they are returned
     * exactly as parsed.
     */
    @SerializedName("promote_distance_time")
    private int promoteDistanceTime;
    @SerializedName("promote_remain_time")
    private int promoteRemainTime;
    @SerializedName("promote_limit")
    private int promoteLimit;
    @SerializedName("promote_group_number")
    private int promoteGroupNumber;
    @SerializedName("promote_type")
    private int promoteType;

    public String getAvatar() {
        return avatar;
    }

    public int getCartId() {
        return cartId;
    }

    public String getCreate_dt() {
        return create_dt;
    }

    /**
     * Declared below its getter; field order does not affect Gson mapping, which goes by the
     * annotated key.
     */
    @SerializedName("create_dt")
    private String create_dt;

    @SerializedName("update_dt")
    private String update_dt;

    @SerializedName("goods_unit")
    private String goods_unit;

    public String getGoodsBrief() {
        return goodsBrief;
    }

    @SerializedName("goods_brief")
    private String goodsBrief;

    /**
     * Gallery is kept as a single string, with no parsing into separate images in this class.
     */
    @SerializedName("goods_gallery")
    private String goods_gallery;

    public int getIs_best() {
        return is_best;
    }

    /**
     * The int flags from is_best through sort_order default to 0 when their keys are absent.
     */
    @SerializedName("is_best")
    private int is_best;

    public int getIs_delete() {
        return is_delete;
    }

    @SerializedName("is_delete")
    private int is_delete;

    public int getIs_hot() {
        return is_hot;
    }

    @SerializedName("is_hot")
    private int is_hot;

    public int getIs_new() {
        return is_new;
    }

    @SerializedName("is_new")
    private int is_new;

    public int getIs_real() {
        return is_real;
    }

    @SerializedName("is_real")
    private int is_real;

    public int getSort_order() {
        return sort_order;
    }

    @SerializedName("sort_order")
    private int sort_order;

    public int getIsCheck() {
        return isCheck;
    }

    public Float getMarketPrice() {
        return marketPrice;
    }

    public int getNumber() {
        return number;
    }

    public int getPromoteDistanceTime() {
        return promoteDistanceTime;
    }

    public int getPromoteGroupNumber() {
        return promoteGroupNumber;
    }

    public int getPromoteLimit() {
        return promoteLimit;
    }

    public int getPromoteRemainTime() {
        return promoteRemainTime;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public Float getRetailPrice() {
        return retailPrice;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public void setGoods_gallery(String goods_gallery) {
        this.goods_gallery = goods_gallery;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setIs_best(int is_best) {
        this.is_best = is_best;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setUpdate_dt(String update_dt) {
        this.update_dt = update_dt;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public int getIsSelling() {
        return isSelling;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoods_gallery() {
        return goods_gallery;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public long getGoodsSpuId() {
        return goodsSpuId;
    }

    public String getUpdate_dt() {
        return update_dt;
    }

    public String getGoods_poster() {
        return goods_poster;
    }

    /**
     * Formats with Locale.CHINESE, so the decimal point is a dot; for example a retail price of
     * 12.5f gives ¥12.50 and 3.456f rounds half-up to ¥3.46. A null price prints as ¥null, because
     * Formatter writes a null argument as the word null.
     */
    public String getRetailPriceString() {
        return String.format(Locale.CHINESE, "¥%.2f", getRetailPrice());
    }

    /**
     * Same format as the retail string, applied to the market price.
     */
    public String getMarketPriceString() {
        return String.format(Locale.CHINESE, "¥%.2f", getMarketPrice());
    }

    public void setMarketPrice(Float marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Takes an int and stores it in the long field, so ids above Integer.MAX_VALUE cannot be set
     * through this method.
     */
    public void setGoodsSkuId(int goodsId) {
        this.goodsSkuId = goodsId;
    }

    public void setGoods_poster(String goods_poster) {
        this.goods_poster = goods_poster;
    }

    public void setGoodsStock(int stock) {
        this.goodsStock = stock;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    /**
     * Like setGoodsSkuId, limits the accepted range to int before storing into the long field.
     */
    public void setGoodsSpuId(int goodsSpuId) {
        this.goodsSpuId = goodsSpuId;
    }

    public void setIsSelling(int isSelling) {
        this.isSelling = isSelling;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Accepts null, which later makes the price string show null instead of a number.
     */
    public void setRetailPrice(Float retailPrice) {
        this.retailPrice = retailPrice;
    }

}
