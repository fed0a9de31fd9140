/*
 * Wraps a list of PublishFailDraftEntity records; the list stays null until assigned.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class PublishFailDraftResponse {
    public List<PublishFailDraftEntity> list;
}
