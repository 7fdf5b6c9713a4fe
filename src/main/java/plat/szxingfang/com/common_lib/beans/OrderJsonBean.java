/*
 * Mutable order payload that callers fill through setters. It holds lists of ids and order ids,
 * pay scene and pay type strings, and a DeliveryBean. It also holds cart item strings and two
 * lists of sku and quantity pairs.
 */
package plat.szxingfang.com.common_lib.beans;

import java.util.List;

public class OrderJsonBean {
    private List<String> ids;
    private List<String> orderIds;
    private String payScene;
    private String payType;
    private DeliveryBean delivery;
    private List<String> cartItems;
    private List<SkuItem> skuQuantities;
    /**
     * skus has a setter but no getter, unlike skuQuantities. It can be filled but not read back
     * through this class.
     */
    private List<SkuItem> skus;

    /**
     * Write-only sku and quantity pair: it has setters but no getters. Its values leave the object
     * only through code that reads private fields directly, such as a reflection-based serializer.
     */
    public static class SkuItem {
        private String skuId;
        /**
         * Primitive int, so a quantity that is never set is 0.
         */
        private int quantity;

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public String getPayScene() {
        return payScene;
    }

    public void setPayScene(String payScene) {
        this.payScene = payScene;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public List<String> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<String> cartItems) {
        this.cartItems = cartItems;
    }

    public List<SkuItem> getSkuQuantities() {
        return skuQuantities;
    }

    public void setSkuQuantities(List<SkuItem> skuQuantities) {
        this.skuQuantities = skuQuantities;
    }

    public void setSkus(List<SkuItem> skus) {
        this.skus = skus;
    }
}
