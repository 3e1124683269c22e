/*
 * Builds the medicine, prescription, cart and order requests. Each public method asks
 * MedicineInterface for an Observable<JsonElement>, passes it to HttpRequestListener.doPost with a
 * fixed numeric request code so the listener can tell the responses apart, and returns this so
 * calls can be chained. Methods that act for the logged-in user first read the token through
 * getToken. No state is kept between calls apart from the two injected references.
 */
package com.bralanex.aywz.url.api.medicine

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.Result
import com.cn.ql.frame.net.HttpBodyUtils
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.RequestBody

class MedicineTool(inter: MedicineInterface, listener: HttpRequestListener) {
    /**
     * Both references are nullable vars, so they can be replaced or cleared after construction;
     * every request method reads them at call time.
     */
    var inter: MedicineInterface? = inter
    /**
     * When this is null, the safe call `listener?.doPost(...)` skips the call, and Kotlin does not
     * evaluate its arguments either, so the `!!` on the Observable is never reached.
     */
    var listener: HttpRequestListener? = listener

    /**
     * Returns the current user's user_token, which may itself be null, or an empty string when
     * User.getInstance() returns null; callers pass it through to the interface unchecked.
     */
    private fun getToken(): String? {
        val instance = User.getInstance()
        return if (instance != null) instance.user_token else ""
    }

    private fun MedicineTool() {}

