/*
 * Groups a list of OfflineH5Entity records with a separate list of domain strings. The two lists
 * are independent, and the setters keep the caller's references.
 */
package com.pelmevex.app204634.entity.init;

import java.util.List;

public class OfflineH5ListEntity {
    private List<OfflineH5Entity> list;
    private List<String> domains;

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public void setList(List<OfflineH5Entity> list) {
        this.list = list;
    }

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }
}
