package com.tordaro.shipmerchant.common.data.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One administrative region (province, city or district) with its sub-regions, as the server's
 * region table sends it. Provinces are the stored rows; their cities and districts travel in
 * children.
 */
public class Region implements Serializable {
    private static final long serialVersionUID = 48L;

    private Long id;
    private String code;
    private String name;
    private List<Region> children;

    public Region(Long id, String code, String name, List<Region> children) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.children = children;
    }

    public Region() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Never null: a region without sub-regions has an empty list.
     */
    public List<Region> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<Region> children) {
        this.children = children;
    }
}
