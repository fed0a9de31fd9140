package com.pelmevex.app204634.entity.home;

public class BaseJiaoyouEntity {

}
