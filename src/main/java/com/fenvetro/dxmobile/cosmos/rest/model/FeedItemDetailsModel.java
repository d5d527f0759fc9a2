package com.fenvetro.dxmobile.cosmos.rest.model;

/**
 * One feed item read in full (the details call); it carries the same fields as a list item.
 */
public class FeedItemDetailsModel extends FeedListItemModel {
}
