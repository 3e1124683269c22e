/*
 * Declares the Retrofit service for drug browsing, prescriptions, the cart, orders and favourites.
 * Each method returns an RxJava Observable of raw Gson JsonElement built on a MedicineApi path.
 * GET methods send their arguments as URL query parameters. FormUrlEncoded POSTs send them as form
 * fields, and updatePrescriptionImg sends a multipart body. Several calls take the session token
 * mToken as an explicit argument, in either a field or a query.
 */
package com.bralanex.aywz.url.api.medicine

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface MedicineInterface {
    /**
     * Category-filtered variant; the overload below hits the same path without cat_id. Retrofit
     * drops a null title from the query string rather than sending it empty.
     */
    @GET(MedicineApi.drugList)
    fun drugList(
        @Query("cat_id")catId:Int,
        @Query("type")type:Int,
        @Query("order")order:Int,
        @Query("star")star:Int,
        @Query("title")title:String?,
        @Query("pageNumber")pageNumber:Int,
        @Query("pageSize")pageSize:Int
    ): Observable<JsonElement>

    @GET(MedicineApi.drugList)
    fun drugList(
        @Query("type")type:Int,
        @Query("order")order:Int,
        @Query("star")star:Int,
        @Query("title")title:String?,
        @Query("pageNumber")pageNumber:Int,
        @Query("pageSize")pageSize:Int
    ): Observable<JsonElement>

    /**
     * Search is a form POST, unlike the GET drugList, so title and paging go in the body.
     */
    @FormUrlEncoded
    @POST(MedicineApi.searchDrugs)
    fun searchDrugs(@Field("title")title:String, @Field("pageNumber")pageNumber:Int, @Field("pageSize")pageSize:Int): Observable<JsonElement>

    @GET(MedicineApi.getDefaulted)
    fun getDefaulted(): Observable<JsonElement>

    @GET(MedicineApi.getNext)
    fun getNext(@Query("cat_id")cat_id:Int): Observable<JsonElement>

    @GET(MedicineApi.drugDetail)
    fun drugDetail(@Query("drug_id")drug_id:Int): Observable<JsonElement>

    @FormUrlEncoded
    @POST(MedicineApi.prescriptionUseByType)
    fun prescriptionUseByType(@Field("type")type:Int): Observable<JsonElement>

    /**
     * Sends no pageSize, unlike drugList and tempOrderPage.
     */
    @GET(MedicineApi.prescriptionList)
    fun prescriptionList(
        @Query("pageNumber")pageNumber:Int
        ): Observable<JsonElement>
    /**
     * A null type is left out of the form body instead of being sent as an empty field.
     */
    @FormUrlEncoded
    @POST(MedicineApi.addPrescription)
    fun addPrescription(@Field("mToken") mToken: String?, @Field("type")type:Int?): Observable<JsonElement>

    @FormUrlEncoded
    @POST(MedicineApi.drugAddCart)
    fun drugAddCart(@Field("mToken") mToken: String?, @Field("drug_id")drugId:Int, @Field("num")num:Int): Observable<JsonElement>


    @FormUrlEncoded
    @POST(MedicineApi.joinPrescription)
    fun joinPrescription(@Field("mToken") mToken: String?, @Field("drug_id")drug_id:Int, @Field("pres_id")pres_id:Int): Observable<JsonElement>

    @FormUrlEncoded
    @POST(MedicineApi.updatePrescription)
    fun updatePrescription(@Field("mToken") mToken: String?, @Field("pres")pres:String): Observable<JsonElement>

    /**
     * The Kotlin name pres_id goes out under the query key pid. The same holds in
     * prescriptionDetail below, where a null id leaves out the key entirely.
     */
    @GET(MedicineApi.delPrescription)
    fun delPrescription(@Query("pid")pres_id:Int): Observable<JsonElement>

    @GET(MedicineApi.prescriptionDetail)
    fun prescriptionDetail(@Query("pid")pres_id:Int?): Observable<JsonElement>

    /**
     * This is a GET, so mToken travels in the URL query, unlike the POST calls that send it as a
     * form field.
     */
    @GET(MedicineApi.deletePrescriptionDetail)
    fun deletePrescriptionDetail(@Query("mToken") mToken: String?, @Query("pid")pid:Int, @Query("pdid")pdid:Int): Observable<JsonElement>
    @GET(MedicineApi.cartList)
    fun cartList(): Observable<JsonElement>
    
    @GET(MedicineApi.cartAdd)
    fun cartAdd(@Query("cart_id")cart_id:Int): Observable<JsonElement>

    @GET(MedicineApi.cartSub)
    fun cartSub(@Query("cart_id")cart_id:Int): Observable<JsonElement>

    @GET(MedicineApi.cartUpdateCartNum)
    fun cartUpdateCartNum(@Query("cart_id")cart_id:Int, @Query("num")num:Int): Observable<JsonElement>

    /**
     * Retrofit repeats the key for each array element. For example, cart ids 3 and 7 become
     * cart_ids[]=3&cart_ids[]=7, and an empty array adds no key.
     */
    @GET(MedicineApi.cartDelete)
    fun cartDelete(@Query("cart_ids[]")cart_ids:IntArray): Observable<JsonElement>

    @GET(MedicineApi.collectDrugs)
    fun collectDrugs(@Query("drug_id")drug_id:Int): Observable<JsonElement>

    /**
     * Every field except mToken is non-null, so callers must supply all of them.
     */
    @FormUrlEncoded
    @POST(MedicineApi.confirmCartOrder)
    fun confirmCartOrder(
        @Field("mToken") mToken: String?,
        @Field("delivery")delivery:Int,
        @Field("relation")relation:Int,
        @Field("payment")payment:Int,
        @Field("rec_address_id")rec_address_id:Int,
        @Field("id_num")id_num:String,
        @Field("dily_address_id")dily_address_id:Int,
        @Field("doc_id")doc_id:Int,
        @Field("tempoid")tempoId:Int,
        @Field("remark")remark:String): Observable<JsonElement>

    @FormUrlEncoded
    @POST(MedicineApi.repayOrder)
    fun repayOrder(@Field("mToken") mToken: String?,
                   @Field("order_id")order_id:String,
                   @Field("payment")payment:Int): Observable<JsonElement>

    /**
     * The nullable name, sex, age and title fields are left out of the body when null; all other
     * fields are always sent.
     */
    @FormUrlEncoded
    @POST(MedicineApi.submitOrder)
    fun submitOrder(@Field("mToken") mToken: String?,
                    @Field("delivery")delivery:Int,

                    @Field("logistics_type")logistics_type:Int,
                    @Field("relation")relation:Int,
                    @Field("payment")payment:Int,
                    @Field("rec_address_id")rec_address_id:Int,
                    @Field("id_num")id_num:String,
                    @Field("doc_id")doc_id:Int,
                    @Field("tempoid")tempoId:Int,
                    @Field("remark")remark:String,
                    @Field("remark_json")remark_json:String,
                    @Field("name")name:String?,
                    @Field("sex")sex:Int?,
                    @Field("age")age:Int?,

                    @Field("title")title:String?): Observable<JsonElement>

    /**
     * The part name embeds a closing quote and a filename, so the Content-Disposition header reads
     * name="image_url"; filename="img.jpg" and the part goes out as a file. A null image drops the
     * part, leaving only params.
     */
    @Multipart
    @POST(MedicineApi.updatePrescriptionImg)
    fun updatePrescriptionImg(@PartMap params: Map<String, RequestBody>,
                              @Part("image_url\"; filename=\"img.jpg")imageUrl:RequestBody?
    ): Observable<JsonElement>
    @GET(MedicineApi.collectDrugList)
    fun collectDrugList(@Query("pageNumber")pageNumber:Int, @Query("type")type:Int, @Query("order")order:Int): Observable<JsonElement>

    @GET(MedicineApi.starDrugsList)
    fun starDrugsList(@Query("pageNumber")pageNumber:Int): Observable<JsonElement>

    @GET(MedicineApi.deleteColect)
    fun deleteColect(@Query("cid")cid:Int): Observable<JsonElement>

    @FormUrlEncoded
    @POST(MedicineApi.readMsg)
    fun readMsg(@Field("mToken")mToken: String?,@Field("id")id:String):Observable<JsonElement>

    @GET(MedicineApi.patientById)
    fun patientById(@Query("patient_id")patient_id: Int):Observable<JsonElement>

    /**
     * Another GET that carries mToken in the query. Here patientId is a String, while patientById
     * takes an Int.
     */
    @GET(MedicineApi.tempOrderPage)
    fun tempOrderPage(@Query("mToken")mToken: String?,@Query("patientId")patientId: String,@Query("pageNumber")pageNumber:Int,@Query("pageSize")pageSize:Int): Observable<JsonElement>

}
