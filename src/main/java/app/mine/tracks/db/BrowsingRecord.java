/*
 * Holds one browsing-history row: the SKU shown, its two prices, an extra URL, and creation and
 * visit times. TrackDaoImpl maps each field to a column of browsing_record. The list screen sorts
 * and groups rows by visitTime. The alias setters at the end forward to the sku-named setters, so
 * both naming styles write the same fields.
 */
package app.mine.tracks.db;

import java.util.Date;

public class BrowsingRecord {
    /**
     * Row key. Inserts send 0 as NULL, so 0 stands for a row not yet stored.
     */
    public int id;
    public String userId;
    public int recordType;
    public long skuId;
    public String skuTitle;
    public String skuThumbnail;
    public double skuRetailPrice;
    public double skuMarketPrice;
    public String url;
    /**
     * Stored as a number through DateConverter; a null value is stored as SQL NULL.
     */
    public Date createTime;
    /**
     * Drives the newest-first order in queryByUser and the minute grouping in the track list.
     */
    public Date visitTime;

    public Date getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getRecordType() {
        return recordType;
    }

    public long getSkuId() {
        return skuId;
    }

    public double getSkuMarketPrice() {
        return skuMarketPrice;
    }

    public double getSkuRetailPrice() {
        return skuRetailPrice;
    }

    public String getSkuThumbnail() {
        return skuThumbnail;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public Date getVisitTime() {
        return visitTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuMarketPrice(double skuMarketPrice) {
        this.skuMarketPrice = skuMarketPrice;
    }

    public void setSkuRetailPrice(double skuRetailPrice) {
        this.skuRetailPrice = skuRetailPrice;
    }

    public void setSkuThumbnail(String skuThumbnail) {
        this.skuThumbnail = skuThumbnail;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitTime(Date visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Writes the same field as setRecordType.
     */
    public void setType(int type) {
        setRecordType(type);
    }

    public void setGoodsThumb(String goodsThumb) {
        setSkuThumbnail(goodsThumb);
    }

    public void setGoodsName(String goodsName) {
        setSkuTitle(goodsName);
    }

    public void setRetailPrice(double retailPrice) {
        setSkuRetailPrice(retailPrice);
    }

    public void setMarketPrice(double marketPrice) {
        setSkuMarketPrice(marketPrice);
    }

    /**
     * Writes visitTime, not createTime.
     */
    public void setUpdateTime(Date updateTime) {
        setVisitTime(updateTime);
    }

    /**
     * Writes url.
     */
    public void setExtra(String extra) {
        setUrl(extra);
    }
}
