/*
 * Groups a pending purchase into three nested parts, read through getters only: the buyer's
 * balance, the delivery address, and the item with its prices. Any part missing from the source
 * stays null, so callers should check getUser, getAddress and getSecondhandle before reading
 * through them.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. What the buy screen shows before paying for a second-hand item.
 */
public class CreateOrderEntity {
    private UserBean user;
    private AddressBean address;
    private SecondhandleBean secondhandle;

    public UserBean getUser() {
        return user;
    }

    public AddressBean getAddress() {
        return address;
    }

    public SecondhandleBean getSecondhandle() {
        return secondhandle;
    }

    public static class UserBean {
        /**
         * balance is text, so comparing it with total_price needs parsing by the caller.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }

    public static class AddressBean {
        private String id;
        private String name;
        private String phone;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class SecondhandleBean {
        /**
         * total_price is carried as given; it is not computed here from price and freight.
         */
        private String total_price;
        private String pic_url;
        private String title;
        private String price;
        private String freight;

        public String getTotal_price() {
            return total_price;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getFreight() {
            return freight;
        }
    }
}
