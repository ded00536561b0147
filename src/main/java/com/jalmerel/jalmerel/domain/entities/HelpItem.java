/*
 * Common type for help entries, each exposing only a title.
 */
package com.jalmerel.jalmerel.domain.entities;

public interface HelpItem {
    String getTitle();
}
