// Stand-in for the maker's Baidu map module (com.cyrofen.map, over the closed Baidu map SDK, not served here): the
// empty map service, so no map is drawn and no location or place is found.
package com.cyrofen.map;

import com.cyrofen.base.map.EmptyMapProvider;

public class BdProvider extends EmptyMapProvider {
}
