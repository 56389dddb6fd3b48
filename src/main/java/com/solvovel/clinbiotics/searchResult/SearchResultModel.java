package com.solvovel.clinbiotics.searchResult;

/**
 * Named only by Home's unused listitem field; the search results themselves are HomeModel items.
 */
public class SearchResultModel {
}
