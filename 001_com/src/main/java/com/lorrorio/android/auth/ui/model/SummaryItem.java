/*
 * A memberless marker type; SummaryAdapter casts each item to a concrete summary class.
 */
package com.lorrorio.android.auth.ui.model;

public interface SummaryItem {
}
