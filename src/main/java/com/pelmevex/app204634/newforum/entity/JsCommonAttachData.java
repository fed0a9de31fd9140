package com.pelmevex.app204634.newforum.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
