/*
 * Stand-in for the adapter library's MultiItemEntity (the library is not served by Maven
 * Central): a list row that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
