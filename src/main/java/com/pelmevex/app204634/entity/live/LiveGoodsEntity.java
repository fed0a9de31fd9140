package com.pelmevex.app204634.entity.live;

public class LiveGoodsEntity {

}
