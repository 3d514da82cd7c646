package com.lanneno.xulin.livevideo.module.utils.media;

import java.util.List;

/**
 * The element type is left open, so callers must know what getItems returns.
 */
public interface ItemList {

    //answer the list of items
    List<?> getItems();
}
