/*
 * Wraps a list of CommonAttachEntity named attaches, which is null until assigned.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