    /**  获取用户处方单
     */
    fun prescriptionList(pageNumber:Int
    ): MedicineTool {
        // If inter is null, forPost is null too.
        var forPost: Observable<JsonElement>? = inter?.prescriptionList(pageNumber)
        // With a non-null listener and a null inter, `forPost!!` throws NullPointerException here
        // instead of posting; the same holds for every method below. Code 301 is how the
        // listener's callback identifies this response.
        listener?.doPost(301, forPost!!)
        return this
    }

    
    /**
     * 药方收藏列表
     */
    fun collectDrugList(
        pageNumber: Int,
        type: Int,
        order: Int
    ): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.collectDrugList(pageNumber, type, order)
        listener?.doPost(302, forPost!!)
        return this
    }

    /**
     * 获取药品列表
     */
    fun starDrugsList(pageNumber: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.starDrugsList(pageNumber)
        listener?.doPost(303, forPost!!)
        return this
    }

    /**
     * 收藏成分列表筛选
     */
    fun collectDrugs(cid: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.collectDrugs(cid)
        listener?.doPost(324, forPost!!)
        return this
    }

    fun deleteColect(cid: Int): MedicineTool{
        var forPost:Observable<JsonElement>?=inter?.deleteColect(cid)
        listener?.doPost(304,forPost!!)
        return  this
    }

    fun getDefaulted():MedicineTool{
        var forPost:Observable<JsonElement>?=inter?.getDefaulted()
        listener?.doPost(305,forPost!!)
        return this
    }

    fun getNext(cat_id: Int):MedicineTool{
        var forPost:Observable<JsonElement>?=inter?.getNext(cat_id)
        listener?.doPost(306,forPost!!)
        return this
    }

    /**
     * 药品详情列表
     */
    fun drugList(
        cat_id: Int,
        type: Int,
        order: Int,
        star: Int,
        title: String?,
        pageNumber: Int
    ): MedicineTool {
        // 星标药品不按分类查询
        var cat_id2=cat_id
        // A starred query (star == 1) sends -1 instead of the caller's category.
        if(star==1){
            cat_id2=-1
        }
        var forPost: Observable<JsonElement>? = inter?.drugList(
            cat_id2,
            type,
            order,
            star,
            title,
            pageNumber,
            Result.pageSize
        )
        // For star == 1 the Observable built above is replaced by the drugList overload that takes
        // no category. Only this replacement reaches doPost. Example: star=1, cat_id=5 posts
        // drugList(type, order, 1, title, page, Result.pageSize); star=0, cat_id=5 posts
        // drugList(5, type, order, 0, title, page, Result.pageSize).
        if(star==1){
            forPost = inter?.drugList(
                type,
                order,
                star,
                title,
                pageNumber,
                Result.pageSize
            )
        }
        listener?.doPost(307, forPost!!)
        return this
    }

    /**
     * 药品详情
     */
    fun drugDetail(drug_id: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.drugDetail(drug_id)
        listener?.doPost(308, forPost!!)
        return this
    }

    /**
     * 添加药品进购物车
     */
    fun drugAddCart(drug_id: Int, num: Int): MedicineTool {
        // Cart additions carry the user token, while cartAdd, cartSub and cartUpdateCartNum below
        // send only the cart item id.
        var forPost: Observable<JsonElement>? = inter?.drugAddCart(getToken(), drug_id, num)
        listener?.doPost(309, forPost!!)
        return this
    }

    /**
     * 搜索列表
     */
    fun searchDrugs(title: String, pageNumber: Int): MedicineTool {
        // The page size sent is always Result.pageSize, not a caller choice.
        var forPost: Observable<JsonElement>? =
            inter?.searchDrugs(title, pageNumber, Result.pageSize)
        listener?.doPost(310, forPost!!)
        return this
    }

    /**
     * 购物车列表
     */
    fun cartList(): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.cartList()
        listener?.doPost(311, forPost!!)
        return this
    }

    /**
     * 购物车添加药品
     */
    fun cartAdd(id: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.cartAdd(id)
        listener?.doPost(312, forPost!!)
        return this
    }

    /**
     * 购物车减去药品
     */
    fun cartSub(id: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.cartSub(id)
        listener?.doPost(313, forPost!!)
        return this
    }

    /**
     * 购物车更新药品数量
     */
    fun cartUpdateCartNum(id: Int, num: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.cartUpdateCartNum(id, num)
        listener?.doPost(314, forPost!!)
        return this
    }

    /**
     * 购物车删除药品
     */
    fun cartDelete(ids: IntArray): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.cartDelete(ids)
        listener?.doPost(315, forPost!!)
        return this
    }

    /**
     * 处方使用类型
     */
    fun prescriptionUseByType(type: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.prescriptionUseByType(type)
        listener?.doPost(316, forPost!!)
        return this
    }

    /**
     * 创建处方
     */
    fun addPrescription(type: Int?): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.addPrescription(getToken(), type)
        listener?.doPost(317, forPost!!)
        return this
    }

    /**
     * 修改处方
     */
    fun updatePrescription(press: String): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.updatePrescription(getToken(), press)
        listener?.doPost(318, forPost!!)
        return this
    }

    fun updatePrescriptionImg(
        id: Int,
        title: String,
        name: String?,
        sex: Int?,
        age: Int?
    ): MedicineTool {
        // Builds a multipart form, one text RequestBody per field, keyed by the form field name.
        var map: HashMap<String, RequestBody> = HashMap()


        // These locals shadow the parameters of the same name, so from here on id and title refer
        // to the RequestBody values.
        var id = HttpBodyUtils.getTextBody(id.toString())
        var title = HttpBodyUtils.getTextBody(title.toString())

        map["id"] = id
        map["title"] = title
        // name is sent only when StringUtils.isEmpty reports it non-empty, so a null or blank name
        // leaves the "name" key out of the map.
        if (!StringUtils.isEmpty(name)) {
            var name = HttpBodyUtils.getTextBody(name)
            map["name"] = name
        }
        // sex and age are always sent. Calling toString on a null Int? yields the text "null", so
        // sex=null sends the body "null", and sex=2 sends "2".
        var sex = HttpBodyUtils.getTextBody(sex.toString())
        map["sex"] = sex
        var age = HttpBodyUtils.getTextBody(age.toString())
        map["age"] = age


        // The map becomes the first argument, and the second argument is always passed as null.
        var forPost: Observable<JsonElement>? = inter?.updatePrescriptionImg(map, null)
        listener?.doPost(319, forPost!!)
        return this
    }

    /**
     * 加入处方 成份
     */
    fun joinPrescription(drug_id: Int, pres_id: Int): MedicineTool {
        var forPost: Observable<JsonElement>? =
            inter?.joinPrescription(getToken(), drug_id, pres_id)
        listener?.doPost(320, forPost!!)
        return this
    }

    /**
     * 获取处方单详情
     */
    fun prescriptionDetail(pid: Int?): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.prescriptionDetail(pid)
        listener?.doPost(321, forPost!!)
        return this
    }

    /**
     * 删除处方用药列表
     */
    fun delPrescription(pid: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.delPrescription(pid)
        listener?.doPost(322, forPost!!)
        return this
    }

    /**
     * 构建订单获取用户信息
     */
    fun patientById(patient_id: Int): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.patientById(patient_id)
        listener?.doPost(323, forPost!!)
        return this
    }

    /**
     * 确认订单
     */
    fun confirmCartOrder(payment: Int, rec_address_id: Int, id_num: String, tempoId: Int, remark: String): MedicineTool {
        // Only payment, address, id_num, tempoId and remark come from the caller; the other
        // arguments are fixed literals the same on every call.
        var forPost: Observable<JsonElement>? = inter?.confirmCartOrder(getToken(), 1001, 0, payment, rec_address_id, id_num, 0, 1, tempoId, remark)
        listener?.doPost(325, forPost!!)
        return this
    }

    /**
     * 提交订单
     */
    fun submitOrder(payment: Int, logistics_type: Int, rec_address_id: Int, id_num: String, tempoId: Int, remark: String, remark_json: String, name: String?, sex: Int?, age: Int?, title: String?): MedicineTool {
        // Unlike confirmCartOrder, logistics_type comes from the caller, and the optional name,
        // sex, age and title are passed on unchanged, nulls included.
        var forPost: Observable<JsonElement>? = inter?.submitOrder(getToken(), 1001, logistics_type, 0, payment, rec_address_id, id_num, 1, tempoId, remark, remark_json, name, sex ,age, title)
        listener?.doPost(327, forPost!!)
        return this
    }


    /**
     * 重新购买订单
     */
    fun repayOrder(payment: Int, order_id: String): MedicineTool {
        var forPost: Observable<JsonElement>? = inter?.repayOrder(getToken(), order_id, payment)
        // Order actions from here on use 6xx codes rather than the 3xx codes above, so the
        // listener's handling must match these numbers.
        listener?.doPost(607, forPost!!)
        return this
    }

    fun tempOrderPage(patientId:String, pageNumber: Int): MedicineTool {
        // Paging here also uses Result.pageSize, with patientId sent as a string.
        var forPost: Observable<JsonElement>? = inter?.tempOrderPage(getToken(), patientId, pageNumber, Result.pageSize)
        listener?.doPost(610, forPost!!)
        return this
    }

    fun deletePrescriptionDetail(pid: Int, pdid: Int):MedicineTool{
        // Both the prescription id and the detail id are needed to pick the entry to delete.
        var forPost: Observable<JsonElement>? = inter?.deletePrescriptionDetail(getToken(), pid, pdid)
        listener?.doPost(614, forPost!!)
        return this
    }

    /**
     * 是否阅读消息
     */
    fun readMsg(id: String): MedicineTool {
        // The message id is sent as a String together with the user token.
        var forPost: Observable<JsonElement>? = inter?.readMsg(getToken(), id)
        listener?.doPost(616, forPost!!)
        return this
    }
}
