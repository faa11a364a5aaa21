/*
 * Models a product-detail reply whose payload joins one SpuInfo with lists of SkuData, SkuSpecData
 * and SpuSpecData, each bound to its snake-case key by SerializedName. SkuData and SkuSpecData
 * both carry a Long goods_sku_id, so entries of the two lists can be related by that value. Every
 * nested class exposes only getters, so once the payload is filled callers can read it but not
 * change it.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GoodsDetailResponse extends BaseResponse {

    private GoodsDetail data;

    public GoodsDetail getData() {
        return data;
    }

    public static class GoodsDetail {
        @SerializedName("spu_info")
        private SpuInfo spuInfo;
        @SerializedName("sku_list")
        private List<SkuData> skuDataList;
        /**
         * sku_spec and sku_spec_own share the SkuSpecData shape yet arrive under separate keys and
         * are kept as two lists; a missing key leaves its list null.
         */
        @SerializedName("sku_spec")
        private List<SkuSpecData> skuSpecDataList;
        @SerializedName("sku_spec_own")
        private List<SkuSpecData> skuSpecOwnDataList;
        /**
         * spu_spec uses the lighter SpuSpecData, which has no ids.
         */
        @SerializedName("spu_spec")
        private List<SpuSpecData> spuSpecDataList;

        public List<SkuData> getSkuDataList() {
            return skuDataList;
        }

        public List<SkuSpecData> getSkuSpecDataList() {
            return skuSpecDataList;
        }

        public List<SkuSpecData> getSkuSpecOwnDataList() {
            return skuSpecOwnDataList;
        }

        public SpuInfo getSpuInfo() {
            return spuInfo;
        }

        public List<SpuSpecData> getSpuSpecDataList() {
            return spuSpecDataList;
        }

        /**
         * Fields without SerializedName are matched by their own names, underscores included,
         * under Gson's default naming policy; renaming one changes the key it reads.
         */
        public static class SkuSpecData {

            /**
             * The ids are boxed Long, so an absent id is null rather than 0, and unboxing it into
             * a long throws NullPointerException.
             */
            private Long gid;
            private String name;
            private String value;
            private String thumb;
            private Long goods_sku_id;
            private Long id;
            private int mulit_type;

            public Long getGid() {
                return gid;
            }

            public Long getGoods_sku_id() {
                return goods_sku_id;
            }

            public Long getId() {
                return id;
            }

            public int getMulit_type() {
                return mulit_type;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Fields here mix raw snake-case names with camel-case ones renamed by SerializedName;
         * both forms bind to snake-case keys, so keep the annotation when renaming a camel-case
         * field.
         */
        public static class SkuData {

            private Long goods_sku_id; //商品 SKU ID
            @SerializedName("is_real")
            private int real; //是否是实物
            private String goods_poster; //商品海报
            private String goods_name; //商品名称
            private String goods_brief; //商品简介
            private String goods_sn; //商品编码
            private String goods_unit; //商品计量单位
            /**
             * Prices are doubles, so arithmetic can drift: 0.1 + 0.2 gives 0.30000000000000004,
             * which shows if a sum is printed without rounding.
             */
            private double market_price; //商品市场价
            private double retail_price; //商品零售价
            private String goods_thumb; //商品缩略图
            private String goods_gallery; //商品相册
            /**
             * A missing goods_stock key leaves 0, which cannot be told apart from a real stock of
             * zero.
             */
            private int goods_stock;//库存
            /**
             * These marker fields are ints, not booleans, so any numeric code fits and an absent
             * key leaves 0.
             */
            @SerializedName("is_hot")
            private int hot; //是否热销产品
            @SerializedName("is_new")
            private int newProduct; //是否新品
            @SerializedName("is_beat")
            private int beat; //是否促销
            @SerializedName("promote_type")
            private int promoteType; //促销类型
            /**
             * The promote times are longs, so values above 2147483647, which an int cannot hold,
             * still fit.
             */
            @SerializedName("promote_remain_time")
            private long promoteRemainTime; //促销剩余时间
            @SerializedName("promote_limit")
            private int promoteLimit; //促销限制
            /**
             * promoteGroupNumber and promoteLimit are ints and default to 0 when their keys are
             * absent.
             */
            @SerializedName("promote_group_number")
            private int promoteGroupNumber; //拼团人数
            @SerializedName("promote_distance_time")
            private long promoteDistanceTime; //拼团截止时间
            @SerializedName("attch_skomt")
            private int attchSkomt;
            private int sort_order; //排序
            @SerializedName("sales_volume")
            private int salesVolume; //销量

            public int getAttchSkomt() {
                return attchSkomt;
            }

            public int getBeat() {
                return beat;
            }

            public String getGoods_brief() {
                return goods_brief;
            }

            public String getGoods_gallery() {
                return goods_gallery;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_poster() {
                return goods_poster;
            }

            public Long getGoods_sku_id() {
                return goods_sku_id;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public int getGoods_stock() {
                return goods_stock;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public int getHot() {
                return hot;
            }

            public double getMarket_price() {
                return market_price;
            }

            public int getNewProduct() {
                return newProduct;
            }

            public long getPromoteDistanceTime() {
                return promoteDistanceTime;
            }

            public int getPromoteGroupNumber() {
                return promoteGroupNumber;
            }

            public int getPromoteLimit() {
                return promoteLimit;
            }

            public long getPromoteRemainTime() {
                return promoteRemainTime;
            }

            public int getPromoteType() {
                return promoteType;
            }

            public int getReal() {
                return real;
            }

            public double getRetail_price() {
                return retail_price;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public int getSort_order() {
                return sort_order;
            }
        }

        /**
         * SpuInfo keeps its own sales_volume apart from each SkuData's salesVolume; nothing here
         * links or sums the two.
         */
        public static class SpuInfo {
            private Long goods_spu_id;
            private int sales_volume; //商品销量
            private String desc; //商品描述
            private Long brand_id; //品牌id

            public Long getBrand_id() {
                return brand_id;
            }

            public String getDesc() {
                return desc;
            }

            public Long getGoods_spu_id() {
                return goods_spu_id;
            }

            public int getSales_volume() {
                return sales_volume;
            }
        }

        /**
         * Holds name, value and thumb like SkuSpecData but no ids, so an entry cannot be tied to a
         * particular SKU from this class alone.
         */
        public static class SpuSpecData {

            private String name;
            private String value;
            private String thumb;

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getValue() {
                return value;
            }
        }
    }

}
