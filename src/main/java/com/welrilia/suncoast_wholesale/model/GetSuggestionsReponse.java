/*
 * Suggestion reply holding two product lists under result, specials and suggestive items, both
 * reusing Product for display.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.ArrayList;

/**
 * Products to suggest beside the cart.
 */
public class GetSuggestionsReponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Either list may be null when the reply omits it, so callers check each one separately.
     */
    public static class Result {
        private ArrayList<GetProductListResponse.Product> specials;
        private ArrayList<GetProductListResponse.Product> suggestiveItems;

        public ArrayList<GetProductListResponse.Product> getSpecials() {
            return specials;
        }

        public ArrayList<GetProductListResponse.Product> getSuggestiveItems() {
            return suggestiveItems;
        }
    }
}
