package com.pelmevex.app204634.entity.wallet;

public class PayInfoEntity {
    public static class PayInfoData {

    }
}
