/*
 * Cart summary reply: count, money total and volume sit together under result.
 */
package com.welrilia.suncoast_wholesale.model;

/**
 * Size and total of a customer's cart.
 */
public class GetCartCountResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * All three values are boxed, so each reads null when the reply omits it; check before
     * unboxing.
     */
    public static class Result {
        private Integer count;
        private Double cartTotal;
        private Double volume;

        public Integer getCount() {
            return count;
        }

        public Double getCartTotal() {
            return cartTotal;
        }

        public Double getVolume() {
            return volume;
        }
    }
}
