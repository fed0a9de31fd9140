package com.pelmevex.app204634.entity.init;

public class OfflineH5ListEntity {

}
