package com.pelmevex.app204634.entity.gift;

public class GiftDialogEntity {

}
