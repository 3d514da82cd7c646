/*
 * Nested read-only holders for a product catalog: GooglePayInfo wraps a RechargeBean listing
 * in-app products, and each product has a sku, a purchase type, a default price and an English
 * listing title. To reach a title or a price, walk getRecharge, then getInappproduct, then
 * getListings().getEnUS() or getDefaultPrice(). No field is assigned here, so any link in that
 * chain may be null. The nested RechargeBean is a different class from the top-level RechargeBean
 * in the same package, so imports must pick the intended one.
 */
package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Google Play products on sale (google/pay/find/info).
 */
public class GooglePayInfo {

    private RechargeBean recharge;

    public RechargeBean getRecharge() {
        return recharge;
    }

    /**
     * The in-app products.
     */
    public static class RechargeBean {

        private List<InappproductBean> inappproduct;

        public List<InappproductBean> getInappproduct() {
            return inappproduct;
        }

        /**
         * One product; sku is numeric text.
         */
        public static class InappproductBean {

            private String sku;
            private String purchaseType;
            private DefaultPriceBean defaultPrice;
            private ListingsBean listings;

            public String getSku() {
                return sku;
            }

            public String getPurchaseType() {
                return purchaseType;
            }

            public DefaultPriceBean getDefaultPrice() {
                return defaultPrice;
            }

            public ListingsBean getListings() {
                return listings;
            }

            /**
             * Price in micro units and its currency.
             */
            public static class DefaultPriceBean {

                /**
                 * The price is text in micro units, one millionth of the currency unit, so 1.99
                 * arrives as "1990000". Parse it as a long and divide by 1,000,000 to get the
                 * amount.
                 */
                private String priceMicros;
                private String currency;

                public String getPriceMicros() {
                    return priceMicros;
                }

                public String getCurrency() {
                    return currency;
                }
            }

            /**
             * Store listings by language.
             */
            public static class ListingsBean {

                private EnUSBean enUS;

                public EnUSBean getEnUS() {
                    return enUS;
                }

                /**
                 * The English listing.
                 */
                public static class EnUSBean {

                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
