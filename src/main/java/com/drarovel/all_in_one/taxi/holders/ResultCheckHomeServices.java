package com.drarovel.all_in_one.taxi.holders;

import lombok.Data;

/**
 * Only the result of a reply, read before the whole reply is parsed.
 */
@Data
public class ResultCheckHomeServices {
    private String result;
}
