package com.selrelix.didm_auth.inbox.payload;

/**
 * Where a page of inbox records stands in the whole list.
 */
public class Pagination {
    private int totalPages;
    private int totalRecords;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
