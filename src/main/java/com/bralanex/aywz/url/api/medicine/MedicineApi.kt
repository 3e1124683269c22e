/*
 * Collects the relative endpoint paths used by MedicineInterface's Retrofit annotations as
 * compile-time constants, grouped by drugs, categories, prescriptions, cart, orders and
 * favourites.
 */
package com.bralanex.aywz.url.api.medicine

class MedicineApi {
    companion object {
        const val drugList="api/drugs/drugList"
        /**
         * Category lookups: getDefaulted takes no argument, and getNext takes a cat_id in
         * MedicineInterface.
         */
        const val getDefaulted="api/category/getDefaulted"
        const val getNext="api/category/getNext"
        const val searchDrugs="api/drugs/searchDrugs"
        const val drugDetail="api/drugs/drugDetail"
        //用药处方
        const val prescriptionUseByType="api/doctor/prescriptionUseByType"
        const val prescriptionList="api/doctor/prescriptionList"
        const val addPrescription="api/doctor/addPrescription"
        /**
         * Adding to the cart from a drug page uses the api/drugs path, separate from the api/cart
         * quantity calls below.
         */
        const val drugAddCart="api/drugs/addCart"
        const val joinPrescription="api/doctor/joinPrescription"
        const val updatePrescription="api/doctor/updatePrescription"
        const val delPrescription="api/doctor/delPrescription"
        const val prescriptionDetail="api/doctor/prescriptionDetail"
        const val deletePrescriptionDetail="api/doctor/deletePrescriptionDetail"
        const val updatePrescriptionImg="api/doctor/updatePrescriptionImg"
        //购物车
        const val cartList="api/drugs/cartList"
        /**
         * Quantity changes and deletion are under api/cart, but listing the cart stays under
         * api/drugs.
         */
        const val cartAdd="api/cart/add"
        const val cartSub="api/cart/sub"
        const val cartUpdateCartNum="api/cart/updateCartNum"
        const val cartDelete="api/cart/delCart"
        /**
         * Order endpoints. MedicineInterface posts confirmCartOrder, repayOrder and submitOrder as
         * forms that carry mToken.
         */
        const val confirmOrder="api/order/confirmOrder"
        const val confirmCartOrder="api/order/confirmCartOrder"
        const val repayOrder="api/order/repayOrder"
        const val submitOrder="api/order/submitOrder"
        const val collectDrugs="api/drugs/collectDrugs"
        const val collectDrugList="api/drugs/collectDrugList"
        /**
         * The path keeps the spelling deleteColect; changing the string changes the URL the server
         * receives.
         */
        const val deleteColect="api/drugs/deleteColect"
        const val starDrugsList="api/drugs/starDrugsList"
        const val readMsg="api/doctor/readMsg"
        const val patientById="api/doctor/patientById"

        const val tempOrderPage="api/doctor/tempOrderPage"
    }


}
