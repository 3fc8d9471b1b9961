/*
 * Read-only totals; with no setters or constructor, both stay 0 unless filled reflectively.
 */
package com.selrelix.didm_auth.inbox.payload;

/**
 * The inbox page's totals.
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
