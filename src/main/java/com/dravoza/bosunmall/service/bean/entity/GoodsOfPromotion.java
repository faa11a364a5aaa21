package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

public class GoodsOfPromotion extends Goods {
    @c_2("goods_spu_id")
    public long spuId;

    public long getSpuId() {
        return spuId;
    }
}
