/*
 * Holds one page of a paged result together with its paging figures, as a plain Serializable bean
 * of getters and setters. Nothing ties the fields to one another, so whoever fills it must keep
 * them consistent.
 */
package com.brirora.zskuaiche.models;

import java.io.Serializable;
import java.util.List;

public class NetResultList implements Serializable {
    /**
     * The page flags are stored on their own and never derived from current_page or total_page, so
     * has_next_page and last_page can disagree if they are set carelessly.
     */
    private boolean has_next_page;
    private int total_page;
    private boolean has_previous_page;
    private boolean first_page;
    private int current_page;
    private boolean last_page;
    private int total_count;
    private int page_size;
    /**
     * Items are typed as Object, so readers must cast them. Java serialization of this bean throws
     * NotSerializableException if the list or any item in it is not Serializable.
     */
    private List<Object> content;

    public boolean isHas_next_page() {
        return this.has_next_page;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }

    public int getTotal_page() {
        return this.total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public boolean isHas_previous_page() {
        return this.has_previous_page;
    }

    public void setHas_previous_page(boolean has_previous_page) {
        this.has_previous_page = has_previous_page;
    }

    public boolean isFirst_page() {
        return this.first_page;
    }

    public void setFirst_page(boolean first_page) {
        this.first_page = first_page;
    }

    public int getCurrent_page() {
        return this.current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public boolean isLast_page() {
        return this.last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<Object> getContent() {
        return this.content;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }
}
